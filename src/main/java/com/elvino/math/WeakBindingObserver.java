/*
 * Listener tied to a binding through a WeakBindingReference created with the given reference
 * queue. attach registers the listener on an ObservableModel's callback registry, creating the
 * registry lazily. detach removes the listener from that registry.
 */
package com.elvino.math;

import java.lang.ref.ReferenceQueue;

public final class WeakBindingObserver implements BindingListener {
    public final WeakBindingReference reference;

    public WeakBindingObserver(androidx.databinding.ViewDataBinding aVar, int i, ReferenceQueue referenceQueue) {
        this.reference = new WeakBindingReference(aVar, i, this, referenceQueue);
    }

    @Override
    public final void detach(Object obj) {
        ObservableModel model = (ObservableModel) obj;
        ListenerRegistry registry;
        // The registry is read under the model's lock and used outside it. A model that has no
        // registry yet has nothing to remove.
        synchronized (model) {
            registry = model.callbacks;
            if (registry == null) {
                return;
            }
        }
        registry.remove(this);
    }

    @Override
    public final void attach(Object obj) {
        ObservableModel model = (ObservableModel) obj;
        synchronized (model) {
            // Creating the registry under the lock stops two concurrent attaches from each
            // installing their own; the add runs after the lock is released.
            if (model.callbacks == null) {
                model.callbacks = new PropertyListenerRegistry();
            }
        }
        model.callbacks.add(this);
    }

    @Override
    public final void setPending(LifecycleSource lifecycleSource) {
    }
}
