/*
 * Declares accessors for a ResourceSource and for a CameraInfoHolder of options.
 */
package com.elvino.math;

public interface ResourceProvider {
    ResourceSource getSource();

    CameraInfoHolder getOptions();
}
