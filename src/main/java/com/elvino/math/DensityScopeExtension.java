package com.elvino.math;

import androidx.compose.ui.unit.Density;

/**
 * Adds no members. It can be used anywhere a Density is expected.
 */
public interface DensityScopeExtension extends Density {
}
