/*
 * Base activity that owns a lazily built activity component and supplies a view model factory
 * built from it. The constructor registers a ContextListener that runs once a context is
 * available. generatedComponent creates the ActivityComponentHolder under double-checked locking
 * the first time it is called. The view model factory wraps the default one with a key set and a
 * builder taken from the activity component's entry point.
 */
package com.elvino.math;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;
import java.util.Set;

public abstract class HiltActivity extends BaseActivity implements GeneratedComponentOwner {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public HiltActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return this.componentManager.component();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        PacketReconstructor params = ((ActivityComponentImpl) ((ModelMarker) AnalyticsLogger2.entryPoint(ModelMarker.class, this))).factoryParams();
        // requireNonNull fails at once if the base class supplies no default factory, instead of
        // failing later inside the wrapper.
        return new InjectingViewModelFactory((Set) params.keys, Objects.requireNonNull(defaultViewModelProviderFactory), (ViewModelBuilder) params.builder);
    }
}
