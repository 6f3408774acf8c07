/*
 * Captures up to four arguments plus two flag ints for a composable call and, when invoked as a
 * two-argument function with a Composer and a changed value, calls one of eleven composable
 * functions chosen by kind. The constructors differ only in which parameter lands in which arg
 * field and whether kind is fixed, so a caller must pass values in the order the matching case in
 * render casts them. invoke unboxes the second argument and forwards to render for every kind.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.elvino.math.ui.chat.models.Content$Image;

import kotlin.Unit;

public final class ComposableContent2 extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Object arg2;
    public final Object arg0;
    public final Object arg1;
    public final Object arg3;
    /**
     * Passed to each target after setting its lowest bit and running it through
     * RecomposeScopeImplKt.updateChangedFlags; extraFlags is passed unchanged.
     */
    public final int flags;
    public final int extraFlags;
    /**
     * Selects the target in render: 0 to 9 each have their own case, and any other value, such as
     * 10, goes to KnowledgeHeader.
     */
    public final int kind;

    /**
     * Fixes kind to 3, the AssistantsList case, which reads arg0, arg1, arg3 and arg2 in that
     * parameter order.
     */
    public ComposableContent2(AnimatedColor arg0, OptionList arg1, rg5 arg3, Function1 arg2, int flags, int flags2) {
        super(2);
        this.kind = 3;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.flags = flags;
        this.extraFlags = flags2;
    }

    /**
     * Fixes kind to 5, whose case passes arg1 and arg2 as the two TextData values and arg0 as the
     * trailing Function0.
     */
    public ComposableContent2(TextData arg1, TextData arg2, rg5 arg3, Function0 arg0, int flags, int flags2) {
        super(2);
        this.kind = 5;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg0 = arg0;
        this.flags = flags;
        this.extraFlags = flags2;
    }

    /**
     * When the fourth argument is statically an rg5, Java picks this overload over the next one,
     * so the third argument becomes arg2 here but arg1 there.
     */
    public ComposableContent2(Object arg0, Object arg1, Object arg2, rg5 arg3, int flags, int flags2, int kind) {
        super(2);
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
        this.extraFlags = flags2;
    }

    /**
     * Positional order here is arg0, arg3, arg1, arg2.
     */
    public ComposableContent2(Object arg0, Object arg3, Object arg1, Object arg2, int flags, int flags2, int kind) {
        super(2);
        this.kind = kind;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
        this.extraFlags = flags2;
    }

    /**
     * The trailing int is not stored; without it this signature would be identical to the previous
     * constructor, which maps the same positions to different fields.
     */
    public ComposableContent2(Object arg3, Object arg0, Object arg1, Object arg2, int flags, int flags2, int kind, int unused) {
        super(2);
        this.kind = kind;
        this.arg3 = arg3;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
        this.extraFlags = flags2;
    }

    public final void render(Composer composer, int changed) {
        // Every case casts the untyped fields to the types its target takes, so a field holding
        // the wrong type for the current kind fails here with ClassCastException.
        switch (this.kind) {
            case 0:
                SectionFactory.d((Function0) this.arg0, (rg5) this.arg3, (ko4) this.arg1, (Function2) this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            case 1:
                AnalyticsLogger2.i((k91) this.arg0, (dx8) this.arg3, (zn7) this.arg1, (Function2) this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            case 2:
                jm.a((CallbackMarker) this.arg3, (Function0) this.arg0, (dg6) this.arg1, (Function2) this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            case 3:
                AppUiUtils.AssistantsList((AnimatedColor) this.arg0, (OptionList) this.arg1, (rg5) this.arg3, (Function1) this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            case 4:
                m58.d((Content$Image) this.arg0, (AnimatedColor) this.arg1, (Function1) this.arg2, (rg5) this.arg3, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            case 5:
                CoroutineUtils.e((TextData) this.arg1, (TextData) this.arg2, (rg5) this.arg3, (Function0) this.arg0, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            case 6:
                m58.a((ImageData) this.arg0, (rg5) this.arg3, (fj1) this.arg1, (t81) this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            case 7:
                // Kind 7 passes arg3 first, unlike the other cases, and expects arg1 to be a
                // String.
                AppUiUtils.AgeSlider((rg5) this.arg3, (vc6) this.arg0, (String) this.arg1, (t81) this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            case 8:
                ComposeHelpers.TitleSubtitleBlock((TextData) this.arg0, (ImageData) this.arg1, (TextData) this.arg2, (rg5) this.arg3, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            case 9:
                // Kind 9 expects arg3 to hold a boxed Integer rather than an rg5.
                AnalyticsLogger.t((PickerItem) this.arg0, (Integer) this.arg3, (SlideDirection) this.arg1, (Function1) this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
            default:
                ComposeHelpers.KnowledgeHeader((Function1) this.arg0, (PagingItems) this.arg1, (AnimatedColor) this.arg2, (rg5) this.arg3, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Every branch does the same thing: the second argument must be a Number, which is unboxed
        // to int, and the result is always Unit.
        switch (this.kind) {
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
            case 5:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 6:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 7:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 8:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 9:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }
}
