/*
 * Builds and caches one component per host, using double-checked locking on a private lock object
 * and a volatile field. Mode 0 asks a MultiKindDelegate host to create the component; mode 1
 * treats the host as a Fragment and assembles a FragmentComponentImpl from the parts exposed by
 * the activity it is attached to. generatedComponent is the entry point and, in mode 1, needs the
 * fragment to be attached first or creation throws. unwrapContext is a separate helper that finds
 * the innermost non-wrapper or Activity context.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * Lazily creates and caches the component of its host, either through a delegate or for a Hilt fragment.
 */
public final class FragmentComponentManager implements GeneratedComponentOwner {
    /**
     * Fixed by the constructor used: 0 for a delegate host, 1 for a Fragment host; selects the
     * branch in generatedComponent.
     */
    public final int mode;
    public final Object lock;
    public final Object host;
    /**
     * Volatile so a thread that reads it outside the lock sees a fully assigned reference.
     */
    public volatile HiltComponent component;

    public FragmentComponentManager(MultiKindDelegate host) {
        super();
        this.mode = 0;
        this.lock = new Object();
        this.host = host;
    }

    public FragmentComponentManager(Fragment fragment) {
        super();
        this.mode = 1;
        this.lock = new Object();
        this.host = fragment;
    }

    /**
     * Peels ContextWrapper layers until it reaches an Activity or a context that is not a wrapper;
     * a wrapper around a wrapper around an Activity returns the Activity, and a plain context
     * returns itself.
     */
    public static final Context unwrapContext(final Context context) {
        Context host = context;
        while (host instanceof ContextWrapper && !(host instanceof Activity)) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        return host;
    }

    private Object getComponent() {
        if (this.component == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two components.
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = (HiltComponent) createComponent();
                }
            }
        }
        return this.component;
    }

    @Override
    public final Object generatedComponent() {
        switch (mode) {
            case 0:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            final Object pipeline = ((MultiKindDelegate) host).createComponent();
                            this.component = (HiltComponent) pipeline;
                        }
                    }
                }
                return this.component;
            default:
                return getComponent();
        }
    }

    public final Object createComponent() {
        final Fragment host = (Fragment) this.host;
        // The activity the fragment is attached to supplies every part of the component, so a
        // detached fragment fails with NullPointerException.
        if (host.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        // The activity is required to own a generated component; the check's message includes the
        // activity's class.
        AnalyticsLogger.checkState(host.getHost() instanceof GeneratedComponentOwner, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", host.getHost().getClass());
        final AppComponent app = (AppComponent) (FragmentComponentEntryPoint) EntryPointAccessor.get(FragmentComponentEntryPoint.class, host.getHost());
        final AppComponent activityComponent = app.activityComponent;
        final SingletonComponent singletonComponent = app.singletonComponent;
        final RetainedComponent retainedComponent = app.retainedComponent;
        final Formatter host2 = new Formatter(singletonComponent, retainedComponent, activityComponent, 0);
        host.getClass();
        // The builder is pointed at the fragment before its singleton and activity parts are read
        // back for the new component.
        host2.target = host;
        final SingletonComponent singleton = (SingletonComponent) host2.singleton;
        final AppComponent activity = (AppComponent) host2.activity;
        return new FragmentComponentImpl(singleton, activity, host);
    }
}
