/*
 * Static helper that passes a spatialization behavior unchanged to an AudioAttributes.Builder.
 */
package com.elvino.math;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
