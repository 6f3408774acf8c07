/*
 * Loads annotations for one module. loadAnnotation looks up the annotated class's descriptor
 * through ComposeUtils.findClass and passes it, with the class id, the output list and the source,
 * to a new AnnotationArgumentVisitor. The constructor stores the module and class registry and
 * builds a MessageFlowSource from both.
 */
package com.elvino.math;

import java.util.List;

public final class AnnotationDescriptorResolver extends AbstractAnnotationLoader {

    public final ModuleContext module;

    public final ClassRegistry classRegistry;

    public final MessageFlowSource messageFlowSource;

    public AnnotationDescriptorResolver(ModuleContextImpl moduleContext, ClassRegistry classRegistry, StorageProvider storageProvider, ClassFinder classFinder) {
        super(storageProvider, classFinder);
        this.module = moduleContext;
        this.classRegistry = classRegistry;
        this.messageFlowSource = new MessageFlowSource(moduleContext, classRegistry);
    }

    public static final AnnotationArgument createArgument(AnnotationDescriptorResolver resolver, ClassDescriptorRef name, Object value) {
        AnnotationArgument argument;
        argument = MathUtils.toArgument(value);
        // A null from MathUtils.toArgument means the value has no argument form, so an
        // ErrorArgument naming the argument is returned and the result is never null.
        if (argument == null) {
            argument = new ErrorArgument("Unsupported annotation argument: " + name);
        }
        return argument;
    }

    @Override
    public final AnnotationArgumentVisitor loadAnnotation(Request2 classId, SourceElementRef source, List result) {
        z41 descriptor = ComposeUtils.findClass(this.module, classId, this.classRegistry);
        return new AnnotationArgumentVisitor(this, descriptor, classId, result, source);
    }
}
