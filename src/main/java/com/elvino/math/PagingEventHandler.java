/*
 * Holds the dispatcher context, UI receiver, hint receiver and cached page event for a paging
 * stream, plus two shared default instances that the static initializer creates once when the
 * class loads.
 */
package com.elvino.math;

public final class PagingEventHandler {
    public static final vv4 DEFAULT_HANDLER;
    public static final NavDirections2 DEFAULT_DIRECTIONS;

    public final DispatcherContext dispatcherContext;
    public final DisposableResource uiReceiver;
    public final HintListener hintReceiver;
    public final ZeroArgFunction cachedPageEvent;

    static {
        DEFAULT_HANDLER = new vv4();
        DEFAULT_DIRECTIONS = new NavDirections2();
    }

    public PagingEventHandler(DispatcherContext dispatcherContext, DisposableResource disposableResource, HintListener hintListener, ZeroArgFunction zeroArgFunction) {
        // Three of the arguments, each labelled with its parameter name, go through ls8.F, and
        // dispatcherContext does not.
        ls8.F(disposableResource, "uiReceiver");
        ls8.F(hintListener, "hintReceiver");
        ls8.F(zeroArgFunction, "cachedPageEvent");
        this.dispatcherContext = dispatcherContext;
        this.uiReceiver = disposableResource;
        this.hintReceiver = hintListener;
        this.cachedPageEvent = zeroArgFunction;
    }
}
