/*
 * ca3 extension that exposes a title, an icon and a visibility flag.
 */
package com.elvino.math;

public interface PickerHost extends ca3 {
    z41 getTitle();

    t51 getIcon();

    boolean isVisible();
}
