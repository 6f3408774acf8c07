/*
 * Helpers for emitting a layout node and placing a child within its parent. drawContainer emits
 * one node inside restart and replaceable groups and skips the work when its input is unchanged.
 * rememberNode returns a layout policy for an alignment and reuses a shared policy for the
 * top-start default. drawOffsetPainter positions a measured item inside a container, using the
 * item's own alignment when it has one.
 */
package com.elvino.math;

public abstract class ComposeDrawingHelpers {

    public static final AlignedLayoutPolicy defaultNode;
    public static final EmptyLayoutPolicy defaultProvider;

    static {
        // Built with the same arguments that rememberNode's fast path checks for, so returning
        // this shared instance there matches what the remembered branch would build.
        defaultNode = new AlignedLayoutPolicy(UiDefaults.topStart, false);
        defaultProvider = EmptyLayoutPolicy.INSTANCE;
    }

    public static final void drawContainer(ColorScheme colorScheme, Composer composer, int n) {
        int changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-211209833);
        changed = n;
        // When the caller supplies no change bits for colorScheme, the composer is asked instead:
        // 4 means changed and 2 means unchanged. For example, n=0 with an unchanged scheme gives
        // 2, and 2&11=2 allows skipping. A changed scheme gives 4, and 4&11=0 forces the work. n=1
        // gives 3, and 3&11=3, which also forces the work.
        if ((n & 0xE) == 0) {
            changed = (composerImpl.changed(colorScheme) ? 4 : 2) | n;
        }
        // nothing to redraw when the input is unchanged and skipping is allowed
        if ((changed & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            composerImpl.startReplaceableGroup(544976794);
            int defaultsInvalid = composerImpl.compoundKeyHash;
            ColorScheme materialized = LayoutUtils.materializeModifier(composerImpl, colorScheme);
            PersistentCompositionLocalMap persistentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            NodeConstructor nodeFactory = BarDefaults.nodeFactory;

            composerImpl.startReplaceableGroup(1405779621);
            if (!(composerImpl.applier instanceof NodeApplier)) {
                InlineValue.invalidApplier();
                throw null;
            }
            // A node is created only while inserting; otherwise the existing node is reused and
            // then updated through the setNodeValue calls below.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(new LazyInitializer(nodeFactory, 1));
            }
            else {
                composerImpl.useNode();
            }
            LifecycleKt.setNodeValue(composerImpl, defaultProvider, BarDefaults.accentTone);
            LifecycleKt.setNodeValue(composerImpl, persistentCompositionLocalMap, BarDefaults.secondaryTone);
            LifecycleKt.setNodeValue(composerImpl, materialized, BarDefaults.primaryTone);
            // The compound key hash is applied only on first insertion or when it differs from the
            // remembered slot value, so unchanged recompositions do not rewrite it.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), defaultsInvalid)) {
                ReflectionHelper.applyCompoundKeyHash(defaultsInvalid, composerImpl, defaultsInvalid, BarDefaults.surfaceTone);
            }
            // end(true) closes the node. The two end(false) calls close the 1405779621 and
            // 544976794 groups in reverse order of opening, which keeps the group stack balanced.
            composerImpl.end(true);
            composerImpl.end(false);
            composerImpl.end(false);
        }
        // A non-null scope means the call can be invalidated, so it is given a restart action that
        // reruns with the same colorScheme and flags.
        ComposerScope composerScope = composerImpl.endRestartGroup();
        if (composerScope != null) {
            composerScope.updateScope = new DrawContainerRestart(colorScheme, n, 0);
        }
    }

    public static final void drawOffsetPainter(PlacementContext scope, MeasuredItem placeable, Constraints2 constraints2, ScrollPosition scrollPosition, int n, int n1, ContentAlignment fallbackAlignment) {
        ContentAlignment alignment;
        Object parentData = constraints2.getParentData();
        if (!(parentData instanceof AlignmentNode)) {
            parentData = null;
        }
        AlignmentNode alignmentNode = (AlignmentNode) parentData;
        // The parent data counts only when it is an AlignmentNode with a non-null alignment; any
        // other value falls back to the caller's alignment.
        if (alignmentNode == null || (alignment = alignmentNode.alignment) == null) {
            alignment = fallbackAlignment;
        }
        long placeableSize = LayoutUtils.intSize(placeable.width, placeable.height);
        long containerSize = LayoutUtils.intSize(n, n1);
        // Both sizes are packed into longs by intSize before align combines them with the scroll
        // position into a single packed offset.
        long offset = alignment.align(placeableSize, containerSize, scrollPosition);
        PlacementContext.place(placeable, offset, 0.0f);
    }

    /**
     * The outer group is always opened and closed. The inner group exists only on the non-default
     * path, so both branches leave the group stack balanced.
     */
    public static final LayoutPolicy rememberNode(ContentAlignment alignment, boolean propagateMinConstraints, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(56522820);
        LayoutPolicy layoutPolicy;
        if (Intrinsics.areEqual(alignment, UiDefaults.topStart) && !propagateMinConstraints) {
            layoutPolicy = defaultNode;
        } else {
            Boolean boxed = propagateMinConstraints;
            composerImpl.startReplaceableGroup(511388516);
            boolean changed = composerImpl.changed(alignment) | composerImpl.changed(boxed);
            Object remembered = composerImpl.rememberedValue();
            // A new policy is built when either input changed or the slot is still empty, for
            // example on first composition. Otherwise the remembered instance is returned.
            if (changed || remembered == UiDefaults.emptySlot) {
                remembered = new AlignedLayoutPolicy(alignment, propagateMinConstraints);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.end(false);
            layoutPolicy = (LayoutPolicy) remembered;
        }
        composerImpl.end(false);
        return layoutPolicy;
    }
}
