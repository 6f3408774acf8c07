/*
 * Folds many unrelated one-argument callbacks into one Kotlin Lambda. invoke switches on caseId
 * and casts its argument, then either does the work inline or calls a helper, which switches on
 * caseId again to pick the captured object's type. The lambda's own fields never change after
 * construction. Each caseId must be paired with the captured type its branch casts to, or the cast
 * throws ClassCastException. The helpers are meant to be reached through invoke, whose routing
 * decides which ids land in each helper's default branch.
 */
package com.elvino.math;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvino.katexview.MathView;
import com.elvino.math.data.model.utils.camera.FlashlightState;
import com.elvino.math.data.model.utils.math.LatexResponse;
import com.elvino.math.ui.chat.ChatFragmentVMNew;
import com.elvino.math.ui.chat.models.Content$AutoSolution;
import com.elvino.math.ui.components.StarsView;
import com.elvino.math.ui.draw.DrawFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shared body of several one-argument lambdas; {@code caseId} selects which one runs
 * and {@code captured} holds the value it closes over.
 */
public final class SwitchLambda extends Lambda<Object> implements UnaryFunction {
    /**
     * Each helper names one id and lets its default branch take the other ids that invoke sends
     * it. These are 27 in onIndexSelected, 18 in applyModifiers, 22 in navigateBack, 19 in
     * applyGraphicsLayer, 25 in onTextSubmitted and 13 in onError. onUriPicked's default takes
     * every id that invoke does not list.
     */
    public final int caseId;
    /**
     * Its type depends on caseId: a DiskStore for 5, a CameraCaptureController for 15 and a
     * Continuation for invoke's default.
     */
    public final Object captured;

    /**
     * Arity 1 tells Kotlin's Lambda base that this is a one-parameter function.
     */
    public SwitchLambda(Object obj, int i) {
        super(1);
        this.caseId = i;
        this.captured = obj;
    }

    public final void onIndexSelected(int index) {
        switch (this.caseId) {
            case 26:
                ItemSelectionHost itemHost = (ItemSelectionHost) this.captured;
                // Both branches launch an IndexedTask on the host's own scope. They differ only in
                // the host type and the trailing int passed to the task.
                UiHelpers.launchOnScope(itemHost, new IndexedTask(itemHost, index, 3));
                return;
            default:
                PageSelectionHost pageHost = (PageSelectionHost) this.captured;
                UiHelpers.launchOnScope(pageHost, new IndexedTask(pageHost, index, 4));
                return;
        }
    }

    public final void applyModifiers(SemanticsReceiver receiver) {
        switch (this.caseId) {
            case 0:
                // Id 0 writes the wrapped value. The default branch (id 18) stores the whole
                // payload under SemanticsKeys.key.
                SemanticsWriters.applyValue(receiver, ((SemanticsValue) this.captured).value);
                return;
            default:
                SemanticsPayload payload = (SemanticsPayload) this.captured;
                PropertyRef propertyRef = SemanticsKeys.properties[0];
                SemanticsKeys.key.setValue(receiver, payload);
                return;
        }
    }

    public final void navigateBack(NavigationScope navigationScope) {
        switch (this.caseId) {
            case 21:
                // Id 21 always navigates to the captured target. The default branch (id 22)
                // chooses between popping inside the fragment and leaving it.
                navigationScope.navigate((NavTarget) this.captured);
                return;
            default:
                FragmentHolder holder = (FragmentHolder) this.captured;
                Fragment fragment = holder.fragment();
                FragmentManager childFragmentManager;
                Integer backStackSize;
                // The size is the length of the child manager's list d, with a null list counting
                // as 0. It is null when there is no fragment or manager.
                if (fragment != null && (childFragmentManager = fragment.getChildFragmentManager()) != null) {
                    ArrayList backStack = childFragmentManager.d;
                    backStackSize = backStack != null ? backStack.size() : 0;
                } else {
                    backStackSize = null;
                }
                // Only a size above 0 pops a child entry; any other result falls through to
                // navigateUp.
                if (Comparisons.compareNullable(backStackSize, 0) > 0) {
                    // If the fragment or its manager is missing at this point, nothing happens:
                    // neither a pop nor navigateUp.
                    Fragment currentFragment = holder.fragment();
                    if (currentFragment != null) {
                        FragmentManager manager = currentFragment.getChildFragmentManager();
                        if (manager != null) {
                            manager.enqueueAction(new PopBackStackOp(manager, null, -1, 0), false);
                        }
                    }
                } else {
                    navigationScope.navigateUp();
                }
                return;
        }
    }

