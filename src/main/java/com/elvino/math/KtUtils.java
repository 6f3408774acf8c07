package com.elvino.math;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * View-model factories of the graph for fragments.
 */
public final class KtUtils {
    private KtUtils() {
    }

    /**
     * The factory of the fragment's activity graph, falling back to the fragment's own default.
     */
    public static ViewModelProvider.Factory createViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) AnalyticsLogger2.entryPoint(ModelMarker.class, fragment.requireActivity());
        PacketReconstructor params = activityComponent.factoryParams();
        return new InjectingViewModelFactory(params.keys, delegate, params.builder);
    }
}
