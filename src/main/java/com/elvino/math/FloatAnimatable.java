package com.elvino.math;

import androidx.compose.ui.unit.LayoutDirection;

public interface FloatAnimatable {
    float getEndFor(LayoutDirection scrollPosition);

    float getMax();

    float getMin();

    float getStartFor(LayoutDirection scrollPosition);
}
