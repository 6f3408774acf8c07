/*
 * Packs two no-argument callbacks tied to a TicketFragment, with kind choosing the body. Kind 0
 * resumes a suspended caller, and any other kind builds a pop-up request.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.elvino.math.ui.ticket.TicketFragment;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TicketFragmentLambda extends Lambda<Object> implements Function0<Object> {

    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public final TicketFragment fragment;

    public TicketFragmentLambda(TicketFragment fragment, int kind) {
        super(0);
        this.kind = kind;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Continuation tf = this.fragment.pendingContinuation;
                // Resumes the waiting continuation with a successful Unit result, if one is
                // pending.
                if (tf != null) {
                    Result.Companion companion = Result.Companion;
                    tf.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                }
                // Clears the field so that a later call cannot resume the same continuation twice,
                // which Kotlin continuations reject.
                this.fragment.pendingContinuation = null;
                return Unit.INSTANCE; }
            default: {
                TicketFragment fragment = this.fragment;
                // The request carries the fragment and a TicketFragmentLambda2 of kind 1 for that
                // fragment.
                PopUpFragmentRequest sa = new PopUpFragmentRequest(fragment, new TicketFragmentLambda2(fragment, 1));
                return sa; }
        }
    }
}
