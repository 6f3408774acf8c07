/*
 * Declares the single method an activity offers for building its parent-navigation Intent.
 */
package com.elvino.math;

import android.content.Intent;

public interface ActivityNavigation {
    Intent getSupportParentActivityIntent();
}
