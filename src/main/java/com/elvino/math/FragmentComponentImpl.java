/*
 * Holds one fragment's graph: the singleton graph, narrowed to its implementation class, the
 * application component and the fragment itself.
 */
package com.elvino.math;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The graph of one fragment: the application graph and the fragment's view-model factory.
 */
public final class FragmentComponentImpl implements HiltComponent, SplashInjector, PermissionFragmentInjector {
    public final SingletonComponentImpl singletonComponent;
    public final AppComponent appComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(SingletonComponent singletonComponent, AppComponent appComponent, Fragment fragment) {
        // The cast throws ClassCastException when another SingletonComponent implementation is
        // passed.
        this.singletonComponent = (SingletonComponentImpl) singletonComponent;
        this.appComponent = appComponent;
        this.fragment = fragment;
    }

    /**
     * Returns the fragment's own default factory rather than building one here.
     */
    public ViewModelProvider.Factory viewModelFactory() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
