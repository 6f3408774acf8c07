/*
 * Static helper that returns a Configuration's layout direction.
 */
package com.elvino.math;

import android.content.res.Configuration;

public abstract class ConfigLayoutDirection {
    public static int getLayoutDirection(Configuration configuration) {
        return configuration.getLayoutDirection();
    }
}
