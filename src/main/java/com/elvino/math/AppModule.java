package com.elvino.math;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

/**
 * Serves two levels of the graph. Built from the application it holds the application context
 * that {@link AppComponent} hands to its providers. Built for one view model it holds that view
 * model's saved state and the view-model-scoped providers that {@link ViewModelSwitchProvider}
 * reads (ids 5, 18 and the Branch manager).
 */
public final class AppModule {
    public final Context context;
    public final Context applicationContext;

    public final AppComponent component;
    public final SavedStateHandle savedStateHandle;
    public final Provider2 chatFragmentDeps;
    public final Provider2 userSyncManager;
    public final Provider2 branchIOAnalyticsManager;

    public AppModule(MultiDexHiltApplication application) {
        this.context = application;
        this.applicationContext = application;
        this.component = null;
        this.savedStateHandle = null;
        this.chatFragmentDeps = null;
        this.userSyncManager = null;
        this.branchIOAnalyticsManager = null;
    }

    public AppModule(AppComponent component, SavedStateHandle savedStateHandle) {
        this.context = component.appModule.context;
        this.applicationContext = component.appModule.applicationContext;
        this.component = component;
        this.savedStateHandle = savedStateHandle;
        this.chatFragmentDeps = LazyProvider2.lazy(() -> new ViewModelSwitchProvider(component, this, 5).get());
        this.userSyncManager = LazyProvider2.lazy(() -> new ViewModelSwitchProvider(component, this, 18).get());
        this.branchIOAnalyticsManager = LazyProvider2.lazy(component.branchIOAnalyticsManager);
    }
}
