/*
 * Holds every argument of one CursorColumns.ItemSelector call and replays that call whenever it is
 * invoked with a Composer, so the same composable runs again with identical inputs. All fields are
 * set once in the constructor and never change. invoke reads them all, passes them back in the
 * original order and returns Unit.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.Unit;

public final class ComposableInvocation extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final List $items;
    public final int $selectedIndex;
    public final String $title;
    public final pf0 $primaryBrush;
    public final float $primaryAlpha;
    public final pf0 $secondaryBrush;
    public final float $secondaryAlpha;
    public final float $borderWidth;
    public final int $iconRes;
    public final int $textRes;
    public final float $cornerRadius;
    public final float $strokeWidth;
    public final float $shadowRadius;
    public final float $alphaValue;
    /**
     * $$changed, $$default and $key go back to ItemSelector as its last three integer arguments;
     * only $$changed is altered on the way.
     */
    public final int $$changed;
    public final int $$default;
    public final int $key;

    public ComposableInvocation(List items, int selectedIndex, String title, pf0 primaryBrush, float primaryAlpha, pf0 secondaryBrush, float secondaryAlpha, float borderWidth, int iconRes, int textRes, float cornerRadius, float strokeWidth, float shadowRadius, float alphaValue, int changed, int defaults, int key) {
        // Arity 2 matches the (composer, changed) pair that invoke accepts.
        super(2);
        this.$items = items;
        this.$selectedIndex = selectedIndex;
        this.$title = title;
        this.$primaryBrush = primaryBrush;
        this.$primaryAlpha = primaryAlpha;
        this.$secondaryBrush = secondaryBrush;
        this.$secondaryAlpha = secondaryAlpha;
        this.$borderWidth = borderWidth;
        this.$iconRes = iconRes;
        this.$textRes = textRes;
        this.$cornerRadius = cornerRadius;
        this.$strokeWidth = strokeWidth;
        this.$shadowRadius = shadowRadius;
        this.$alphaValue = alphaValue;
        this.$$changed = changed;
        this.$$default = defaults;
        this.$key = key;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        // OR-ing in 1 sets the lowest bit of the stored mask before updateChangedFlags rewrites
        // it; a stored mask of 6, for example, reaches updateChangedFlags as 7.
        CursorColumns.ItemSelector(this.$items, this.$selectedIndex, this.$title, this.$primaryBrush, this.$primaryAlpha, this.$secondaryBrush, this.$secondaryAlpha, this.$borderWidth, this.$iconRes, this.$textRes, this.$cornerRadius, this.$strokeWidth, this.$shadowRadius, this.$alphaValue, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default, this.$key);
        return Unit.INSTANCE;
    }
}
