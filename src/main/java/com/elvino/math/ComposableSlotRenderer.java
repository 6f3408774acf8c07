/*
 * Wraps a deferred call to one of six slot-rendering functions as a two-argument Kotlin lambda, so
 * a composition can re-run it with the captured content, modifier, changed mask and defaults. The
 * variant number picks the target: 0 SlotPanel, 1 ObjectUtils, 2 SlotCard, 3 SlotSection, 4
 * SlotContainer, and any other value CoroutineUtils. invoke unboxes the composer and flags,
 * delegates to render and returns Unit. The two constructors store the same fields and differ only
 * in argument order.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposableSlotRenderer extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final int variant;
    public final SlotContent content;
    public final SlotModifier modifier;
    /**
     * Changed-state mask captured from the original call; render ORs in bit 1 and passes the
     * result through updateChangedFlags before each re-invocation.
     */
    public final int changed;
    public final int defaults;

    public ComposableSlotRenderer(SlotContent content, SlotModifier modifier, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The flags argument is not read; every branch rebuilds its flags from the captured changed
     * value, e.g. changed 4 becomes updateChangedFlags(5).
     */
    public final void render(Composer composer, int flags) {
        switch (this.variant) {
            case 0:
                SlotPanel.renderSlot(CoroutineUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.content);
                return;
            case 1:
                ObjectUtils.renderSlot(CoroutineUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.content);
                return;
            case 2:
                SlotCard.renderSlot(CoroutineUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.content);
                return;
            case 3:
                SlotSection.renderSlot(CoroutineUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.content);
                return;
            case 4:
                SlotContainer.renderSlot(CoroutineUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.content);
                return;
            default:
                CoroutineUtils.renderSlot(CoroutineUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.content);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // All branches are identical; the per-variant choice is made in render.
        switch (this.variant) {
            case 0:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 3:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 4:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Same as the first constructor but with modifier before content, so callers can pass the two
     * in either order.
     */
    public ComposableSlotRenderer(SlotModifier modifier, SlotContent content, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
