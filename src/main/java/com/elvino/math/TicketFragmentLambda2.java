/*
 * Handles two callbacks of a TicketFragment, chosen by kind. kind 0 takes a dialog fragment and
 * launches a DispatchingFunction that carries it, the fragment's child fragment manager and the
 * tag "ticket_dialog_tag". Any other kind takes a DialogAction and starts a LifecycleTicketLoader
 * for it through o90.N.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.elvino.math.ui.ticket.TicketFragment;

import kotlin.Unit;

public final class TicketFragmentLambda2 extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final TicketFragment fragment;

    public TicketFragmentLambda2(TicketFragment ticketFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = ticketFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.f dialog = (androidx.fragment.app.f) obj;
                Intrinsics.checkNotNullParameter(dialog, "it");
                int i = BaseVmFragment.NO_MARGIN;
                androidx.fragment.app.FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // The child manager, not the parent's, is passed along with the fixed tag.
                UiHelpers.launchOnScope(this.fragment, new DispatchingFunction(10, dialog, childFragmentManager, "ticket_dialog_tag"));
                return Unit.INSTANCE;
            default:
                DialogAction action = (DialogAction) obj;
                Intrinsics.checkNotNullParameter(action, "action");
                // LifecycleTicketLoader receives the fragment as both its first and fourth
                // argument, with null second and the action third.
                o90.N(v1.I(this.fragment), null, 0, new LifecycleTicketLoader(this.fragment, null, action, this.fragment), 3);
                return Unit.INSTANCE;
        }
    }
}
