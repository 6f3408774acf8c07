/*
 * Immutable holder that bundles the action bar, toolbar state, settings, authentication, update
 * checking, analytics and scheduling objects into one value. The constructor stores each argument
 * unchanged, without null checks, in its matching field.
 */
package com.elvino.math;

public final class ToolbarDependencies {
    public final androidx.appcompat.app.a actionBar;
    public final AuthProvider authProvider;
    public final AnalyticsTracker firebaseAnalytics;
    public final TaskState scheduler;
    public final SettingsStore settings;
    public final ToolbarState toolbarState;
    public final UpdateChecker updateChecker;

    public ToolbarDependencies(androidx.appcompat.app.a actionBar, ToolbarState toolbarState, SettingsStore settings,
            AuthProvider authProvider, UpdateChecker updateChecker, AnalyticsTracker firebaseAnalytics,
            TaskState scheduler) {
        this.actionBar = actionBar;
        this.toolbarState = toolbarState;
        this.settings = settings;
        this.authProvider = authProvider;
        this.updateChecker = updateChecker;
        this.firebaseAnalytics = firebaseAnalytics;
        this.scheduler = scheduler;
    }
}
