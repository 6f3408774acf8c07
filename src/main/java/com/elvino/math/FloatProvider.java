/*
 * An interface for UI elements that report a float scale; its DEFAULT constant is always 0.
 */
package com.elvino.math;

public interface FloatProvider extends UiElement {

    int DEFAULT = initDefault();

    static int initDefault() {
        return 0;
    }

    float getScale();
}
