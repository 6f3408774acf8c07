package com.elvino.math;

/**
 * The graph of a service: the application's graph, from which the service takes what it needs.
 */
public final class ServiceComponentImpl implements MessagingServiceInjector {
    public final AppComponent appComponent;

    public ServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
