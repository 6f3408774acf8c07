/*
 * Composable restart lambda that stores one call's arguments and, when Compose invokes it with a
 * composer, replays the same call into CursorColumns.k. The twelve captured fields are passed
 * through unchanged in constructor order, so the replay uses exactly the values of the original
 * composition.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.Unit;

public final class ArticleHeaderContent extends Lambda<Object> implements Function2<Object, Object, Object> {
    private final int changedFlags;
    private final String title;
    private final float width;
    private final float height;
    private final float paddingStart;
    private final float paddingTop;
    private final float paddingEnd;
    private final float paddingBottom;
    private final float spacing;
    private final List items;
    private final Function2 onClick;
    private final int modifierFlags;

    public ArticleHeaderContent(String title, float width, float height, float paddingStart,
                                float paddingTop, float paddingEnd, float paddingBottom, float spacing,
                                List items, Function2 onClick, int modifierFlags, int changedFlags) {
        // Arity 2 matches invoke's two parameters, the composer and the changed flags.
        super(2);
        this.title = title;
        this.width = width;
        this.height = height;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.spacing = spacing;
        this.items = items;
        this.onClick = onClick;
        this.modifierFlags = modifierFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        // The incoming changed flags are read but not used. The stored modifierFlags get bit 1 set
        // and go through updateChangedFlags, while changedFlags is passed as it is.
        CursorColumns.k(title, width, height, paddingStart, paddingTop, paddingEnd, paddingBottom, spacing, items, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(modifierFlags | 1), changedFlags);
        return Unit.INSTANCE;
    }
}
