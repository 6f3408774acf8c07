package com.elvino.math;

/**
 * A component that {@link FragmentComponentManager} creates and caches: the application's
 * {@link AppComponent} or a fragment's {@link FragmentComponentImpl}.
 */
public interface HiltComponent {
}
