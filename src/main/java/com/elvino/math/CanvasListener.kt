package com.elvino.math

import com.elvino.math.ui.draw.DrawFragment

/** The drawing screen's registration with its canvas: undo/redo availability goes to its view model. */
class CanvasListener(override val fragment: DrawFragment) : DrawFragmentRef
