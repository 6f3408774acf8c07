/*
 * Stateless singleton function of one argument. Given a ListSource, it calls
 * CoroutineScopeFactory.findDescriptor with x34.b and the state's StandardAnnotations.TARGET
 * value, then returns that descriptor's type. A missing descriptor or a null type yields an error
 * type tagged UNMAPPED_ANNOTATION_TARGET_TYPE instead.
 */
package com.elvino.math;

public final class ModuleAnnotationTypeProvider extends LambdaBase implements a93 {
    public static final ModuleAnnotationTypeProvider INSTANCE = new ModuleAnnotationTypeProvider();

    public ModuleAnnotationTypeProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ListSource listSource = (ListSource) obj;
        ls8.F(listSource, "module");
        ScopedComponent findDescriptor = CoroutineScopeFactory.findDescriptor(x34.b, listSource.getState().get(StandardAnnotations.TARGET));
        lh4 type = findDescriptor != null ? ((l29) findDescriptor).getType() : null;
        if (type == null) {
            return ErrorTypes.createErrorType(vh2.UNMAPPED_ANNOTATION_TARGET_TYPE);
        }
        return type;
    }
}
