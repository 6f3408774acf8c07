/*
 * Lazily builds a service's component from its application's component on the first call to
 * generatedComponent and returns that same object afterwards.
 */
package com.elvino.math;

import android.app.Application;
import android.app.Service;

/**
 * Creates the graph of one service once, from the graph of its application.
 */
public final class ServiceComponentHolder {
    private final Service service;
    private Object component;

    public ServiceComponentHolder(Service service) {
        this.service = service;
    }

    public Object generatedComponent() {
        if (component == null) {
            Application application = service.getApplication();
            // An application that is not a GeneratedComponentOwner makes every call throw, since
            // nothing is cached until construction succeeds.
            if (!(application instanceof GeneratedComponentOwner)) {
                throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
            }
            component = new ServiceComponentImpl((AppComponent) ((GeneratedComponentOwner) application).generatedComponent());
        }
        return component;
    }
}
