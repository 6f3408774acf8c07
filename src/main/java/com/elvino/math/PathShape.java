/*
 * Serializable shape that applies its own drawing commands to a given Android Path.
 */
package com.elvino.math;

import android.graphics.Path;

import java.io.Serializable;

public interface PathShape extends Serializable {
    void applyToPath(Path path);
}
