package com.elvino.math;

/**
 * The part of the graph that outlives an activity's configuration changes; it holds no bindings.
 */
public final class RetainedComponent {
    public final AppComponent appComponent;

    public RetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
