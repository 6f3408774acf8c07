/*
 * Packs many zero-argument functions into one class: kind picks the behaviour, and owner and
 * payload hold the two captured objects that each kind casts and uses. invoke builds or computes
 * values for some kinds itself. Kinds 0, 4, 7, 8, 10 to 14, 16, 17, 19 to 24 and 26 to 28 run
 * performAction for its side effect and return Unit, and kinds 5 and 18 return the Boolean from
 * checkLastPage. Kind 9 and any kind invoke does not list fall to its default, which produces
 * view-model creation extras. performAction's default serves kind 28 and checkLastPage's default
 * serves kind 18, so a new kind must be listed in invoke and handled in the method it delegates
 * to.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource;
import com.elvino.math.ui.ai_chat.AIChatFragmentVM;
import com.elvino.math.ui.compose_common.FieldState;
import com.elvino.math.ui.pop_up.PopUpConfig;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class MultiCaseLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Fixed at construction; it selects the branch in all three methods.
     */
    public final int kind;
    /**
     * Untyped; each branch casts it. Only kinds 3, 16 and invoke's default accept a null owner.
     */
    public final Object owner;
    /**
     * Untyped as well; kind 20 accepts a null payload and skips showing the pop-up.
     */
    public final Object payload;

    public MultiCaseLambda(int kind, Object owner, Object payload) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Evaluated on each call, so value-building kinds read their sources' current state at the
     * time of the call.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                performAction();
                return Unit.INSTANCE;
            // Reads the animated value and the host's nearest index range once, here, and pairs
            // them in a ValueBinding handed to the new ColorSource.
            case 1: {
                ColorValue value = (ColorValue) ((AnimatedColorSource) owner).getValue();
                AnimationHost host = (AnimationHost) payload;
                ValueBinding binding = new ValueBinding((IndexRange) host.scrollPosition.nearestRange.getValue(), value);
                return new ColorSource(host, value, binding);
            }
            // Same construction as kind 1, but for a pager state, producing a PagerSource.
            case 2: {
                OffsetValue value = (OffsetValue) ((AnimatedColorSource) owner).getValue();
                PagerScrollState pagerState = (PagerScrollState) payload;
                ValueBinding binding = new ValueBinding((IndexRange) pagerState.scrollPosition.nearestRange.getValue(), value);
                return new PagerSource(pagerState, value, binding);
            }
            // Returns owner when it is non-null; otherwise it builds a rectangle at offset ZERO
            // with the size of the node's layout coordinates, or returns null if the node has no
            // coordinates.
            case 3: {
                BoundsHolder boundsHolder = (BoundsHolder) owner;
                Object bounds = null;
                if (boundsHolder == null) {
                    LayoutBounds coordinates = ((BringIntoViewNode) payload).getLayoutCoordinates();
                    if (coordinates != null) {
                        long size = SizeConversions.toSize(coordinates.getSize());
                        bounds = FlowLifecycles.rectOf(DelayedValue.ZERO, size);
                    }
                } else {
                    bounds = boundsHolder;
                }
                return bounds;
            }
            case 4:
                performAction();
                return Unit.INSTANCE;
            case 5:
                return checkLastPage();
            // Returns a point on the line of the dragged selection handle: x is the drag x clamped
            // between the line's left and right edges, and y is the line's vertical middle. It
            // returns UNSPECIFIED when there is no drag position, the text is missing or empty, no
            // handle is dragged, the layout is missing, or clamping moved x too far.
            case 6: {
                TextLayoutState layoutState = (TextLayoutState) owner;
                long containerSize = ((IntSizeValue) ((ChatStateHolder) payload).getValue()).packedValue;
                DelayedValue dragPosition = layoutState.getDragPosition();
                long position;
                // Only the innermost success path breaks out with a position; every other path
                // falls through to UNSPECIFIED.
                found: {
                    if (dragPosition != null) {
                        AnnotatedText text = null;
                        TextInputState inputState = layoutState.state;
                        if (inputState != null) {
                            TextRenderer renderer = inputState.textRenderer;
                            if (renderer != null) {
                                text = renderer.text;
                            }
                        }
                        if (text != null && text.length() != 0) {
                            TextSelectionPart selectionPart = (TextSelectionPart) layoutState.draggingHandle.getValue();
                            int index;
                            if (selectionPart == null) {
                                index = -1;
                            } else {
                                // Translates the dragged part into 1, 2 or 3 through the switch
                                // map; a null part gives -1, which yields UNSPECIFIED.
                                index = SelectionPartMappings.$SwitchMap$com$elvino$math$TextSelectionPart[selectionPart.ordinal()];
                            }
                            if (index != -1) {
                                int offset;
                                // Parts 1 and 2 take the selection's high offset and part 3 its
                                // end; any other mapped value throws NoWhenBranchMatchedException.
                                if (index != 1 && index != 2) {
                                    if (index != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    offset = TextSpan.getEnd(layoutState.getFieldValue().selection);
                                } else {
                                    long selection = layoutState.getFieldValue().selection;
                                    int marker = TextSpan.INIT_MARKER;
                                    // The high 32 bits of the packed selection give the offset.
                                    offset = (int) (selection >> 32);
                                }
                                TextInputState textFieldState = layoutState.state;
                                if (textFieldState != null) {
                                    LayoutResultHolder layoutResult = textFieldState.getLayoutResult();
                                    if (layoutResult != null) {
                                        LineLayout textLayout = layoutResult.value;
                                        if (textLayout != null) {
                                            TextInputState textFieldState2 = layoutState.state;
                                            if (textFieldState2 != null) {
                                                TextRenderer textRenderer = textFieldState2.textRenderer;
                                                if (textRenderer != null) {
                                                    AnnotatedText currentText = textRenderer.text;
                                                    if (currentText != null) {
                                                        // Maps the offset into the displayed text and clamps
                                                        // it to 0..length, so getLineForOffset gets an
                                                        // offset inside the current text.
                                                        int transformed = KotlinHelpers.coerceIntIn(layoutState.offsetMapping.originalToTransformed(offset), 0, currentText.length());
                                                        float x = DelayedValue.getX(dragPosition.packedValue);
                                                        int lineForOffset = textLayout.getLineForOffset(transformed);
                                                        float left = textLayout.getLineLeft(lineForOffset);
                                                        float right = textLayout.getLineRight(lineForOffset);
                                                        // Min and max allow for a line whose left edge is
                                                        // larger than its right.
                                                        float clampedX = KotlinHelpers.coerceFloatIn(x, Math.min(left, right), Math.max(left, right));
                                                        // Example: line edges 10 and 110, drag x 150, high
                                                        // half of containerSize 60: clampedX is 110, and
                                                        // |150 - 110| = 40 > 60 / 2 = 30, so the result is
                                                        // UNSPECIFIED. The halving is integer division, so
                                                        // 61 also gives 30.
                                                        if (!(Math.abs(x - clampedX) > (int) (containerSize >> 32) / 2)) {
                                                            float top = textLayout.getLineTop(lineForOffset);
                                                            // y is the top plus half the line height, that is,
                                                            // the midpoint between the line's top and bottom.
                                                            position = OffsetFactory.of(clampedX, (textLayout.getLineBottom(lineForOffset) - top) / 2 + top);
                                                            break found;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    position = DelayedValue.UNSPECIFIED;
                }
                return new DelayedValue(position);
            }
            case 7:
                performAction();
                return Unit.INSTANCE;
            case 8:
                performAction();
                return Unit.INSTANCE;
            case 10:
                performAction();
                return Unit.INSTANCE;
            case 11:
                performAction();
                return Unit.INSTANCE;
            case 12:
                performAction();
                return Unit.INSTANCE;
            case 13:
                performAction();
                return Unit.INSTANCE;
            case 14:
                performAction();
                return Unit.INSTANCE;
            // Builds a File under the application context's files directory from the store name,
            // the ".preferences_pb" suffix and the "datastore/" directory; the null checks throw
            // if the context or a name is missing.
            case 15: {
                Context applicationContext = (Context) owner;
                KotlinHelpers.checkExpressionNotNull(applicationContext, "applicationContext");
                String name = ((StoreName) payload).name;
                KotlinHelpers.checkParameterNotNull(name, "name");
                String fileName = KotlinHelpers.appendTo(".preferences_pb", name);
                KotlinHelpers.checkParameterNotNull(fileName, "fileName");
                return new File(applicationContext.getApplicationContext().getFilesDir(), KotlinHelpers.appendTo(fileName, "datastore/"));
            }
            case 16:
                performAction();
                return Unit.INSTANCE;
            case 17:
                performAction();
                return Unit.INSTANCE;
            case 18:
                return checkLastPage();
            case 19:
                performAction();
                return Unit.INSTANCE;
            case 20:
                performAction();
                return Unit.INSTANCE;
            case 21:
                performAction();
                return Unit.INSTANCE;
            case 22:
                performAction();
                return Unit.INSTANCE;
            case 23:
                performAction();
                return Unit.INSTANCE;
            case 24:
                performAction();
                return Unit.INSTANCE;
            // Applies the owner function to the source's current value and returns the function's
            // result.
            case 25:
                return ((SingleArgFunction) owner).invoke(((AnimatedColorSource) payload).getValue());
            case 26:
                performAction();
                return Unit.INSTANCE;
            case 27:
                performAction();
                return Unit.INSTANCE;
            case 28:
                performAction();
                return Unit.INSTANCE;
            // Serves kind 9 and every unlisted kind: it returns the owner producer's extras when
            // the producer exists and yields non-null, otherwise payload's
            // getDefaultViewModelCreationExtras, which is null-checked.
            default: {
                Function0 extrasProducer = (Function0) owner;
                ViewModelExtras extras;
                if (extrasProducer != null) {
                    extras = (ViewModelExtras) extrasProducer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                extras = ((androidx.activity.b) payload).getDefaultViewModelCreationExtras();
                KotlinHelpers.checkExpressionNotNull(extras, "this.defaultViewModelCreationExtras");
                return extras;
            }
        }
    }

    /**
     * Builds a kind-10 lambda with the layout node in payload and the reference in owner, the
     * slots that performAction case 10 casts.
     */
    public MultiCaseLambda(androidx.compose.ui.node.a layoutNode, TouchState configRef) {
        super(0);
        this.kind = 10;
        this.payload = layoutNode;
        this.owner = configRef;
    }

    /**
     * Runs the side-effect kinds; invoke returns Unit for every kind routed here.
     */
    public final void performAction() {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((TouchState) owner).value = NodeUtils.currentValueOf((TaskHostFragment) payload, LocalKeys.DEFAULT);
                return;
            // Skips the write when both the selection and the composition equal the holder's
            // current ones; these two are the only fields compared.
            case 4: {
                TextEditValue newValue = (TextEditValue) owner;
                long selection = newValue.selection;
                ChatStateHolder chatStateHolder = (ChatStateHolder) payload;
                if (TextSpan.equalsPacked(selection, ((TextEditValue) chatStateHolder.getValue()).selection)) {
                    TextSpan composition = ((TextEditValue) chatStateHolder.getValue()).composition;
                    if (KotlinHelpers.areEqual(newValue.composition, composition)) {
                        return;
                    }
                }
                chatStateHolder.setValue(newValue);
                return;
            }
            // Hands the focus state to the host's onFocusChanged callback.
            case 7:
                ((FocusHost) owner).onFocusChanged.invoke((FocusStateValue) payload);
                return;
            // Replaces the reference's value with the properties fetched from the focus target.
            case 8:
                ((TouchState) owner).value = ((FocusTarget) payload).fetchFocusProperties();
                return;
            // Walks the node chain from head through child links and, for each element whose kind
            // set has bit 8, applies every pointer-input node found in it or its delegates to the
            // PointerEventState held in configRef. The whole walk is skipped when the tail's
            // aggregate kind set lacks bit 8.
            case 10: {
                LayoutNodeState nodeState = ((androidx.compose.ui.node.a) payload).r0;
                TouchState configRef = (TouchState) owner;
                if ((nodeState.tail.aggregateChildKindSet & 8) != 0) {
                    for (ChainNode element = nodeState.head; element != null; element = element.child) {
                        if ((element.kindSet & 8) != 0) {
                            // Visit the node and its matching delegates, using a stack once there is more than one branch.
                            ChainNode node = element;
                            NodeVector branches = null;
                            while (node != null) {
                                if (node instanceof PointerInputNode) {
                                    PointerInputNode input = (PointerInputNode) node;
                                    // A merging node starts a new state object in configRef, so it
                                    // and any later nodes apply to that object instead of the
                                    // earlier one.
                                    if (input.shouldMergeDescendants()) {
                                        PointerEventState pointerEventState = new PointerEventState();
                                        configRef.value = pointerEventState;
                                        pointerEventState.mergingDescendants = true;
                                    }
                                    // Clearing is set on whatever state configRef holds at this
                                    // point, the caller's or one created just above.
                                    if (input.shouldClearDescendants()) {
                                        ((PointerEventState) configRef.value).clearing = true;
                                    }
                                    input.applyTo((PointerEventState) configRef.value);
                                } else if ((node.kindSet & 8) != 0 && node instanceof DelegatingChainNode) {
                                    ChainNode delegate = ((DelegatingChainNode) node).delegate;
                                    int branchCount = 0;
                                    for (; delegate != null; delegate = delegate.nextDelegate) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            // The first matching delegate becomes the next node
                                            // directly; from the second one on, both the held node
                                            // and the delegate go onto the branches stack.
                                            // Example: matching delegates A and C make node A,
                                            // then at C push A and C and clear node, so both are
                                            // popped later.
                                            if (++branchCount == 1) {
                                                node = delegate;
                                            } else {
                                                if (branches == null) {
                                                    branches = new NodeVector(new ChainNode[16]);
                                                }
                                                if (node != null) {
                                                    branches.add(node);
                                                    node = null;
                                                }
                                                branches.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one matching delegate the loop goes on with it
                                    // and leaves the stack untouched; otherwise the next node
                                    // comes from NodeUtils.pop, and the walk of this element ends
                                    // once node is null.
                                    if (branchCount == 1) {
                                        continue;
                                    }
                                }
                                node = NodeUtils.pop(branches);
                            }
                        }
                    }
                }
                return;
            }
            // Places the lookahead children and marks the subtrees of those that lost their
            // placement.
            case 11: {
                LookaheadState lookaheadState = (LookaheadState) owner;
                LayoutPassState layoutPassState = lookaheadState.layoutDelegate;
                layoutPassState.nextChildPlaceOrder = 0;
                NodeVector children = layoutPassState.layoutNode.v();
                int childCount = children.size;
                if (childCount > 0) {
                    Object[] content = children.content;
                    int index = 0;
                    do {
                        LookaheadState child = ((androidx.compose.ui.node.a) content[index]).s0.lookaheadDelegate;
                        KotlinHelpers.checkNotNull(child);
                        // Saves each child's order and resets it to MAX_VALUE before placing, so
                        // after placeChildren a child still at MAX_VALUE was not placed in this
                        // pass; measuredByParent 2 also becomes 3 here.
                        child.previousPlaceOrder = child.placeOrder;
                        child.placeOrder = Integer.MAX_VALUE;
                        if (child.measuredByParent == 2) {
                            child.measuredByParent = 3;
                        }
                    } while (++index < childCount);
                }
                // BEFORE_PLACE and AFTER_PLACE callbacks run around placeChildren.
                lookaheadState.forEachChildOwner(LayoutCallbacks.BEFORE_PLACE);
                ((LookaheadLayer) payload).getMeasureResult().placeChildren();
                NodeVector placedChildren = lookaheadState.layoutDelegate.layoutNode.v();
                int placedCount = placedChildren.size;
                if (placedCount > 0) {
                    Object[] content = placedChildren.content;
                    int index = 0;
                    do {
                        LookaheadState child = ((androidx.compose.ui.node.a) content[index]).s0.lookaheadDelegate;
                        KotlinHelpers.checkNotNull(child);
                        int previousPlaceOrder = child.previousPlaceOrder;
                        int placeOrder = child.placeOrder;
                        // Only a child that was placed before and not now is marked; one at
                        // MAX_VALUE both times is equal and left alone.
                        if (previousPlaceOrder != placeOrder && placeOrder == Integer.MAX_VALUE) {
                            child.markSubtreeNotPlaced();
                        }
                    } while (++index < placedCount);
                }
                lookaheadState.forEachChildOwner(LayoutCallbacks.AFTER_PLACE);
                return;
            }
            // Without a layer block, params.position goes to DrawUtils.place unchanged; with one,
            // the coordinator's offsetCorrection is added to each packed half before
            // placeWithLayer. Example: position (10, 20) and correction (2, 3) give (12, 23).
            case 12: {
                PainterParams params = (PainterParams) owner;
                LayoutPassState layoutPassState = (LayoutPassState) payload;
                SingleArgFunction layerBlock = params.layerBlock;
                DrawScopeImpl coordinator = layoutPassState.getOuterCoordinator();
                if (layerBlock == null) {
                    DrawUtils.place(coordinator, params.position, params.zIndex);
                } else {
                    long position = params.position;
                    float zIndex = params.zIndex;
                    long correction = coordinator.offsetCorrection;
                    int y = LongBox.getY(position);
                    coordinator.placeWithLayer(CoroutineUtils.packInts((int) (position >> 32) + (int) (correction >> 32), LongBox.getY(correction) + y), zIndex, layerBlock);
                }
                return;
            }
            case 13: {
                DrawScopeImpl drawScope = (DrawScopeImpl) owner;
                DrawStyle style = (DrawStyle) payload;
                SharedLayerScope sharedScope = DrawScopeImpl.SHARED_SCOPE;
                drawScope.drawContents(style);
                return;
            }
            // Advances the index by one and wraps at the payload array's length. Example: index 4
            // with length 5 becomes 0; an empty array throws ArithmeticException.
            case 14: {
                RingBuffer ringBuffer = (RingBuffer) (IntStateHolder) owner;
                ringBuffer.setIndex((ringBuffer.getIndex() + 1) % ((Object[]) payload).length);
                return;
            }
            // Opens the subscription screen with the view model's launch context and the AI chat
            // billing message source, and does nothing without a navigator.
            case 16: {
                AppNavigator navigator = (AppNavigator) owner;
                if (navigator != null) {
                    NavigationActions.openSubscription(navigator, ((AIChatFragmentVM) payload).settings.getLaunchContext(), SbsScreenLaunchSource.AIChatBillingMessage);
                }
                return;
            }
            // Sends NoopL0.INSTANCE only while the submitter is not busy, so calls made during a
            // busy state are dropped.
            case 17: {
                CommentSubmitter submitter = (CommentSubmitter) owner;
                SingleArgFunction callback = (SingleArgFunction) payload;
                if (!submitter.getState().isBusy()) {
                    callback.invoke(NoopL0.INSTANCE);
                }
                return;
            }
            // Starts ScrollToIndexBlock for the list state through CoroutineBuilders.launchDefault
            // in the owner's scope.
            case 19:
                CoroutineBuilders.launchDefault((TaskScope) owner, null, 0, new ScrollToIndexBlock((ScrollableListState) payload, null), 3);
                return;
            // Shows the pop-up only when both the config and the handler are present.
            case 20: {
                PopUpConfig config = ((TaskEstimationState) owner).popUpConfig;
                if (config != null) {
                    PopUpHandler handler = (PopUpFragmentRequest) payload;
                    if (handler != null) {
                        handler.show(config);
                    }
                }
                return;
            }
            // Flips the held Boolean and sets changed on the request state; the holder must hold a
            // non-null Boolean, or unboxing throws.
            case 21: {
                ChatStateHolder holder = (ChatStateHolder) owner;
                holder.setValue(!(Boolean) holder.getValue());
                ((ChatRequestState) payload).changed = true;
                return;
            }
            case 22:
                ((SingleArgFunction) owner).invoke((ParcelableModel) payload);
                return;
            // Removes the listener from the navigator's destination listeners and does nothing
            // when no navigator is available.
            case 23: {
                AppNavigator navigator = ((ChatNavigator) owner).getNavigator();
                if (navigator != null) {
                    NavigationListener listener = (NavigationListener) payload;
                    KotlinHelpers.checkParameterNotNull(listener, "listener");
                    navigator.destinationListeners.remove(listener);
                }
                return;
            }
            case 24:
                CoroutineBuilders.launchDefault((TaskScope) owner, null, 0, new EmitSignalCoroutine((AnimationUtils) payload, null), 3);
                return;
            case 26:
                ((SingleArgFunction) owner).invoke(((SelectionInfo) payload).value);
                return;
            // Calls the callback only when the field has a pending action.
            case 27: {
                SingleArgFunction onDismissCallback = (SingleArgFunction) owner;
                FieldAction2 fieldAction = ((FieldState) payload).pendingAction;
                if (fieldAction != null) {
                    onDismissCallback.invoke(fieldAction);
                }
                return;
            }
            // Serves kind 28: it casts payload to Boolean and passes it to the owner function.
            default:
                ((SingleArgFunction) owner).invoke((Boolean) payload);
                return;
        }
    }

    /**
     * Returns a Boolean for kind 5 and, through the default, kind 18.
     */
    public final Boolean checkLastPage() {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            // Sends the IME action inside a PageSelectedEvent and always reports true.
            case 5: {
                ImeActionCallback callback = ((TextInputState) owner).onImeAction;
                int imeAction = ((ImeSettings) payload).imeAction;
                callback.invoke(new PageSelectedEvent(imeAction));
                return Boolean.TRUE;
            }
            default:
                // True once the current page reaches the last index. Example: 4 items and page 3
                // give 3 >= 3, true; an empty list gives -1, so any page counts as last.
                return ((PagerScrollState) owner).getCurrentPage() >= ((GalleryState) payload).list.size() - 1;
        }
    }
}
