/*
 * A zero-argument Kotlin lambda whose invoke reads one Compose MutableState and returns its
 * current value cast to a type chosen by kind. Kind 7 instead flips a stored Boolean and returns
 * Unit. Kind 10 and the default case of getFlag derive a Boolean from the text of a stored
 * FieldState. The state is read again on every invoke, not captured at construction. getItemState,
 * getMessageHolder and getFlag group the kinds that share a result type.
 */
package com.elvino.math;

import androidx.compose.runtime.MutableState;

import com.elvino.math.ui.compose_common.FieldState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LazyStateGetter extends Lambda implements Function0 {
    /**
     * Picks the branch in invoke and in the helper getters; any kind not listed falls through to
     * getItemState.
     */
    public final int kind;
    public final MutableState lazyValue;

    public LazyStateGetter(MutableState chatStateHolder, int i) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.kind = i;
        this.lazyValue = chatStateHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState chatStateHolder = this.lazyValue;
        // The stored value must have the type the kind expects, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                return (List) chatStateHolder.getValue();
            case 1:
                // The inner switch reads kind again; both of its branches return the same
                // StablePair cast, so the result does not depend on it.
                int i2 = this.kind;
                MutableState chatStateHolder2 = this.lazyValue;
                switch (i2) {
                    case 1:
                        return (StablePair) chatStateHolder2.getValue();
                    default:
                        return (StablePair) chatStateHolder2.getValue();
                }
            case 2:
                int i3 = this.kind;
                MutableState chatStateHolder3 = this.lazyValue;
                switch (i3) {
                    case 1:
                        return (StablePair) chatStateHolder3.getValue();
                    default:
                        return (StablePair) chatStateHolder3.getValue();
                }
            case 3:
                return (ChatMessageInput) chatStateHolder.getValue();
            case 4:
                return getItemState();
            case 5:
                return getItemState();
            case 6:
                return getItemState();
            case 7:
                // The state must hold a non-null Boolean, since unboxing null throws
                // NullPointerException; the flipped value is written back before Unit is returned.
                chatStateHolder.setValue(!((Boolean) chatStateHolder.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 8:
                return getItemState();
            case 9:
                return getMessageHolder();
            case 10:
                return getFlag();
            case 11:
                return getMessageHolder();
            case 12:
                int i4 = this.kind;
                MutableState chatStateHolder4 = this.lazyValue;
                switch (i4) {
                    case 12:
                        return (Integer) chatStateHolder4.getValue();
                    default:
                        return (Integer) chatStateHolder4.getValue();
                }
            case 13:
                return getFlag();
            case 14:
                int i5 = this.kind;
                MutableState chatStateHolder5 = this.lazyValue;
                switch (i5) {
                    case 12:
                        return (Integer) chatStateHolder5.getValue();
                    default:
                        return (Integer) chatStateHolder5.getValue();
                }
            case 15:
                return getFlag();
            case 16:
                return getMessageHolder();
            case 17:
                return getFlag();
            case 18:
                return getItemState();
            case 19:
                return getItemState();
            default:
                return getItemState();
        }
    }

    /**
     * Reached for kinds 4, 5, 6, 8, 18, 19 and any unlisted kind; every branch returns the same
     * ChatItemState cast.
     */
    public final ChatItemState getItemState() {
        switch (this.kind) {
            case 4:
                return (ChatItemState) this.lazyValue.getValue();
            case 5:
                return (ChatItemState) this.lazyValue.getValue();
            case 6:
                return (ChatItemState) this.lazyValue.getValue();
            case 8:
                return (ChatItemState) this.lazyValue.getValue();
            case 18:
                return (ChatItemState) this.lazyValue.getValue();
            case 19:
                return (ChatItemState) this.lazyValue.getValue();
            default:
                return (ChatItemState) this.lazyValue.getValue();
        }
    }

    /**
     * Reached from invoke for kinds 9, 11 and 16, each returning the stored value as FieldState.
     */
    public final FieldState getMessageHolder() {
        switch (this.kind) {
            case 9:
                return (FieldState) this.lazyValue.getValue();
            case 11:
                return (FieldState) this.lazyValue.getValue();
            default:
                return (FieldState) this.lazyValue.getValue();
        }
    }

    /**
     * Kinds 13 and 15 return the stored Boolean unchanged; 10 and the default (kind 17 from
     * invoke) test a FieldState's text.
     */
    public final Boolean getFlag() {
        switch (this.kind) {
            case 10:
                // True only if the text has a non-whitespace character: "  " gives false here but
                // true under the default length check.
                return Boolean.valueOf(!StringsKt.isBlank(((FieldState) this.lazyValue.getValue()).getFieldInput().getText()));
            case 13:
                return (Boolean) this.lazyValue.getValue();
            case 15:
                return (Boolean) this.lazyValue.getValue();
            default:
                return Boolean.valueOf(((FieldState) this.lazyValue.getValue()).getFieldInput().getText().length() > 0);
        }
    }
}
