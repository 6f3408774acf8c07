/*
 * Compose render lambda that calls one of two AnalyticsLogger render functions with the captured
 * content, selected index and flags. Variant 0 picks renderPrimary and any other value picks
 * renderSecondary. invoke unpacks the composer and the int argument before calling render.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ContentRenderer extends Lambda<Object> implements Lambda2 {
    public final int variant;
    public final BaseViewModel2 content;
    public final int flags;
    public final Integer selectedIndex;
    public final int changedFlags;

    public ContentRenderer(BaseViewModel2 baseViewModel2, Integer num, int i, int i2, int i3) {
        super(2);
        variant = i3;
        content = baseViewModel2;
        selectedIndex = num;
        changedFlags = i;
        flags = i2;
    }

    public final void render(ComposeContext composer, int i) {
        switch (variant) {
            case 0:
                // The lowest bit of changedFlags is forced on and the result is passed through
                // updateChangedFlags before the call; render's own int argument is not used.
                AnalyticsLogger.renderPrimary(content, selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return;
            default:
                AnalyticsLogger.renderSecondary(content, selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                render((ComposeContext) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((ComposeContext) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
