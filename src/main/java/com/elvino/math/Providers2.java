/*
 * Two shared value providers, one built from MinFunction and one from FallbackFunction, both
 * created once at class load.
 */
package com.elvino.math;

public abstract class Providers2 {
    public static final ValueProvider defaultProvider = new ValueProvider(MinFunction.INSTANCE);
    public static final ValueProvider alternateProvider = new ValueProvider(FallbackFunction.INSTANCE);
}
