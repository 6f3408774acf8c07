/*
 * Maps a long value to a float, with the Density available for unit conversion.
 */
package com.elvino.math;

import androidx.compose.ui.unit.Density;

public interface FloatSampler {

  float sample(long data, Density density);

}
