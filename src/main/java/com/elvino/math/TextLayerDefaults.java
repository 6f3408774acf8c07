/*
 * Interface constants giving shared default values: boxed integers and floats, points, a
 * transform, a color filter, a typeface, a tiny bitmap and the dynamic text key. Implementers and
 * callers read them as static final values.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface TextLayerDefaults {
    /**
     * Returns the fixed key stored in dynamicTextKey.
     */
    static String createDynamicTextKey() {
        return "dynamic_text";
    }

    Integer levelOne = 1;
    Integer levelTwo = 2;
    Integer levelThree = 3;
    Integer levelFour = 4;
    Integer levelFive = 5;
    /**
     * Each PointF here is one shared mutable instance, so writing to it changes the value every
     * reader sees.
     */
    PointF startPoint = new PointF();
    PointF endPoint = new PointF();
    Float textSizeSmall = 15.0f;
    Float textSizeMedium = 16.0f;
    Float textSizeLarge = 17.0f;
    PointF anchorPoint = new PointF();
    PointF originPoint = new PointF();
    Float zeroFloat = 0.0f;
    PointF centerPoint = new PointF();
    TransformValues transform = new TransformValues();
    Float scaleOne = 1.0f;
    /**
     * defaultScale and initialScale refer to the same boxed 0.0 as zeroFloat.
     */
    Float defaultScale = zeroFloat;
    Float initialScale = defaultScale;
    Float scaleTwo = 2.0f;
    Float scaleThree = 3.0f;
    Float scaleFour = 4.0f;
    Float scaleFive = 5.0f;
    Float scaleSix = 6.0f;
    Float scaleSeven = 7.0f;
    Float scaleEight = 8.0f;
    Float scaleNine = 9.0f;
    Float scaleTen = 10.0f;
    Float scaleEleven = 11.0f;
    Float scaleTwelve = 12.0f;
    Float scaleTwelvePointOne = 12.1f;
    Float scaleThirteen = 13.0f;
    Float scaleFourteen = 14.0f;
    /**
     * These three alias the 15, 16 and 17 text sizes declared above.
     */
    Float baseTextSize = textSizeSmall;
    Float midTextSize = textSizeMedium;
    Float largeTextSize = textSizeLarge;
    Float scaleEighteen = 18.0f;
    ColorFilter colorFilter = new ColorFilter();
    Integer[] emptyArray = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * A 1 by 1 pixel alpha-only bitmap, created once when the interface initializes.
     */
    Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    String dynamicTextKey = createDynamicTextKey();
}
