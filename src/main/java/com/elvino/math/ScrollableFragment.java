/*
 * Builds a scrollable node out of delegated child nodes that share one ScrollController. The
 * constructor builds the controller from the scroll state, axis, direction, enabled flag and fling
 * handler. It then wraps the controller in a nested-scroll connection and a pointer node, and
 * delegates viewport, focus, nested-scroll, callback and pointer handling to children in a fixed
 * order. The two scroll keys move the content by one viewport. Attaching, and any later change in
 * observed reads, rebuild the fling decay from the current density.
 */
package com.elvino.math;

import android.view.KeyEvent;

public final class ScrollableFragment extends DelegatingNodeBase implements ReadObserverNode, LocalConsumerNode, FocusRulesNode, KeyEventNode {

    public ScrollableHost scrollState;
    public ScrollAxis orientation;
    public DirectionMode layoutDirection;
    public boolean reverseScrolling;
    public boolean enabled;
    public FlingHandler flingBehavior;
    public FlowEmitter overscrollEffect;
    public final NestedScrollHelper scrollScope;
    /**
     * Default fling physics, used when no fling handler is passed. Its decay is replaced on attach
     * and whenever observed reads change.
     */
    public final DefaultFlingPhysics scrollPhysics;
    public final ScrollController scrollLogic;
    public final ScrollConnection scrollNode;
    public final ViewportNode measureHelper;
    public final FocusTracker focusHelper;
    public final ScrollPointerNode pointerNode;

    public ScrollableFragment(ScrollableHost scrollableHost, ScrollAxis scrollAxis, DirectionMode directionMode, boolean z, boolean z2, FlingHandler flingHandler, FlowEmitter flowEmitter, ContentSpec contentSpec) {
        this.scrollState = scrollableHost;
        this.orientation = scrollAxis;
        this.layoutDirection = directionMode;
        this.reverseScrolling = z;
        this.enabled = z2;
        this.flingBehavior = flingHandler;
        this.overscrollEffect = flowEmitter;
        this.scrollScope = new NestedScrollHelper();
        // This first decay is built from a.e; handleAttach overwrites it with one built from the
        // density local.
        this.scrollPhysics = new DefaultFlingPhysics(new DecaySpec(new SplineDecay(androidx.compose.foundation.gestures.a.e)));
        ScrollableHost scrollableHost2 = this.scrollState;
        ScrollAxis scrollAxis2 = this.orientation;
        DirectionMode directionMode2 = this.layoutDirection;
        boolean z3 = this.enabled;
        FlingHandler flingHandler2 = this.flingBehavior;
        // A null flingBehavior falls back to the default physics, so the controller never receives
        // a null handler.
        if (flingHandler2 == null) {
            flingHandler2 = this.scrollPhysics;
        }
        // The controller is built from the fields assigned just above, so they must be set first.
        // scrollScope is also passed to the nested-scroll element and the pointer node, so all
        // three share one instance.
        this.scrollLogic = new ScrollController(scrollableHost2, scrollAxis2, directionMode2, z3, flingHandler2, this.scrollScope);
        this.scrollNode = new ScrollConnection(this.scrollLogic, this.reverseScrolling);
        ViewportNode viewportNode = new ViewportNode(this.orientation, this.scrollState, this.enabled, contentSpec);
        delegate(viewportNode);
        this.measureHelper = viewportNode;
        FocusTracker focusTracker = new FocusTracker(this.reverseScrolling);
        delegate(focusTracker);
        this.focusHelper = focusTracker;
        ProvidableLocal nestedScrollDefault = NestedScrollDefaults.defaultValue;
        delegate(new NestedScrollElementNode(this.scrollNode, this.scrollScope));
        delegate(new FocusableNode());
        delegate(new ViewportResponderNode(this.measureHelper));
        delegate(new CallbackNode(new NodeCallback(this, 9)));
        ScrollPointerNode scrollPointerNode = new ScrollPointerNode(this.scrollLogic, this.orientation, this.reverseScrolling, this.scrollScope, this.overscrollEffect);
        delegate(scrollPointerNode);
        this.pointerNode = scrollPointerNode;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        float i;
        float i2;
        ScrollAxis vertical = ScrollAxis.Vertical;
        // Handles only the two scroll keys, and only when enabled is true. Everything
        // else returns false so the event propagates.
        if (this.enabled && (KeyCodes.matches(androidx.compose.ui.input.key.a.a(keyEvent.getKeyCode()), KeyCodes.scrollBackwardKey) || KeyCodes.matches(androidx.compose.ui.input.key.a.a(keyEvent.getKeyCode()), KeyCodes.scrollForwardKey))) {
            // The key scrolls only when a.b(keyEvent) returns 2 and Ctrl is not held; otherwise
            // the method falls through to false.
            if ((androidx.compose.ui.input.key.a.b(keyEvent) == 2) && !keyEvent.isCtrlPressed()) {
                if (this.orientation == vertical) {
                    // viewportSize packs the width in the high 32 bits and the height in the low
                    // 32 bits. A 1080 by 1920 viewport therefore scrolls vertically by +1920 for
                    // the forward key and by -1920 for the backward key.
                    int extent = (int) (this.measureHelper.viewportSize & 0xFFFFFFFFL);
                    if (KeyCodes.matches(androidx.compose.ui.input.key.a.a(keyEvent.getKeyCode()), KeyCodes.scrollForwardKey)) {
                        i2 = extent;
                    } else {
                        i2 = -(float) extent;
                    }
                    long b = Offsets.pack(0.0f, i2);
                    // The page scroll is passed as a PageScrollTask on the shared controller to
                    // o90.N, together with this node's scope.
                    o90.N(scope(), null, 0, new PageScrollTask(this.scrollLogic, b, null), 3);
                } else {
                    // Horizontal mode takes the high 32 bits instead, so the same viewport moves
                    // by 1080 along x.
                    int i3 = (int) (this.measureHelper.viewportSize >> 32);
                    if (KeyCodes.matches(androidx.compose.ui.input.key.a.a(keyEvent.getKeyCode()), KeyCodes.scrollForwardKey)) {
                        i = i3;
                    } else {
                        i = -(float) i3;
                    }
                    o90.N(scope(), null, 0, new PageScrollTask(this.scrollLogic, Offsets.pack(i, 0.0f), null), 3);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean interceptKeyEvent(KeyEvent keyEvent) {
        // Returns false for every key, so this node never takes an event through this path.
        return false;
    }

    @Override
    public final void applyFocusRules(FocusSettings focusSettings) {
        // This node itself is never reported as focusable.
        focusSettings.setFocusable(false);
    }

    @Override
    public final void handleAttach() {
        DensityScope densityScope = (DensityScope) DatabaseQueryRunner.readLocal(this, LocalValues.density);
        // The density local is read to rebuild the decay, and handleReadsChanged repeats the same
        // rebuild after observed reads change.
        this.scrollPhysics.decay = new DecaySpec(new SplineDecay(densityScope));
        DatabaseQueryRunner.observe(this, new NodeAction(this, 6));
    }

    @Override
    public final void handleReadsChanged() {
        // Repeats the attach-time rebuild, so a new density produces a decay built from the new
        // value.
        DensityScope densityScope = (DensityScope) DatabaseQueryRunner.readLocal(this, LocalValues.density);
        this.scrollPhysics.decay = new DecaySpec(new SplineDecay(densityScope));
    }
}
