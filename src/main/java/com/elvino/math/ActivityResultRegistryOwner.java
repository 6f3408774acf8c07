/*
 * Interface for objects that supply an ActivityResultRegistry.
 */
package com.elvino.math;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
