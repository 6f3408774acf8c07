/*
 * While the class loads, builds a single public abstract class descriptor named after
 * KnownNames.interfaceName in KnownNames.packageName, with one in-variant type parameter T. It
 * sets the type parameters first and then builds the type constructor from them, and the result is
 * exposed as descriptor.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class GenericClassDescriptor {
    public static final EditableClassDescriptor descriptor;

    static {
        ModuleStub module = DefaultModules.module;
        QualifiedName packageName = KnownNames.packageName;
        PackageFragment fragment = new PackageFragment(module, packageName, 1);
        Identifier name = KnownNames.interfaceName.shortName();
        SourceInfo source = SourceInfos.NONE;
        EditableClassDescriptor classDescriptor = new EditableClassDescriptor(fragment, name, source);
        classDescriptor.modality = ClassModality.ABSTRACT;
        classDescriptor.visibility = VisibilityConstants.PUBLIC;
        // A single type parameter "T" with in-variance.
        List list = CoroutineUtils.listOf(TypeParameterFactory.create(classDescriptor, TypeVariance.IN_VARIANCE, Identifier.of("T"), 0, source));
        // Type parameters may be set only once. A descriptor that already has them makes class
        // initialization fail with IllegalStateException.
        if (classDescriptor.typeParameters != null) {
            String message = "Type parameters are already set for " + classDescriptor.getName();
            throw new IllegalStateException(message);
        }
        ArrayList typeParameters = classDescriptor.typeParameters = new ArrayList<>(list);
        ArrayList supertypes = classDescriptor.supertypes;
        LockedStorage storageManager = classDescriptor.storageManager;
        // Built after typeParameters is filled so the constructor sees T. The supertypes list is
        // taken as it currently stands.
        classDescriptor.typeConstructor = new ClassTypeConstructor(classDescriptor, typeParameters, supertypes, storageManager);
        // The listener set is empty, so the loop body never runs.
        Set<ClassDescriptorListener> listeners = Collections.emptySet();
        for (ClassDescriptorListener listener : listeners) {
            ((ClassDescriptorListenerImpl) listener).onDefaultTypeReady(classDescriptor.defaultType());
        }
        descriptor = classDescriptor;
    }
}
