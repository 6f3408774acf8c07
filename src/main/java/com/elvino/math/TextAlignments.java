/*
 * Picks the platform alignment constants named ALIGN_LEFT and ALIGN_RIGHT by name when the class
 * loads.
 */
package com.elvino.math;

import android.text.Layout;

public abstract class TextAlignments {

    public static final Layout.Alignment startAlignment;
    public static final Layout.Alignment endAlignment;

    static {
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment alignment2 = alignment;
        // Because matching is by name, a missing constant leaves its field at ALIGN_NORMAL, so
        // neither field is ever null.
        for (Layout.Alignment alignment3 : Layout.Alignment.values()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(alignment3.name(), "ALIGN_LEFT")) {
                alignment = alignment3;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(alignment3.name(), "ALIGN_RIGHT")) {
                alignment2 = alignment3;
            }
        }
        startAlignment = alignment;
        endAlignment = alignment2;
    }
}
