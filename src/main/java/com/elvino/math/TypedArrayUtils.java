/*
 * Static wrapper that returns the TypedValue type code of the attribute at index i.
 */
package com.elvino.math;

import android.content.res.TypedArray;

public abstract class TypedArrayUtils {

    public static int getAttributeType(TypedArray typedArray, int i) {
        return typedArray.getType(i);
    }
}
