/*
 * Renders one of several Compose list-item bodies, chosen by kind. g sends kind 1 to an inline
 * body for a ReviewsState item and every other kind to renderItem. renderItem draws an
 * AnimatedColor item for kind 0, a TitleWithDivider for kind 2, and, for the default, a layout
 * holding a resource string and a Function0 built from the state lambda. state is cast per kind to
 * AnimatedColor, ImageTitle, Function1 or Function0. flags is masked into the change bits passed
 * to child calls.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.elvino.math.ui.compose_common.FieldComponents;

import kotlin.Unit;

public final class ComposeItemLambda2 extends Lambda<Object> implements FlowBuilderFn {
    /**
     * Selects the branch in both g and renderItem; kind 1 is handled only in g.
     */
    public final int kind;
    /**
     * Payload whose runtime type must match kind, since each branch casts it without checking.
     */
    public final Object state;
    public final int flags;

    public ComposeItemLambda2(Object state, int flags, int kind) {
        // Arity 3 matches the three parameters that g receives.
        super(3);
        this.kind = kind;
        this.state = state;
        this.flags = flags;
    }

    public final void renderItem(rl4 scope, Composer composer, int dirty) {
        bn4 empty = qg0.p0;
        og5 companion = og5.b;
        int kind = this.kind;
        Object state = this.state;
        boolean dirtyFlag;
        int flags = this.flags;

        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Early exit: with dirty 0x10, 0x10 & 0x51 is 16, so if c.B() is true c.N() runs
                // and nothing is emitted; dirty 0x11 gives 17 and always renders.
                if ((dirty & 0x51) == 16) {
                    xd1 c = (xd1) composer;
                    if (c.B()) {
                        c.N();
                        return;
                    }
                }
                AnimatedColor color = (AnimatedColor) state;
                xd1 impl = (xd1) composer;
                impl.S(1157296644);
                // The modifier lambda is rebuilt and passed to f0 only when impl.g(color) reports
                // a change or the stored value D() is still the empty sentinel; otherwise the
                // stored lambda is reused.
                dirtyFlag = impl.g(color);
                Object value = impl.D();
                if (dirtyFlag || value == empty) {
                    value = new ComposedModifierLambda(color, 3);
                    impl.f0(value);
                }
                impl.t(false);
                androidx.compose.foundation.layout.a.d(androidx.compose.ui.layout.a.i(companion, (FlowBuilderFn) value), impl);
                return;
            }
            case 2:
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((dirty & 0x51) == 16) {
                    xd1 c = (xd1) composer;
                    if (c.B()) {
                        c.N();
                        return;
                    }
                }
                // Only bits 1 to 3 of flags pass through; for example, 0x16 & 0xe is 0x6.
                FieldComponents.TitleWithDivider((ImageTitle) state, null, composer, flags & 0xe, 2);
                return;
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((dirty & 0x51) == 16) {
                    xd1 c = (xd1) composer;
                    if (c.B()) {
                        c.N();
                        return;
                    }
                }
                rg5 modifier = androidx.compose.foundation.layout.d.f(companion);
                ey alignment = iy.g;
                j90 arrangement = qg0.g0;
                Function1 content = (Function1) state;
                xd1 impl = (xd1) composer;
                impl.S(693286680);
                t85 measurePolicy = m87.a(alignment, arrangement, impl);
                impl.S(-1323940314);
                int keyCtx = impl.P;
                kb6 locals = impl.o();
                AppConstants.DEFAULT.getClass();
                LocalDefaultFactory baseTheme = BarDefaults.baseTheme;
                ComposerHost composeNode = androidx.compose.ui.layout.a.k(modifier);
                // If impl.a is not a vx, the branch ends in FutureFactory.v(), and if that
                // returns, throw null raises a NullPointerException.
                if (!(impl.a instanceof vx)) {
                    FutureFactory.v();
                    throw null;
                }
                impl.V();
                // When impl.O is set, the node is created through baseTheme with n; otherwise h0
                // is called instead.
                if (impl.O) {
                    impl.n(baseTheme);
                } else {
                    impl.h0();
                }
                DelayHelper.I(impl, measurePolicy, BarDefaults.accentTone);
                DelayHelper.I(impl, locals, BarDefaults.secondaryTone);
                ld1 surfaceTone = BarDefaults.surfaceTone;
                // ReflectionHelper.y runs only when impl.O is set or the stored value differs from
                // keyCtx, so an unchanged key skips it.
                if (impl.O || !Intrinsics.areEqual(impl.D(), keyCtx)) {
                    ReflectionHelper.y(keyCtx, impl, keyCtx, surfaceTone);
                }
                ReflectionHelper.x(0, composeNode, new NodeKey(impl), impl, 2058660585);
                String title = CoroutineScopeFactory.n0(com.elvino.math.R.string.knowledge_text_in_border, impl);

                AnalyticsLogger.B(0, impl, title);
                impl.S(1157296644);
                dirtyFlag = impl.g(content);
                Object value = impl.D();
                // The same change-or-empty check as in kind 0, here keyed on the content lambda,
                // decides whether ReflectionHelper.i builds a new Function0.
                if (dirtyFlag || value == empty) {
                    value = ReflectionHelper.i(8, content, impl);
                }
                impl.t(false);
                AnalyticsLogger.i((Function0) value, impl, 0);
                // Four more t calls end the branch, one of them with true; their count and order
                // go with the S, V and x calls above.
                impl.t(false);
                impl.t(true);
                impl.t(false);
                impl.t(false);
                return;
            }
        }
    }

    @Override
    public final Object g(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 1:
                ReviewsState item = (ReviewsState) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(item, "it");
                int dirty = changed;
                xd1 impl = (xd1) composer;
                // The item's own change bits are filled in only when the low bits 0xe of changed
                // are zero: impl.g(item) true gives dirty = changed | 4, false gives changed | 2.
                if ((changed & 0xe) == 0) {
                    dirty = changed | (impl.g(item) ? 4 : 2);
                }
                // Renders unless dirty & 0x5b equals 18 and impl.B() holds; for example, dirty
                // 0x12 with B() true goes to impl.N().
                if ((dirty & 0x5b) != 18 || !impl.B()) {
                    // Each of the three outcomes opens a group under its own key, and the single
                    // t(false) below closes whichever one was opened; the last outcome opens an
                    // empty group.
                    if (Intrinsics.areEqual(item, ReviewsStateEmpty.INSTANCE)) {
                        impl.S(-1434372255);
                        ComposeHelpers.SpacedSeparators(impl, 0);
                    } else if (item instanceof ReviewsHolder) {
                        impl.S(-1434372184);
                        ReviewsHolder t = (ReviewsHolder) item;
                        Function0 e = (Function0) state;
                        // state serves as the Function0 callback here, and only the 0x70 bits of
                        // flags are forwarded.
                        ComposeHelpers.ExpertProfileInfo(t.profile, e, impl, flags & 0x70);
                    } else {
                        impl.S(-1434372057);
                    }
                    impl.t(false);
                } else {
                    impl.N();
                }
                return Unit.INSTANCE;
            default:
                // Kinds 0, 2 and any value other than 1 end up here.
                renderItem((rl4) p0, (Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }
}
