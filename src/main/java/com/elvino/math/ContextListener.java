/*
 * An OnContextAvailableListener added to an activity; once the context exists it runs member
 * injection through the activity's generated component.
 */
package com.elvino.math;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.elvino.math.ui.main_activity.MainActivity;

/**
 * Runs when the host's context becomes available; kind 1 injects a {@link HiltActivity} once.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final Object host;
    public final int kind;

    public ContextListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Every kind, 1 or any other, reaches the same branch, so the host must be a HiltActivity
        // that is also a MainActivity or the casts throw.
        switch (kind) {
            case 1:
            default:
                HiltActivity activity = (HiltActivity) host;
                // The flag stops a second injection if the listener fires again on the same
                // activity.
                if (!activity.injected) {
                    activity.injected = true;
                    ((ActivityComponentImpl) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
                }
        }
    }
}
