/*
 * Describes a source of default view model creation extras and a default factory.
 */
package com.elvino.math;

public interface ViewModelOwner {
    ViewModelExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
