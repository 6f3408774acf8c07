/*
 * Copies two of the AppComponent's providers, once at construction, into fields under the names
 * the fragment injectors use.
 */
package com.elvino.math;

/**
 * The application graph under the names that the fragment injectors read.
 */
public final class SingletonComponentImpl implements SingletonComponent {
    public final AppComponent appComponent;
    public final DependencyProvider userPreferencesProvider;
    public final DependencyProvider firebaseRemoteConfigRepositoryProvider;

    public SingletonComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // This is the same object as settingsRepositoryProvider, so both names give what that
        // single provider supplies.
        this.userPreferencesProvider = appComponent.settingsRepositoryProvider;
        this.firebaseRemoteConfigRepositoryProvider = appComponent.remoteConfigRepositoryProvider;
    }
}
