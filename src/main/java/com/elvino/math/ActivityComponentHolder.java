/*
 * Builds one activity's graph lazily from its application's graph, at most once even when several
 * threads ask together. component() reads the field without the lock and takes the lock only while
 * it is null, checking again inside so that a second thread waiting on the lock does not build a
 * second graph.
 */
package com.elvino.math;

import android.app.Activity;
import android.app.Application;

/**
 * Creates the graph of one activity once, from the graph of its application.
 */
public final class ActivityComponentHolder {
    private final Activity activity;
    private final Object lock = new Object();
    /**
     * Volatile so that a thread reading it without the lock sees either null or a fully built
     * graph.
     */
    private volatile Object component;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    public Object component() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    Application application = activity.getApplication();
                    if (!(application instanceof GeneratedComponentOwner)) {
                        // An application that does not own a generated component fails here,
                        // before any cast is tried.
                        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
                    }
                    AppComponent appComponent = (AppComponent) ((GeneratedComponentOwner) application).generatedComponent();
                    component = new ActivityComponentImpl(appComponent, activity);
                }
            }
        }
        return component;
    }
}
