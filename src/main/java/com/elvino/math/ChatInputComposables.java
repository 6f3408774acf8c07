/*
 * Builds the chat input area as nested columns: an outer column holds the task estimation dialog
 * and then a white panel column, which holds the reply header, the input field and the pick
 * options in that order. ChatInputScreen derives a separate l38 for each child from its single
 * state through vo2.E, and passes onAction down to the header and the field. Each composable here
 * uses the same changed-mask scheme: three bits per argument, and a body that is skipped only when
 * every argument reads as unchanged. Each one also sets an endRestartGroup entry that captures its
 * original arguments. ChatInputItem stands apart and draws one icon-and-label column for a
 * ChatItemData.
 */
package com.elvino.math;

import com.elvino.math.ui.compose_common.FieldState;
import com.elvino.math.ui.compose_common.InputFields;

import java.util.WeakHashMap;

public abstract class ChatInputComposables {
    /**
     * Composes the whole input area. After the lowest bit, changed carries three bits per
     * argument: state in 14, guideRequest in 112 and onAction in 896. When the caller leaves a
     * slot at 0, it is filled here with 4 if the g or i check on that argument returns true, and
     * with 2 otherwise.
     */
    public static final void ChatInputScreen(final l38 state, final l38 guideRequest, final a93 onAction, qd1 composer, final int changed) {
        int dirty;
        ls8.F(state, "state");
        ls8.F(guideRequest, "guideRequest");
        ls8.F(onAction, "onAction");
        xd1 composerImpl = (xd1) composer;
        composerImpl.T(1800386868);
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.g(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.g(guideRequest) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.i(onAction) ? 256 : 128;
        }
        // Mask 731 keeps the lowest bit plus the low and high bit of each slot, and 146 is
        // 2|16|128. So the body is skipped only when every slot holds 2 or 6, no slot holds 4, the
        // lowest bit is clear and B() returns true.
        if ((dirty & 731) == 146 && composerImpl.B()) {
            composerImpl.N();
        } else {
            composerImpl.S(-483455358);
            og5 modifier = og5.b;
            dy arrangement = iy.c;
            i90 alignment = qg0.i0;
            t85 measurePolicy = o91.a(arrangement, alignment, composerImpl);
            composerImpl.S(-1323940314);
            int compositeKeyHash = composerImpl.P;
            kb6 currentCompositionLocalMap = composerImpl.o();
            nd1.f.getClass();
            u05 nodeFactory = md1.b;
            nc1 content = androidx.compose.ui.layout.a.k(modifier);
            // The column node is created only when composerImpl.a is a vx; otherwise nc3.v() runs,
            // and the throw null raises a NullPointerException if it returns.
            if (!(composerImpl.a instanceof vx)) {
                nc3.v();
                throw null;
            }
            composerImpl.V();
            if (composerImpl.O) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.h0();
            }
            ld1 setMeasurePolicy = md1.e;
            tt1.I(composerImpl, measurePolicy, setMeasurePolicy);
            ld1 setCompositionLocalMap = md1.d;
            tt1.I(composerImpl, currentCompositionLocalMap, setCompositionLocalMap);
            ld1 setCompositeKeyHash = md1.f;
            // co0.y runs on the O path, and otherwise only when D() no longer equals the boxed
            // compositeKeyHash, so an unchanged key is not written again.
            if (composerImpl.O || !ls8.u(composerImpl.D(), Integer.valueOf(compositeKeyHash))) {
                co0.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            co0.x(0, content, new nt7(composerImpl), composerImpl, 2058660585);
            // The dialog sits in the outer column ahead of the white panel and gets its own state
            // slice, selected by ux0.y.
            TaskEstimationDialog(vo2.E(state, ux0.y, composerImpl), composerImpl, 0);
            // The panel reuses the outer arrangement, alignment and node factory, so it repeats
            // the same node setup with its own modifier built on R.color.white.
            rg5 panelModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.d(modifier, v1.s(R.color.white, composerImpl)));
            composerImpl.S(-483455358);
            t85 panelMeasurePolicy = o91.a(arrangement, alignment, composerImpl);
            composerImpl.S(-1323940314);
            int panelKeyHash = composerImpl.P;
            kb6 panelLocalMap = composerImpl.o();
            nc1 panelContent = androidx.compose.ui.layout.a.k(panelModifier);
            if (!(composerImpl.a instanceof vx)) {
                nc3.v();
                throw null;
            }
            composerImpl.V();
            if (composerImpl.O) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.h0();
            }
            tt1.I(composerImpl, panelMeasurePolicy, setMeasurePolicy);
            tt1.I(composerImpl, panelLocalMap, setCompositionLocalMap);
            if (composerImpl.O || !ls8.u(composerImpl.D(), Integer.valueOf(panelKeyHash))) {
                co0.y(panelKeyHash, composerImpl, panelKeyHash, setCompositeKeyHash);
            }
            co0.x(0, panelContent, new nt7(composerImpl), composerImpl, 2058660585);
            l38 replyHeaderState = vo2.E(state, vx0.y, composerImpl);
            composerImpl.S(1157296644);
            boolean actionChanged = composerImpl.g(onAction);
            Object rememberedValue = composerImpl.D();
            // The header callback is rebuilt only when g(onAction) is true or D() still holds the
            // qg0.p0 marker. Otherwise the earlier value is reused, so the header keeps the same
            // x83 across passes while onAction is unchanged.
            if (actionChanged || rememberedValue == qg0.p0) {
                rememberedValue = co0.i(2, onAction, composerImpl);
            }
            composerImpl.t(false);
            ReplyHeaderAnimation(replyHeaderState, (x83) rememberedValue, composerImpl, 0);
            l38 fieldState = vo2.E(state, wx0.y, composerImpl);
            l38 trailingState = vo2.E(state, yf.f0, composerImpl);
            // Passes guideRequest's bits through unchanged in 112 and shifts onAction's bits from
            // 896 to 7168, which is ChatInputField's onAction slot. For example, an unchanged
            // onAction recorded as 128 arrives as 1024. The state and trailing slots are left at
            // 0, so ChatInputField checks those slices itself.
            ChatInputField(fieldState, guideRequest, trailingState, onAction, composerImpl, (dirty & 112) | ((dirty << 3) & 7168));
            PickOptionsAnimation(vo2.E(state, xx0.y, composerImpl), composerImpl, 0);
            // Close the inner and outer column groups.
            composerImpl.t(false);
            composerImpl.t(true);
            composerImpl.t(false);
            composerImpl.t(false);
            composerImpl.t(false);
            composerImpl.t(true);
            composerImpl.t(false);
            composerImpl.t(false);
        }
        // The entry captures the original arguments and the caller's changed value, not dirty, so
        // a rerun starts from the same flags. It is set only when v() returns non-null.
        hv6 endRestartGroup = composerImpl.v();
        if (endRestartGroup != null) {
            endRestartGroup.d = new no4(state, guideRequest, onAction, changed, 10);
        }
    }

    /**
     * Draws the text field: state supplies the FieldState, guideRequest feeds the guide content,
     * and trailing and onAction feed the trailing content. The four argument slots are 14, 112,
     * 896 and 7168, and each is filled here when the caller left it at 0.
     */
    public static final void ChatInputField(final l38 state, final l38 guideRequest, final l38 trailing, final a93 onAction, qd1 composer, final int changed) {
        int dirty;
        int dirtyWithAction;
        xd1 composerImpl = (xd1) composer;
        composerImpl.T(622138026);
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.g(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.g(guideRequest) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.g(trailing) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirtyWithAction = dirty | (composerImpl.i(onAction) ? 2048 : 1024);
        } else {
            dirtyWithAction = dirty;
        }
        // 5851 is mask 731 extended with the bits of the fourth slot, and 1170 is 2|16|128|1024.
        // So skipping needs all four slots to read 2 or 6, and B() to return true.
        if ((dirtyWithAction & 5851) == 1170 && composerImpl.B()) {
            composerImpl.N();
        } else {
            composerImpl.S(-2088095145);
            qy1 density = (qy1) composerImpl.l(re1.e);
            composerImpl.S(1596175702);
            WeakHashMap insetsCache = od9.u;
            od9 insets = qg0.C(composerImpl);
            composerImpl.t(false);
            // The bottom inset is converted with the density read from re1.e, then passed into zx0
            // together with guideRequest, so the guide content gets the inset value on each pass.
            int bottomInset = insets.e.b(density);
            composerImpl.t(false);
            zx0 guideContent = new zx0(guideRequest, 0, bottomInset);
            od1 fieldContent = new od1(guideContent);
            FieldState fieldState = (FieldState) state.getValue();
            composerImpl.S(1157296644);
            boolean actionChanged = composerImpl.g(onAction);
            Object rememberedValue = composerImpl.D();
            bn4 empty = qg0.p0;
            // ay0 and fa8 both wrap onAction but are held in separate remembered slots. Each is
            // rebuilt and stored through f0 only when g(onAction) is true or its slot holds the
            // qg0.p0 marker.
            if (actionChanged || rememberedValue == empty) {
                rememberedValue = new ay0(onAction);
                composerImpl.f0(rememberedValue);
            }
            composerImpl.t(false);
            a93 onValueChange = (a93) rememberedValue;
            composerImpl.S(1157296644);
            boolean actionChanged2 = composerImpl.g(onAction);
            Object rememberedValue2 = composerImpl.D();
            if (actionChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new fa8(6, onAction);
                composerImpl.f0(rememberedValue2);
            }
            composerImpl.t(false);
            // 24576 is passed as InputField's changed value. The trailing content is a wrapper
            // that holds both trailing and onAction.
            InputFields.InputField(fieldContent, fieldState, onValueChange, (a93) rememberedValue2, mc3.t(composerImpl, 1817643479, new wp(5, trailing, onAction)), composerImpl, 24576, 0);
        }
        hv6 endRestartGroup = composerImpl.v();
        if (endRestartGroup != null) {
            endRestartGroup.d = new nq1(changed, 4, state, guideRequest, trailing, onAction);
        }
    }

    /**
     * Shows the reply header for the current state value. onDismiss and the full dirty mask go
     * into cy0, so the content sees the flags computed here. Mask 91 with result 18 checks both
     * slots for 2 or 6, for example 2|16.
     */
    public static final void ReplyHeaderAnimation(final l38 state, final x83 onDismiss, qd1 composer, final int changed) {
        int dirty;
        xd1 composerImpl = (xd1) composer;
        composerImpl.T(-300143957);
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.g(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && composerImpl.B()) {
            composerImpl.N();
        } else {
            zo.b(state.getValue(), null, yf.g0, null, "ChatInputReplyHeaderAnimation", null, mc3.t(composerImpl, -1347036162, new cy0(onDismiss, dirty)), composerImpl, 1597824, 42);
        }
        hv6 endRestartGroup = composerImpl.v();
        if (endRestartGroup != null) {
            endRestartGroup.d = new dy0(state, onDismiss, changed, 0);
        }
    }

    /**
     * Shows the pick options for state's value cast to t18. The content is the fixed sc1.a, which
     * captures no arguments, so only state's slot (mask 11, result 2) decides skipping.
     */
    public static final void PickOptionsAnimation(l38 state, qd1 composer, int changed) {
        int dirty;
        xd1 composerImpl = (xd1) composer;
        composerImpl.T(169418027);
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.g(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && composerImpl.B()) {
            composerImpl.N();
        } else {
            zo.b((t18) state.getValue(), null, yf.h0, null, "ChatInputPickOptionsAnimation", null, sc1.a, composerImpl, 1597824, 42);
        }
        hv6 endRestartGroup = composerImpl.v();
        if (endRestartGroup != null) {
            endRestartGroup.d = new z(changed, 1, state);
        }
    }

    /**
     * Shows the task estimation dialog for a further slice of state, selected by yf.i0.
     */
    public static final void TaskEstimationDialog(l38 state, qd1 composer, int changed) {
        int dirty;
        xd1 composerImpl = (xd1) composer;
        composerImpl.T(1303907644);
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.g(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && composerImpl.B()) {
            composerImpl.N();
        } else {
            v5 localOwner = (v5) composerImpl.l(rk8.d);
            // dialogHandler stays null when the rk8.d lookup returns null; otherwise it is built
            // from the owner's a and yf.j0. Either way, ey0 receives it together with state.
            vf6 dialogHandler = null;
            if (localOwner != null) {
                yf onDismiss = yf.j0;
                dialogHandler = new vf6(localOwner.a, onDismiss);
            }
            zo.b(vo2.E(state, yf.i0, composerImpl).getValue(), null, null, null, "ChatInputTaskEstimationDialog", null, mc3.t(composerImpl, 1391808703, new ey0(0, state, dialogHandler)), composerImpl, 1597440, 46);
        }
        hv6 endRestartGroup = composerImpl.v();
        if (endRestartGroup != null) {
            endRestartGroup.d = new z(changed, 2, state);
        }
    }

    /**
     * Draws one item: a column spaced by 4 that holds a clickable icon and a label from
     * chatItemData. Bit 1 of defaults marks chatItemData's slot as 6. Bit 2 replaces modifier with
     * og5.b and marks its slot as 48.
     */
    public static final void ChatInputItem(ChatItemData chatItemData, rg5 modifier, qd1 composer, int changed, int defaults) {
        int dirty;
        xd1 composerImpl = (xd1) composer;
        composerImpl.T(-157387036);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.g(chatItemData) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && composerImpl.B()) {
            composerImpl.N();
        } else {
            og5 companion = og5.b;
            if (modifierDefault != 0) {
                modifier = companion;
            }
            i90 horizontalAlignment = qg0.j0;
            cy topArrangement = iy.a;
            gy spacedArrangement = iy.g(4);
            composerImpl.S(-483455358);
            t85 measurePolicy = o91.a(spacedArrangement, horizontalAlignment, composerImpl);
            composerImpl.S(-1323940314);
            int compositeKeyHash = composerImpl.P;
            kb6 currentCompositionLocalMap = composerImpl.o();
            nd1.f.getClass();
            u05 nodeFactory = md1.b;
            nc1 content = androidx.compose.ui.layout.a.k(modifier);
            // Whatever dirty holds, this evaluates to 6. The modifier bits end up in bits 13 to 15
            // after the shift by 9, the mask 0x1c00 clears them, and only the | 6 survives. So
            // contentFlags >> 3 & 0x70 below is 0.
            int contentFlags = ((dirty >> 3 & 0xe | 0x1b0) << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composerImpl.a instanceof vx)) {
                nc3.v();
                throw null;
            }
            composerImpl.V();
            if (composerImpl.O) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.h0();
            }
            tt1.I(composerImpl, measurePolicy, md1.e);
            tt1.I(composerImpl, currentCompositionLocalMap, md1.d);
            ld1 setCompositeKeyHash = md1.f;
            if (composerImpl.O || !ls8.u(composerImpl.D(), Integer.valueOf(compositeKeyHash))) {
                co0.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            co0.x(contentFlags >> 3 & 0x70, content, new nt7(composerImpl), composerImpl, 2058660585);
            oo3 icon = chatItemData.icon;
            composerImpl.S(-1753693257);
            // With a null icon, neither the icon nor the label is drawn, but the column is still
            // closed below, so the item stays an empty spaced column.
            if (icon != null) {
                // The icon's modifier chain uses R.color.primary_light, the c value from the rk8.b
                // local, chatItemData.onClick and the value 20. onClick appears only in this
                // chain, not in the label.
                m58.a(icon, androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.a.q(androidx.compose.foundation.a.i(androidx.compose.ui.draw.a.a(androidx.compose.foundation.a.c(androidx.compose.foundation.layout.d.f(companion), v1.s(R.color.primary_light, composerImpl), ((yn7) composerImpl.l(rk8.b)).c), ((yn7) composerImpl.l(rk8.b)).c), false, chatItemData.onClick, 7), 0.0f, 14, 1), 20), null, null, composerImpl, 0, 12);
                // The label text comes from labelRes, and its style copies the a style of the
                // rk8.a local with vo2.y(11) passed in.
                String label = pz3.s0(chatItemData.labelRes, composerImpl);
                xj8 labelStyle = ((yj8) composerImpl.l(rk8.a)).a;
                jm2.b(label, null, xj8.a(16777213, 0L, vo2.y(11), 0L, null, labelStyle, null, null, null), null, 0, false, 0, 0, null, composerImpl, 0, 506);
            }
            ne2.G(composerImpl, false, false, true, false);
            composerImpl.t(false);
        }
        hv6 endRestartGroup = composerImpl.v();
        if (endRestartGroup != null) {
            // Captures defaults as well as changed, so a rerun applies the same default choices.
            endRestartGroup.d = new dp4(chatItemData, modifier, changed, defaults, 8);
        }
    }
}
