/*
 * Firebase component factory, used through the shared INSTANCE, that builds a PayloadHolder from
 * the container's ServiceDependency with 0 as the second constructor argument.
 */
package com.elvino.math;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class FirebaseComponentFactory implements ComponentFactory {
    public static final FirebaseComponentFactory INSTANCE = new FirebaseComponentFactory();

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Throws if the container cannot supply the dependency.
        return new PayloadHolder((ServiceDependency) componentContainer.get(ServiceDependency.class), 0);
    }
}
