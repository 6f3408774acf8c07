package com.elvino.math

import androidx.compose.ui.unit.Density

/** Gives the screen density for converting sizes. */
class DensityHolder(@JvmField val densityProvider: Density)
