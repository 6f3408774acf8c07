/*
 * Six named operation kinds, with no fields or methods.
 */
package com.elvino.math;

public enum AnimationOperation {
    SET_ANIMATION,
    SET_PROGRESS,
    SET_REPEAT_MODE,
    SET_REPEAT_COUNT,
    SET_IMAGE_ASSETS,
    PLAY_OPTION;
}
