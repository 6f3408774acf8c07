package com.elvino.math;

/**
 * Injector of the splash screen; the splash screen takes nothing from the graph.
 */
public interface SplashInjector {
}
