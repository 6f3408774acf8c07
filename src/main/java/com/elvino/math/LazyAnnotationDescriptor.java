/*
 * Annotation descriptor whose map of value arguments is computed only on first access, through a
 * lazy value created by the context's storage manager.
 */
package com.elvino.math;

import java.util.Map;

public final class LazyAnnotationDescriptor extends AnnotationBase {
    /**
     * Holds the one delegated-property reference for allValueArguments; index 0 is what the getter
     * passes to the lazy lookup.
     */
    public static final PropertyReference[] $$delegatedProperties = {ClassReferences.reflectedProperty(new PropertyReference1Impl(ClassReferences.toKClass(LazyAnnotationDescriptor.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    public final LazyValue allValueArgumentsLazy;

    public LazyAnnotationDescriptor(AnnotationRef annotationRef, ContainerContext containerContext) {
        super(containerContext, annotationRef, SourceElements.NONE);
        Intrinsics.checkNotNullParameter(annotationRef, "annotation");
        Intrinsics.checkNotNullParameter(containerContext, "c");
        StorageManager storageManager = containerContext.getStorageManager();
        ValueArgumentsComputation valueArgumentsComputation = new ValueArgumentsComputation(this, 5);
        // The cast requires the storage manager to be a StorageManagerImpl, otherwise construction
        // fails with ClassCastException.
        StorageManagerImpl storageManagerImpl = (StorageManagerImpl) storageManager;
        // Calling getClass forces a NullPointerException here if the storage manager is null.
        storageManagerImpl.getClass();
        this.allValueArgumentsLazy = new LazyValue(storageManagerImpl, valueArgumentsComputation);
    }

    @Override
    public final Map getAllValueArguments() {
        return (Map) StorageValues.getValue(this.allValueArgumentsLazy, $$delegatedProperties[0]);
    }
}