    public final void applyGraphicsLayer(LayerProperties layer) {
        switch (this.caseId) {
            case 4:
                // NaN marks a LayoutTransform field as unset, so id 4 copies only the fields that
                // hold a number and leaves the layer's other values as they were.
                LayoutTransform transform = (LayoutTransform) this.captured;
                // Every property that is set also marks its bit in changedFields.
                if (!Float.isNaN(transform.pivotX) || !Float.isNaN(transform.pivotY)) {
                    // If only one pivot is set, the other defaults to the centre value 0.5: pivotX
                    // NaN and pivotY 0.25 give an origin built from (0.5, 0.25).
                    long origin = androidx.compose.ui.graphics.a.h(Float.isNaN(transform.pivotX) ? 0.5f : transform.pivotX,
                            !Float.isNaN(transform.pivotY) ? transform.pivotY : 0.5f);
                    layer.changedFields |= 0x1000;
                    layer.transformOrigin = origin;
                }
                if (!Float.isNaN(transform.rotationX)) {
                    float rotationX = transform.rotationX;
                    layer.changedFields |= 0x100;
                    layer.rotationX = rotationX;
                }
                if (!Float.isNaN(transform.rotationY)) {
                    float rotationY = transform.rotationY;
                    layer.changedFields |= 0x200;
                    layer.rotationY = rotationY;
                }
                if (!Float.isNaN(transform.rotationZ)) {
                    float rotationZ = transform.rotationZ;
                    layer.changedFields |= 0x400;
                    layer.rotationZ = rotationZ;
                }
                if (!Float.isNaN(transform.translationX)) {
                    float translationX = transform.translationX;
                    layer.changedFields |= 8;
                    layer.translationX = translationX;
                }
                if (!Float.isNaN(transform.translationY)) {
                    // translationY and alpha go through setters instead of writing the field and
                    // its bit here.
                    layer.setTranslationY(transform.translationY);
                }
                if (!Float.isNaN(transform.translationZ)) {
                    // translationZ is stored as the layer's shadowElevation under bit 0x20.
                    float translationZ = transform.translationZ;
                    layer.changedFields |= 0x20;
                    layer.shadowElevation = translationZ;
                }
                if (!Float.isNaN(transform.scaleX) || !Float.isNaN(transform.scaleY)) {
                    // Setting either scale writes both, with the missing one as 1: scaleX 2 and
                    // scaleY NaN give scales 2 and 1, with bits 1 and 2 both set.
                    float scaleX = Float.isNaN(transform.scaleX) ? 1.0f : transform.scaleX;
                    layer.changedFields |= 1;
                    layer.scaleX = scaleX;
                    float scaleY = !Float.isNaN(transform.scaleY) ? transform.scaleY : 1.0f;
                    layer.changedFields |= 2;
                    layer.scaleY = scaleY;
                }
                if (!Float.isNaN(transform.alpha)) {
                    layer.setAlpha(transform.alpha);
                }
                return;
            default:
                // Id 19 reads the animation's current value each time the layer block runs, so
                // alpha follows the animation.
                layer.setAlpha(((Number) ((FloatAnimation) this.captured).currentValue()).floatValue());
                return;
        }
    }

    public final void onUriPicked(Uri uri) {
        int i = this.caseId;
        Object obj = this.captured;
        switch (i) {
            case 24:
                OutputPickerSheet sheet = (OutputPickerSheet) obj;
                // The picked URI is posted as a string under output_uri_key before the sheet is
                // dismissed. Allowing state loss means a dismissal after the host has saved its
                // state does not throw.
                FragmentResults.setResult(BundleBuilders.bundleOf(TuplesKt.to("output_uri_key", uri.toString())), sheet, OutputPickerSheet.RESULT_KEY);
                sheet.dismissAllowingStateLoss();
                return;
            default:
                // Reached through invoke's default, this branch resumes the waiting coroutine with
                // the URI string. A Continuation may be resumed only once.
                Continuation continuation = (Continuation) obj;
                continuation.resumeWith(Result.constructor_impl(uri.toString()));
                return;
        }
    }

