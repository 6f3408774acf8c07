package com.elvino.math;

import android.app.Activity;

import com.elvino.math.ui.main_activity.MainActivity;

/**
 * The graph of one activity: it injects the activity and hands its view-model factory the keys of
 * the view models that the graph builds.
 */
public final class ActivityComponentImpl implements ModelMarker {
    public final AppComponent appComponent;
    public final Activity activity;

    public ActivityComponentImpl(AppComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    public PacketReconstructor factoryParams() {
        return new PacketReconstructor(ViewModelBuilder.VIEW_MODEL_IDS.keySet(), new ViewModelBuilder(appComponent));
    }

    public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.chatNavigator = (ChatNavigator) appComponent.chatNavigator.get();
        mainActivity.branchIOAnalyticsManager = LazyProvider2.lazy(appComponent.branchIOAnalyticsManager);
        mainActivity.loadingOverlayController = (LoadingOverlayController) appComponent.loadingOverlayController.get();
    }
}
