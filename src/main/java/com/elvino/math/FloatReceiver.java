package com.elvino.math;

/**
 * Takes a float value in one of three roles; {@link FloatActionRunnable} delivers it by its mode (0, 1, other).
 */
public interface FloatReceiver {
    void onPrimaryValue(float value);

    void onSecondaryValue(float value);

    void onDefaultValue(float value);
}