    public final void onTextSubmitted(String str) {
        int i = this.caseId;
        Object obj = this.captured;
        switch (i) {
            case 20:
                // Id 20 sends the text to the chat view model as a SubmitTextAction and then
                // closes the sheet.
                ChatInputSheet inputSheet = (ChatInputSheet) obj;
                ((ChatFragmentVMNew) inputSheet.chatViewModel.getValue()).onAction(new SubmitTextAction(str));
                inputSheet.dismiss();
                return;
            default:
                DrawFragment drawFragment = (DrawFragment) obj;
                // Id 25 wraps the text in a LatexResponse and solves it in a coroutine tied to the
                // fragment's lifecycle scope.
                LatexResponse latexResponse = new LatexResponse(str, null, null, null, false, null, null, null, 254, null);
                PropertyRef[] properties = DrawFragment.bindingProperties;
                CoroutineLaunchers.launch(LifecycleScopes.scopeOf(drawFragment), null, 0, new SolveLatexSuspendLambda(drawFragment, latexResponse, null), 3);
                return;
        }
    }

    public final void onError(Throwable th) {
        int i = this.caseId;
        Object obj = this.captured;
        switch (i) {
            case 5:
                // Id 5 publishes a FinalState only for a real error; completion with null leaves
                // downstreamState alone.
                if (th != null) {
                    ((DiskStore) obj).downstreamState.setValue(new FinalState(th));
                }
                // The path is removed on success and on failure alike, under the static lock
                // shared by all DiskStore instances.
                synchronized (DiskStore.activeFilesLock) {
                    DiskStore.activeFiles.remove(((DiskStore) obj).getFile().getAbsolutePath());
                    Unit unit = Unit.INSTANCE;
                }
                return;
            // Ids 10 and 11 ignore the throwable and complete with null either way.
            case 10:
                ((JobHandle) ((ContainerContext) obj).handle).complete(null);
                return;
            case 11:
                ((CompletionSignal) obj).complete(null);
                return;
            default:
                // In the default branch (id 13), a null throwable means normal completion. That
                // requires the future to be done already; otherwise an IllegalArgumentException is
                // thrown.
                if (th == null) {
                    if (!((JobFuture) obj).future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    return;
                } else if (th instanceof CancellationException) {
                    ((JobFuture) obj).future.cancel(true);
                    return;
                } else {
                    // A cancellation cancels the future, with interruption allowed. Other errors
                    // are unwrapped one level: a RuntimeException caused by an IOException fails
                    // the future with the IOException, and an error with no cause is used as it
                    // is.
                    CompletableResult future = ((JobFuture) obj).future;
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        cause = th;
                    }
                    future.setException(cause);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Several ids share a helper, which tells them apart by caseId: 0/18, 4/19, 5/10/11/13,
        // 20/25, 21/22, 24/default and 26/27.
        switch (this.caseId) {
            case 0:
                applyModifiers((SemanticsReceiver) obj);
                return Unit.INSTANCE;
            case 1:
                TypefaceQuery query = (TypefaceQuery) obj;
                FontResolver fontResolver = (FontResolver) this.captured;
                // Id 1 resolves a copy of the query whose first field is null, keeping weight,
                // style, synthesis and cache key, and returns the cached result's value.
                return fontResolver.resolveCached(new TypefaceQuery(null, query.fontWeight, query.fontStyle, query.fontSynthesis, query.cacheKey)).getValue();
            case 2:
                CastHelpers.checkCast(obj);
                throw null;
            case 3:
                ((androidx.compose.ui.node.a) this.captured).X((DensityScope) obj);
                return Unit.INSTANCE;
            case 4:
                applyGraphicsLayer((LayerProperties) obj);
                return Unit.INSTANCE;
            case 5:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 6:
                ((ValueConsumer) this.captured).accept(obj);
                return Unit.INSTANCE;
            case 7:
                // Id 7 is a predicate, rebuilt on every call. It is true when the key is not
                // already a fragment key, a path key or an argument name of any query parameter:
                // with path keys [id] and query names [page], it rejects page and accepts sort.
                String key = (String) obj;
                DestinationArgs args = (DestinationArgs) this.captured;
                ArrayList pathKeys = args.pathKeys;
                Iterable<QueryParam> params = ((Map) args.queryParams.getValue()).values();
                ArrayList collectedNames = new ArrayList();
                for (QueryParam param : params) {
                    CollectionUtils.addAll(param.argumentNames, collectedNames);
                }
                ArrayList allKeys = IterableUtils.plus(collectedNames, pathKeys);
                return Boolean.valueOf(!IterableUtils.plus((List) args.fragmentKeys.getValue(), allKeys).contains(key));
            case 8:
                BackStackEntry entry = (BackStackEntry) obj;
                // Id 8 pairs the entry with the captured navigator in a new EntryAction on each
                // call.
                return new EntryAction(1, (UnitNavigator) this.captured, entry);
            case 9:
                TaggedEntry taggedEntry = (TaggedEntry) obj;
                EntryKind entryKind = (EntryKind) this.captured;
                // The kinds are compared by reference, so this is true only for entries of exactly
                // the captured kind.
                return Boolean.valueOf(taggedEntry.kind == entryKind);
            case 10:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 11:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 12:
                StashedIds stashedIds = (StashedIds) obj;
                IdSet idSet = (IdSet) this.captured;
                // Id 12 is true as soon as any stashed id is in the set; an empty id array gives
                // false.
                boolean matched = false;
                for (int id : stashedIds.ids) {
                    if (idSet.contains(id)) {
                        matched = true;
                        break;
                    }
                }
                return Boolean.valueOf(matched);
            case 13:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            // Id 14 ignores its argument and only flags the request's I/O as failed.
            case 14:
                ((RequestState) this.captured).ioFailed = true;
                return Unit.INSTANCE;
            case 15:
                Integer num = (Integer) obj;
                // Id 15 maps 1 to ENABLED and 0 to DISABLED; null or any other value leaves the
                // flashlight state unchanged.
                if (num != null && num.intValue() == 1) {
                    ((CameraCaptureController) this.captured).flashlightState.update(FlashlightState.ENABLED);
                } else if (num != null && num.intValue() == 0) {
                    ((CameraCaptureController) this.captured).flashlightState.update(FlashlightState.DISABLED);
                }
                return Unit.INSTANCE;
            case 16:
                Context context = (Context) obj;
                // Id 16 builds a view that is full width with wrap-content height (-1, -2) and not
                // touchable. It shows the solution's data list joined by LatexFormatter.
                MathView mathView = new MathView(context, null);
                Content$AutoSolution solution = (Content$AutoSolution) this.captured;
                mathView.setBackground(new ColorDrawable(androidx.compose.ui.graphics.a.r(Palette.backgroundColor)));
                mathView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                mathView.setTouchable(false);
                ArrayList dataList = solution.dataList;
                mathView.setDisplayText(LatexFormatter.join(dataList));
                return mathView;
            case 17:
                ConstraintBlock block = (ConstraintBlock) obj;
                // The NaN test is on the constant 0, so it always passes and hBias 0 is always
                // stored.
                if (!Float.isNaN(0.0f)) {
                    block.properties.put("hBias", new ConstraintNumber(0.0f));
                }
                ConstrainedRef parentRef = block.parent;
                // Start and top attach to the parent, and end attaches to the captured reference's
                // start, which places the block between the parent's start and that reference.
                VerticalLinks.linkTo(block.start, parentRef.start);
                HorizontalLinks.linkTo(block.top, parentRef.top);
                VerticalLinks.linkTo(block.end, ((ConstrainedRef) this.captured).start);
                return Unit.INSTANCE;
            case 18:
                applyModifiers((SemanticsReceiver) obj);
                return Unit.INSTANCE;
            case 19:
                applyGraphicsLayer((LayerProperties) obj);
                return Unit.INSTANCE;
            case 20:
                onTextSubmitted((String) obj);
                return Unit.INSTANCE;
            case 21:
                navigateBack((NavigationScope) obj);
                return Unit.INSTANCE;
            case 22:
                navigateBack((NavigationScope) obj);
                return Unit.INSTANCE;
            case 23:
                LayerDrawScope drawScope = (LayerDrawScope) obj;
                // The content is drawn first so that the painter, sized 34 by 34 after conversion
                // with toPx, lands on top of it.
                drawScope.drawContent();
                PainterDrawing.draw((OverlayPainter) this.captured, drawScope, SizeFactory.of(drawScope.toPx(34.0f), drawScope.toPx(34.0f)));
                return Unit.INSTANCE;
            case 24:
                onUriPicked((Uri) obj);
                return Unit.INSTANCE;
            case 25:
                onTextSubmitted((String) obj);
                return Unit.INSTANCE;
            case 26:
                onIndexSelected(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 27:
                onIndexSelected(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 28:
                Context starsContext = (Context) obj;
                StarsView starsView = new StarsView(starsContext, null, 6);
                starsView.setStarsCount(((RatingState) this.captured).starsCount);
                // Id 28 builds a display-only StarsView: pick mode is off and it shows the
                // captured star count.
                starsView.setPickMode(false);
                return starsView;
            default:
                // Every id not listed above, including any outside 0 to 28, lands here and expects
                // a Continuation as captured.
                onUriPicked((Uri) obj);
                return Unit.INSTANCE;
        }
    }
}
