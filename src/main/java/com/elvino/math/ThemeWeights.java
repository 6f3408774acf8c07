/*
 * Fixed lookup from nine theme pairs to weights, built once at class load: three pairs at 1.0,
 * three at 0.5, two at 0.1 and the first pair at 0.01.
 */
package com.elvino.math;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class ThemeWeights {
    public static final Map weights = CollectionHelpers.mapOf(new Pair[]{TuplesKt.to(ThemePairs.secondPair, Float.valueOf(1.0f)), TuplesKt.to(ThemePairs.eighthPair, Float.valueOf(1.0f)), TuplesKt.to(ThemePairs.seventhPair, Float.valueOf(1.0f)), TuplesKt.to(ThemePairs.firstPair, Float.valueOf(0.01f)), TuplesKt.to(ThemePairs.ninthPair, Float.valueOf(0.5f)), TuplesKt.to(ThemePairs.fifthPair, Float.valueOf(0.5f)), TuplesKt.to(ThemePairs.sixthPair, Float.valueOf(0.5f)), TuplesKt.to(ThemePairs.thirdPair, Float.valueOf(0.1f)), TuplesKt.to(ThemePairs.fourthPair, Float.valueOf(0.1f))});
}
