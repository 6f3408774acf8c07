/*
 * Measures a constraint-based layout. Each pass turns the incoming constraints into root
 * dimensions, then decides whether the reference graph in measureState's builder must be rebuilt.
 * Finally it runs the solver container and reports its size with a placement callback. A rebuild
 * happens when layoutState is dirty or the measurables' layout ids changed; it clears and
 * repopulates nodes, helper owners and container children in a fixed order. Otherwise the
 * measurables are only bound again. measureState and layoutState persist across passes.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public final class ConstraintMeasurePolicy implements MeasurePolicy {
    public final ChatStateHolder scope;
    /**
     * Holds the builder, the solver container, and the widgets, measured and placed collections
     * reused across passes.
     */
    public final MeasureState measureState;
    /**
     * Carries the dirty flag, the layout ids from the last rebuild, and the owner and target used
     * to post a rebuild.
     */
    public final LayoutState layoutState;
    public final ChatStateHolder density;

    public ConstraintMeasurePolicy(ChatStateHolder chatStateHolder, MeasureState measureState, LayoutState layoutState, ChatStateHolder chatStateHolder2) {
        this.scope = chatStateHolder;
        this.measureState = measureState;
        this.layoutState = layoutState;
        this.density = chatStateHolder2;
    }

    @Override
    public final MeasureResult measure(Resolvable resolvable, List measurables, long constraints) {
        this.scope.getValue();
        LayoutCoordinates layoutDirection = resolvable.getLayoutDirection();
        MeasureState measureState = this.measureState;
        measureState.getClass();
        Dimension widthDimension;
        // An exact width becomes a fixed dimension. Otherwise the dimension is unspecified, with
        // its minimum taken from the constraint when that is non-negative; for example, min 40 and
        // max 300 give unspecified with min 40.
        if (TimeKey.hasExactWidth(constraints)) {
            widthDimension = Dimension.fixed(TimeKey.exactWidth(constraints));
        } else {
            widthDimension = new Dimension(Dimension.UNSPECIFIED);
            int minWidth = TimeKey.minWidth(constraints);
            if (minWidth >= 0) {
                widthDimension.min = minWidth;
            }
        }
        LayoutBuilder builder = measureState.builder;
        builder.root.widthDim = widthDimension;
        Dimension heightDimension;
        // Height follows the same rule as width.
        if (TimeKey.hasExactHeight(constraints)) {
            heightDimension = Dimension.fixed(TimeKey.exactHeight(constraints));
        } else {
            heightDimension = new Dimension(Dimension.UNSPECIFIED);
            int minHeight = TimeKey.minHeight(constraints);
            if (minHeight >= 0) {
                heightDimension.min = minHeight;
            }
        }
        RootReference root = builder.root;
        root.heightDim = heightDimension;
        Dimension rootWidth = root.widthDim;
        SupportWidget container = measureState.container;
        // Both root dimensions are applied to the container, with 0 for width and 1 for height,
        // the same pairing used after a reset.
        rootWidth.apply(container, 0);
        root.heightDim.apply(container, 1);
        // The raw constraints are kept on the builder. Layout is left-to-right unless the
        // direction equals Rtl.
        builder.bufferCapacity = constraints;
        builder.ltr = !(layoutDirection == LayoutCoordinates.Rtl);
        // Clearing these collections keeps results from the previous pass out of this one.
        measureState.widgets.clear();
        measureState.measured.clear();
        measureState.placed.clear();
        LayoutState layoutState = this.layoutState;
        boolean dirty = layoutState.dirty;
        ArrayList previous = layoutState.previous;
        // The constraint graph is rebuilt when the state is dirty or the layout ids differ from the last pass.
        boolean reset = true;
        // The comparison is positional, and a key that is not a LayoutId compares as null.
        // Reordering the same ids, such as previous [a, b] against [b, a], still forces a reset,
        // as does any size difference.
        if (!dirty && measurables.size() == previous.size()) {
            reset = false;
            int size = measurables.size();
            for (int n = 0; n < size; n++) {
                Object key = ((LayoutMeasurable) measurables.get(n)).getKey();
                if (!Intrinsics.areEqual(key instanceof LayoutId ? (LayoutId) key : null, previous.get(n))) {
                    reset = true;
                    break;
                }
            }
        }
        if (reset) {
            // Each node's widget is reset before the map is cleared. The root is then re-added
            // under ROOT_KEY, so it is the only node carried over.
            HashMap nodes = builder.nodes;
            for (Object key : nodes.keySet()) {
                ((KeyedSessionHandle) nodes.get(key)).getCallback().reset();
            }
            nodes.clear();
            nodes.put(AbstractGraphRegistry.ROOT_KEY, root);
            HashMap metadata = builder.metadata;
            metadata.clear();
            builder.aliases.clear();
            builder.keyCache.clear();
            builder.dirty = true;
            // previous is cleared, and the rebuild is posted through layoutState.owner with the
            // measurables, layoutState and builder. Clearing dirty lets a later pass skip the
            // rebuild when the ids match.
            previous.clear();
            Unit unit = Unit.INSTANCE;
            DispatchingFunction rebuild = new DispatchingFunction(4, measurables, layoutState, builder);
            layoutState.owner.post(unit, layoutState.target, rebuild);
            layoutState.dirty = false;
            AppUiUtils.bindMeasurables(builder, measurables);
            // Children are dropped and the root dimensions re-applied, so only widgets added by
            // the loops below take part in this pass.
            container.children.clear();
            root.widthDim.apply(container, 0);
            root.heightDim.apply(container, 1);
            // A metadata entry with an owner installs that owner as its node's widget, creating
            // the node when it is absent.
            for (Object key : metadata.keySet()) {
                HelperOwner owner = ((HelperEntry) metadata.get(key)).getOwner();
                if (owner != null) {
                    KeyedSessionHandle handle = (KeyedSessionHandle) nodes.get(key);
                    if (handle == null) {
                        handle = builder.getOrCreateEntry(key);
                    }
                    handle.setCallback(owner);
                }
            }
            // Does the same for every non-root node whose focus provider is a HelperEntry.
            for (Object key : nodes.keySet()) {
                KeyedSessionHandle handle = (KeyedSessionHandle) nodes.get(key);
                if (handle != root && handle.getFocusProvider() instanceof HelperEntry) {
                    HelperOwner owner = ((HelperEntry) handle.getFocusProvider()).getOwner();
                    if (owner != null) {
                        KeyedSessionHandle target = (KeyedSessionHandle) nodes.get(key);
                        if (target == null) {
                            target = builder.getOrCreateEntry(key);
                        }
                        target.setCallback(owner);
                    }
                }
            }
            // Each non-root widget is named after its key, detached from its parent and added to
            // the container; a node with a ScopeMarker provider is closed first. The root's widget
            // becomes the container itself.
            for (Object key : nodes.keySet()) {
                KeyedSessionHandle handle = (KeyedSessionHandle) nodes.get(key);
                if (handle != root) {
                    ConstraintWidget widget = handle.getCallback();
                    widget.debugName = handle.getKey().toString();
                    widget.parentRef = null;
                    if (handle.getFocusProvider() instanceof ScopeMarker) {
                        handle.close();
                    }
                    container.addWidget(widget);
                } else {
                    handle.setCallback(container);
                }
            }
            // Owned metadata helpers receive the widgets of their references. Every entry is
            // released, whether or not it has an owner.
            for (Object key : metadata.keySet()) {
                HelperEntry entry = (HelperEntry) metadata.get(key);
                if (entry.getOwner() != null) {
                    for (Object reference : entry.references) {
                        KeyedSessionHandle handle = (KeyedSessionHandle) nodes.get(reference);
                        entry.getOwner().addWidget(handle.getCallback());
                    }
                }
                entry.release();
            }
            for (Object key : nodes.keySet()) {
                KeyedSessionHandle handle = (KeyedSessionHandle) nodes.get(key);
                if (handle != root && handle.getFocusProvider() instanceof HelperEntry) {
                    HelperEntry entry = (HelperEntry) handle.getFocusProvider();
                    HelperOwner owner = entry.getOwner();
                    if (owner != null) {
                        // A reference is looked up by key first, then used directly if it is
                        // itself a KeyedSessionHandle. Anything else is logged and skipped.
                        for (Object reference : entry.references) {
                            KeyedSessionHandle referenced = (KeyedSessionHandle) nodes.get(reference);
                            ConstraintWidget widget;
                            if (referenced != null) {
                                widget = referenced.getCallback();
                            } else {
                                if (!(reference instanceof KeyedSessionHandle)) {
                                    System.out.println("couldn't find reference for " + reference);
                                    continue;
                                }
                                widget = ((KeyedSessionHandle) reference).getCallback();
                            }
                            owner.addWidget(widget);
                        }
                        handle.close();
                    }
                }
            }
            // Closes every node and sets each widget's identifier to its key, skipping null
            // widgets or keys.
            for (Object key : nodes.keySet()) {
                KeyedSessionHandle handle = (KeyedSessionHandle) nodes.get(key);
                handle.close();
                ConstraintWidget widget = handle.getCallback();
                if (widget != null && key != null) {
                    widget.identifier = key.toString();
                }
            }
        } else {
            // When the graph is unchanged, only the measurables are bound again.
            AppUiUtils.bindMeasurables(builder, measurables);
        }
        // The container takes the constraint size and its outer bounds, then measures with the
        // flags set here.
        container.setWidth(TimeKey.exactWidth(constraints));
        container.setHeight(TimeKey.exactHeight(constraints));
        container.outerBounds.applyTo(container);
        container.flags = 257;
        Measurer.measureFlags = container.getFlags(512);
        container.measure(container.flags, 0, 0, 0, 0, 0, 0);
        // Width and height are packed into one long. The width is read back from the upper 32 bits
        // and the height through IntSizeValue, so 300 by 200 reports 300 and 200.
        long l = LifecycleKt.pack(container.getWidthValue(), container.getHeightValue());
        this.density.getValue();
        int height = IntSizeValue.getHeight(l);
        // The placement callback receives this pass's measureState and measurables.
        ScreenCallbacks placement = new ScreenCallbacks(7, measureState, measurables);
        return resolvable.layout((int) (l >> 32), height, EmptyMapping.INSTANCE, placement);
    }

    /**
     * All four intrinsic measurements delegate to PairFactory, passing this policy.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n) {
        return PairFactory.maxIntrinsicHeight(this, intrinsicMeasureScope, list, n);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n) {
        return PairFactory.maxIntrinsicWidth(this, intrinsicMeasureScope, list, n);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n) {
        return PairFactory.minIntrinsicHeight(this, intrinsicMeasureScope, list, n);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n) {
        return PairFactory.minIntrinsicWidth(this, intrinsicMeasureScope, list, n);
    }
}
