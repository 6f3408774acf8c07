/*
 * Slider config that starts at 1, with a spacing of 4 dp converted to pixels.
 */
package com.elvino.math;

public final class DpSliderConfig extends i60 {
    public final int initial;
    public int value = 1;

    public DpSliderConfig() {
        this.initial = 1;
        this.spacing = DensityUtils.dpToPx(4.0f);
    }
}
