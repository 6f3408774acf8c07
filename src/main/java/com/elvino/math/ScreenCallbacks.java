/*
 * Combines many unrelated one-argument callbacks into a single function object, with the
 * constructor's kind code choosing the behaviour; source and extra hold the values that branch
 * captured. invoke switches on kind, and several kinds hand off to createView, findClass,
 * onSelected or onError, which switch on kind again, so a helper's cases must match the kinds
 * invoke sends to it. The branches cover UI work such as preference writes, hiding the keyboard,
 * layout placement, drawing and navigation, and resolver work that finds nested classes, enum
 * entries, package classes and type-argument trees. Each branch casts source, extra and the
 * argument to the types it expects, so an instance built with a kind that does not match its
 * values fails with ClassCastException when called. Side-effect branches return Unit, and lookup
 * branches return the value they found, which may be null.
 */
package com.elvino.math;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.CancellationSignal;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource;
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource;
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFunnelEventKt;
import com.elvino.math.data.model.utils.storage.KeyValuePair;
import com.elvino.math.ui.ai_chat.models.AIChatAction$AIChatFieldAction$Send;
import com.elvino.math.ui.chat.models.Content$AutoSolution;
import com.elvino.math.ui.draw.DrawFragment;
import com.elvino.math.ui.ticket.model.Pick;
import com.elvino.math.ui.ticket.model.PickMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Single-argument callbacks; {@link #kind} selects the behaviour.
 */
public final class ScreenCallbacks extends Lambda<Object> implements UnaryFn {
    /**
     * The branch selector read by invoke and by every helper; any kind without its own invoke case
     * reaches the listener-unregistering default of onError.
     */
    public final int kind;
    /**
     * The second captured value, whose type depends on kind, for example the PreferenceStore for
     * kind 3 or the PopupWindow for kind 14.
     */
    public final Object extra;
    /**
     * The first captured value, cast per branch, for example the preference key for kind 3 or the
     * LazyClassMembers for kind 23.
     */
    public final Object source;

    public ScreenCallbacks(int kind, Object source, Object extra) {
        // Arity 1, matching the single-argument invoke.
        super(1);
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Builds the auto-solution view for kinds 10 and 11; both branches call the same factory and
     * differ only in the label used for the context null check.
     */
    public final FrameLayout createView(Context context) {
        int kind = this.kind;
        Object extra = this.extra;
        Object source = this.source;
        switch (kind) {
            case 10:
                Checks.paramNotNull(context, "it");
                // Kind 10 first casts source to ChatContentItem, so source must be both that type
                // and an auto-solution.
                return AppUtils.autoSolutionView((Content$AutoSolution) (ChatContentItem) source, context, (UnaryFn) extra);
            default:
                Checks.paramNotNull(context, "context");
                return AppUtils.autoSolutionView((Content$AutoSolution) source, context, (UnaryFn) extra);
        }
    }

    /**
     * Resolves a class entity by name for kinds 23 and 27 and returns null when nothing matches.
     */
    public final ClassEntity findClass(CLASSNAME name) {
        int kind = this.kind;
        Object extra = this.extra;
        ClassEntity result = null;
        Object source = this.source;
        switch (kind) {
            // Kind 23 checks three sources in priority order: real nested classes, then generated
            // nested classes, then enum entries. The first name set that contains the name decides
            // the result, so a name found in the nested set never reaches the later checks, even
            // if the finder returns null.
            case 23:
                Checks.paramNotNull(name, "name");
                LazyClassMembers members = (LazyClassMembers) source;
                boolean contains = ((Set) members.nestedClassNames.invoke()).contains(name);
                ClassEntity owner = members.ownerClass;
                if (contains) {
                    ResolverContext context = (ResolverContext) extra;
                    ClassLookup finder = ((ResolverComponents) context.components).classFinder;
                    ClassIdentity ownerId = DescriptorIds.idOf(owner);
                    // The nested id is derived from the owner's id, which must exist; notNull
                    // throws when the owner has none.
                    Checks.notNull(ownerId);
                    ClassIdentity nestedId = ownerId.nested(name);
                    JavaClassRef outerClass = members.javaClass;
                    // The request carries the outer Java class. A null result leaves the result
                    // null, and the generated and enum paths are not tried.
                    ReflectJavaClassRef javaClass = finder.find(new ClassRequest(nestedId, outerClass, 2));
                    if (javaClass != null) {
                        LazyClassEntity lazyClass = new LazyClassEntity(context, owner, javaClass, null);
                        ((ResolverCache) ((ResolverComponents) context.components).resolverCache).getClass();

                        result = lazyClass;
                    }
                } else if (((Set) members.generatedNestedNames.invoke()).contains(name)) {
                    ResolverContext context = (ResolverContext) extra;
                    DescriptorBuffer buffer = new DescriptorBuffer();
                    ((SyntheticClassGenerator) ((ResolverComponents) context.components).syntheticGenerator).generateNested(context, owner, name, buffer);
                    BuiltList built = CoroutineUtils.toBuiltList(buffer);
                    // The generator fills a buffer. No classes gives null, exactly one is
                    // returned, and two or more throw IllegalStateException listing them.
                    int count = built.count();
                    if (count != 0) {
                        if (count != 1) {
                            String s = ("Multiple classes with same name are generated: " + built).toString();
                            throw new IllegalStateException(s);
                        }
                        result = (ClassEntity) CollectionUtils.single(built);
                    }
                } else {
                    // Enum entries come from a map from name to field; a missing key leaves the
                    // result null.
                    JavaFieldRef field = (JavaFieldRef) ((Map) members.enumEntryIndex.invoke()).get(name);
                    if (field != null) {
                        ResolverContext context = (ResolverContext) extra;
                        StorageHandle storage = context.storage();
                        ScopeLambdas namesLambda = new ScopeLambdas(members, 2);
                        LockedStorage lockedStorage = (LockedStorage) storage;
                        lockedStorage.getClass();
                        LazyValue entryNames = new LazyValue(lockedStorage, namesLambda);
                        // The entry is built from the context's storage, the owner, a LazyValue
                        // wrapping the names lambda over the locked storage, the field's
                        // annotations and its source element.
                        result = EnumEntryFactory.create(context.storage(), members.ownerClass, name, entryNames, Checks.annotationsFor(context, field), ((SourceFactory) ((ResolverComponents) context.components).sourceFactory).sourceOf(field));
                    }
                }

                return result;
            // Kind 27 resolves enum entries of a deserialized class from its entry table.
            // Annotations are built from the matching proto entry, and the source is NO_SOURCE.
            default:
                Checks.paramNotNull(name, "name");
                EnumEntryTable table = (EnumEntryTable) source;
                EnumEntryProto entry = (EnumEntryProto) ((Map) table.entriesByName).get(name);
                if (entry != null) {
                    DeserializedClass deserializedClass = (DeserializedClass) extra;
                    result = EnumEntryFactory.create(deserializedClass.deserializationContext.storage(), deserializedClass, name, (NameSetValue) table.entryNames, new DeserializedAnnotations(deserializedClass.deserializationContext.storage(), new AnnotationLambdas(22, deserializedClass, entry)), SourceElements.NO_SOURCE);
                }

                return result;
        }
    }

    /**
     * Passes a selected string on for kinds 13 and 14.
     */
    public final void onSelected(String s) {
        int kind = this.kind;
        Object extra = this.extra;
        Object source = this.source;
        switch (kind) {
            // Kind 13 passes the string to the holder's callback only when one is set, then clears
            // the touch state's current value in either case.
            case 13:
                Checks.paramNotNull(s, "it");
                UnaryFn callback = ((SelectionHolder) source).scope;
                if (callback != null) {
                    callback.invoke(s);
                }
                ((TouchState) extra).current = null;
                return;
            // Kind 14 runs the callback before dismissing the popup, so the callback runs while
            // the popup has not yet been dismissed.
            default:
                Checks.paramNotNull(s, "it");
                ((UnaryFn) source).invoke(s);
                ((PopupWindow) extra).dismiss();
                return;
        }
    }

    /**
     * Cleanup for kind 2, kind 28 and every other kind; no branch reads the throwable.
     */
    public final void onError(Throwable e) {
        int kind = this.kind;
        Object extra = this.extra;
        Object source = this.source;
        switch (kind) {
            // Kind 2 cancels the platform CancellationSignal first and then the job, passing a
            // null cause.
            case 2:
                CancellationSignal cancellationSignal = (CancellationSignal) source;
                Checks.paramNotNull(cancellationSignal, "cancellationSignal");
                cancellationSignal.cancel();
                ((CoroutineJob) extra).cancelWith(null);
                return;
            // Kind 28 removes the runnable held in extra from the host's handler.
            case 28:
                ((CallbackHost) source).handler.removeCallbacks((Runnable) extra);
                return;
            // All other kinds unregister extra from the registry in source, including kinds that
            // have no case of their own in invoke.
            default:
                ((ListenerRegistry) source).unregister(extra);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Stays 1 and is read only by kind 8 as its clickable flag.
        int i = 1;
        // Starts as null; kinds 24 and 26 return it unchanged when they find nothing.
        Object output = null;
        Object extra = this.extra;
        Object source = this.source;
        switch (kind) {
            // Kind 2 ignores the argument's value but still casts it to Throwable.
            case 2:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 3: {
                String key = (String) source;
                String value = (String) obj;
                PreferenceStore store = (PreferenceStore) extra;
                store.getClass();
                Checks.paramNotNull(key, "key");
                // A null value deletes the key. Otherwise a pair built with the store's json
                // helper goes onto the store's queue, and the key is reported as changed right
                // after it is submitted.
                if (value == null) {
                    store.removeKey(key);
                } else {
                    KeyValuePair pair = new KeyValuePair(key).put(value, new StoreLambdas(store.json, 5));
                    store.queue.submit(pair);
                    store.notifyChanged(key);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                FieldAction2 fieldAction = (FieldAction2) obj;
                Checks.paramNotNull(fieldAction, "fieldAction");
                // castOrNull returns null for any FieldAction2 that is not a FieldAction, and such
                // actions are dropped with no effect.
                FieldAction action = (FieldAction) ErrorLogger.castOrNull(FieldAction.class, fieldAction);
                if (action != null) {
                    SoftKeyboard keyboard = (SoftKeyboard) source;
                    UnaryFn onAction = (UnaryFn) extra;
                    // Only the Send action hides the soft keyboard, and only when a keyboard
                    // exists. Every FieldAction is still passed to onAction, after the hide
                    // command.
                    if (Checks.equal(action, AIChatAction$AIChatFieldAction$Send.INSTANCE) && keyboard != null) {
                        ((InputSession) ((SoftKeyboardImpl) keyboard).owner.service).send(KeyboardCommand.HideKeyboard);
                    }
                    onAction.invoke(action);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int intValue = ((Number) obj).intValue();
                ((ItemCallbacks) ((ObservedState) source).getValue()).onItemChanged.invoke((Integer) extra, intValue);
                return Unit.INSTANCE;
            }
            case 6: {
                NodeCoordinates coordinates = (NodeCoordinates) obj;
                Checks.paramNotNull(coordinates, "coordinates");
                // bottom edge within 10 of the limit
                if (OffsetOps.yOf(androidx.compose.ui.layout.a.n(coordinates)) + SizeOps.heightOf(coordinates.size()) >= ((Number) ((Function0) source).invoke()).intValue() - 10) {
                    ((MutableStateRef) extra).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Places measured children at positions taken from widget frames. frameCache is
                // filled only while it is empty, so later frame changes are not seen as long as it
                // holds entries.
                PlaceScope placeScope = (PlaceScope) obj;
                LayoutMeasurer measurer = (LayoutMeasurer) source;
                List list = (List) extra;
                LinkedHashMap frames = measurer.frameCache;
                // snapshot widget frames once
                if (frames.isEmpty()) {
                    // Children whose tag is not a MeasurableItem are skipped. For the rest, the
                    // frame's left and top are refreshed from the widget's current x and y before
                    // a copy is stored under the tag.
                    for (WidgetNode widget : (ArrayList<WidgetNode>) measurer.root.children) {
                        Object tag = widget.tag;
                        if (tag instanceof MeasurableItem) {
                            FrameState frame = widget.frame;
                            WidgetNode frameWidget = frame.widget;
                            if (frameWidget != null) {
                                frame.left = frameWidget.getX();
                                frame.top = frameWidget.getY();
                                frameWidget.getX();
                                frameWidget.getY();
                                frame.copyFrom(frameWidget.frame);
                            }
                            frames.put(tag, new FrameState(frame));
                        }
                    }
                }
                int size = list.size();
                for (int i1 = 0; i1 < size; i1++) {
                    MeasurableItem item = (MeasurableItem) list.get(i1);
                    MeasurableItem match;
                    if (!frames.containsKey(item)) {
                        // fall back to an entry with the same layout id
                        Iterator iterator = ((Iterable) frames.keySet()).iterator();
                        Object next;
                        MeasurableItem candidate;
                        // The search stops at the first cached key whose layout id is non-null and
                        // equal to the item's; an item with no such key is skipped and left
                        // unplaced.
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                            candidate = (MeasurableItem) next;
                        } while (!(androidx.compose.ui.layout.a.g(candidate) != null && Checks.equal(androidx.compose.ui.layout.a.g(candidate), androidx.compose.ui.layout.a.g(item))));
                        match = (MeasurableItem) next;
                        if (match == null) {
                            continue;
                        }
                    } else {
                        match = item;
                    }
                    FrameState frame = (FrameState) frames.get(match);
                    // A missing frame or placeable stops the whole loop, not just this item, so
                    // the items after it in the list are not placed.
                    if (frame == null) {
                        break;
                    }
                    PlacedItem placed = (PlacedItem) measurer.placeables.get(match);
                    if (placed == null) {
                        break;
                    }
                    if (!frames.containsKey(item)) {
                        // An item found only through its layout id is measured again with fixed
                        // constraints equal to the matched placeable's width and height.
                        placed = item.measureWith(ConstraintOps.fixed(placed.width, placed.height));
                    }
                    long offset = IntOffsetOps.ZERO;
                    // Frames whose visibility is 8 are not placed.
                    if (frame.visibility != 8) {
                        // When all nine transform values are NaN, the child is placed plainly at
                        // zIndex 0. If any value is set, it is placed with a layer built from the
                        // frame and a zIndex of translationZ, or 0 when translationZ is NaN.
                        int defaultTransform = Float.isNaN(frame.rotationX) && Float.isNaN(frame.rotationY) && Float.isNaN(frame.rotationZ) && Float.isNaN(frame.translationX) && Float.isNaN(frame.translationY) && Float.isNaN(frame.translationZ) && Float.isNaN(frame.scaleX) && Float.isNaN(frame.scaleY) && Float.isNaN(frame.alpha) ? 1 : 0;
                        float f = 0.0f;
                        if (defaultTransform != 0) {
                            long position = PackedInts.pack(frame.left - ((int) (offset >> 32)), frame.top - IntOffsetOps.yOf(offset));
                            placeScope.getClass();
                            PlaceScope.place(placed, position, 0.0f);
                        } else {
                            LayerLambdas layer = new LayerLambdas(frame, 4);
                            int x = frame.left - ((int) (offset >> 32));
                            int y = frame.top - IntOffsetOps.yOf(offset);
                            if (!Float.isNaN(frame.translationZ)) {
                                f = frame.translationZ;
                            }
                            placeScope.getClass();
                            PlaceScope.placeWithLayer(placed, x, y, f, layer);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ChatContentItem item = (ChatContentItem) obj;
                Checks.paramNotNull(item, "it");
                BaseModifier modifier = Modifiers.EMPTY;
                // The click modifier is added only while the observed value is null; once the
                // state holds anything, the plain modifier is returned and the item cannot be
                // clicked.
                int i1 = ((ObservedState) source).getValue() != null ? 0 : i;
                UnaryFn onClick = (UnaryFn) extra;
                return i1 != 0 ? androidx.compose.foundation.a.i(modifier, false, new ClickLambdas(22, onClick, item), 7) : modifier;
            }
            case 9: {
                UnaryFn block = (UnaryFn) obj;
                Checks.paramNotNull(block, "doSafely");
                TaskScope scope = (TaskScope) source;
                ObservedState state = (ObservedState) extra;
                // Wraps the block in a SafeCallTask together with the observed state and launches
                // it on the captured scope.
                Launcher.launch(scope, null, 0, new SafeCallTask(state, block, null), 3);
                return Unit.INSTANCE;
            }
            case 10:
                return createView((Context) obj);
            case 11:
                return createView((Context) obj);
            case 12: {
                NavigationScope navigation = (NavigationScope) obj;
                Checks.paramNotNull(navigation, "$this$navigationScope");
                SbsType type = (SbsType) source;
                // The type's ordinal is mapped through a switch table. Entry 1 opens the buy-coins
                // dialog with the launch source converted to a coins source, and every other type
                // goes to the subscription screen.
                int i1 = NavWhenMappings.$SwitchMap$com$elvino$math$SbsType[type.ordinal()];
                SbsScreenLaunchSource launchSource = (SbsScreenLaunchSource) extra;
                switch (i1) {
                    case 1:
                        CoinsScreenLaunchSource coinsSource = SubscriptionFunnelEventKt.coinsLaunchSource(launchSource);
                        Checks.paramNotNull(coinsSource, "launchSource");
                        navigation.navigate(new OpenBuyCoinsDialogV2(coinsSource));
                        break;
                    default:
                        AppUiUtils.openSubscription(navigation, type, launchSource);
                        break;
                }
                return Unit.INSTANCE;
            }
            case 13:
                onSelected((String) obj);
                return Unit.INSTANCE;
            case 14:
                onSelected((String) obj);
                return Unit.INSTANCE;
            case 15: {
                PaintScope paintScope = (PaintScope) obj;
                Checks.paramNotNull(paintScope, "$this$drawBehind");
                // The fill color is read from the observed state each time this draws, so the
                // current value is always used.
                AppUtils.drawFilled(paintScope, (ShapeOutline) source, ((AnimatedColor) ((ObservedState) extra).getValue()).value, 0L, 0L, 252);
                return Unit.INSTANCE;
            }
            case 16: {
                Uri uri = (Uri) obj;
                Checks.paramNotNull(uri, "it");
                BaseFragment4 fragment = (DrawFragment) source;
                // extra must be a Pick; any other PickMode throws ClassCastException.
                Pick pick = (Pick) (PickMode) extra;
                String resultKey = pick.resultKey;
                PropertyRef[] bindingProperties = DrawFragment.bindingProperties;
                fragment.getClass();
                Pair[] pairs = new Pair[1];
                String s = uri.toString();
                pairs[0] = TuplesKt.to(pick.imageUriKey, s);
                // The picked URI is sent back as a string under the pick's image key on the pick's
                // result key, before the fragment navigates back.
                FragmentViewModels.setResult(Bundles.of(pairs), fragment, resultKey);
                fragment.navigateBack();
                return Unit.INSTANCE;
            }
            case 17: {
                ScrollHost host = (ScrollHost) obj;
                Checks.paramNotNull(host, "it");
                TaskScope scope = (TaskScope) source;
                Tag3 tag = (Tag3) extra;
                // Launches a ScrollTask for the given host and tag on the captured scope.
                Launcher.launch(scope, null, 0, new ScrollTask(host, tag, null), 3);
                return Unit.INSTANCE;
            }
            case 18: {
                DrawScope2 cacheScope = (DrawScope2) obj;
                Checks.paramNotNull(cacheScope, "$this$drawWithCache");
                // One ProgressArc is created each time the cache block runs, and every onDraw call
                // from that build shares it through the draw lambda.
                ProgressArc arc = new ProgressArc();
                Function0 first = (Function0) source;
                Function0 second = (Function0) extra;
                return cacheScope.onDraw(new DrawLambdas(29, arc, first, second));
            }
            case 19:
                // Acts only for a non-null argument; a null argument returns Unit with no effect.
                if (((ViewLifecycle) obj) != null) {
                    ResultRegistration registration = (ResultRegistration) source;
                    UnaryFn callback = (UnaryFn) extra;
                    androidx.fragment.app.q childFragmentManager = registration.fragment.getChildFragmentManager();
                    // The callback is wrapped in a ResultListener and passed to the child fragment
                    // manager together with the registration's request key and fragment.
                    ResultListener listener = new ResultListener(callback);
                    childFragmentManager.c0(registration.requestKey, registration.fragment, listener);
                }
                return Unit.INSTANCE;
            case 20: {
                LayerDrawScope layerScope = (LayerDrawScope) obj;
                Checks.paramNotNull(layerScope, "$this$onDrawWithContent");
                // The content is drawn first, so the path is painted over it on the native canvas
                // with the captured paint.
                layerScope.drawContent();
                CanvasBridge.nativeCanvas(layerScope.drawState.canvasRef.get()).drawPath((Path) source, (Paint) extra);
                return Unit.INSTANCE;
            }
            case 21: {
                ActivityResultData result = (ActivityResultData) obj;
                Checks.paramNotNull(result, "result");
                int resultCode = result.resultCode;
                // -1 is Android's RESULT_OK. A successful result passes the login request code,
                // the result code and the data to the screen's callbacks; any other code calls
                // finish on extra.
                if (resultCode == -1) {
                    ((AuthScreen) source).callbacks().handleResult(AuthRequest.Login.code(), resultCode, result.data);
                } else {
                    ((androidx.fragment.app.l) extra).finish();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                CLASSNAME accessorName = (CLASSNAME) obj;
                Checks.paramNotNull(accessorName, "accessorName");
                NamedDescriptor property = (AccessorProperty) source;
                Collection collection;
                // If the accessor name is the property's own name, only that property is returned;
                // otherwise the synthetic and regular member properties with that name are
                // combined.
                if (Checks.equal(property.getName(), accessorName)) {
                    collection = (Collection) CoroutineUtils.singletonListOf(property);
                } else {
                    LazyClassMembers members = (LazyClassMembers) extra;
                    ArrayList list = LazyClassMembers.propertiesNamed(members, accessorName);
                    collection = CollectionUtils.plus(LazyClassMembers.syntheticPropertiesNamed(members, accessorName), list);
                }
                return collection;
            }
            case 23:
                return findClass((CLASSNAME) obj);
            case 24: {
                // Resolves a class of this package by name. A request that carries a Java class is
                // loaded by name through the package finder's class loader; otherwise the Kotlin
                // class is looked up by its id.
                ClassLookupRequest request = (ClassLookupRequest) obj;
                Checks.paramNotNull(request, "request");
                LazyPackageScope packageScope = (LazyPackageScope) source;
                QualifiedName packageName = packageScope.packageNode.fqName;
                CLASSNAME name = request.name;
                ClassIdentity classId = new ClassIdentity(packageName, name);
                ResolverContext context = (ResolverContext) extra;
                JavaClassRef javaClass = request.javaClass;
                ClassLookupResult lookup;
                if (javaClass != null) {
                    ClassFinderImpl finder = (ClassFinderImpl) ((ResolverComponents) context.components).packageFinder;
                    finder.getClass();
                    String s = ((ReflectJavaClassRef) javaClass).fqName().asString();
                    Class loaded = CoroutineUtils.loadClass(finder.classLoader, s);
                    if (loaded != null) {
                        ReflectKotlinClassRef loadedRef = SharedStatics.kotlinClassFor(loaded);
                        if (loadedRef != null) {
                            lookup = new ClassLookupResult(loadedRef);
                        } else {
                            lookup = null;
                        }
                    } else {
                        lookup = null;
                    }
                } else {
                    lookup = ((ClassFinderImpl) ((ResolverComponents) context.components).packageFinder).findKotlinClass(classId);
                }
                KotlinClassRef kotlinClass;
                if (lookup != null) {
                    kotlinClass = lookup.kotlinClass;
                } else {
                    kotlinClass = null;
                }
                ClassIdentity foundId;
                if (kotlinClass != null) {
                    foundId = ((ReflectKotlinClassRef) kotlinClass).classId();
                } else {
                    foundId = null;
                }
                // A found id that is nested or local gives null at once; only top-level ids, or a
                // missing id, go on to resolution.
                if (foundId == null || !foundId.isNested() && !foundId.isLocal) {
                    AppUiUtils outcome = MissingLookup.INSTANCE;
                    if (kotlinClass != null) {
                        ReflectKotlinClassRef kotlinRef = (ReflectKotlinClassRef) kotlinClass;
                        // A header of kind CLASS is deserialized, and a resolved entity becomes
                        // the result. Any other header kind marks the lookup synthetic, which
                        // returns null without the Java fallback.
                        if (kotlinRef.header.kind == HeaderKind.CLASS) {
                            Deserializer deserializer = ((ResolverComponents) packageScope.context.components).deserializer;
                            deserializer.getClass();
                            ClassDataRef classData = deserializer.classDataOf(kotlinClass);
                            ClassEntity entity;
                            if (classData == null) {
                                entity = null;
                            } else {
                                DeserializationParts parts = deserializer.components();
                                ClassIdentity refId = kotlinRef.classId();
                                entity = parts.classes.resolve(refId, classData);
                            }
                            if (entity != null) {
                                outcome = new FoundLookup(entity);
                            }
                        } else {
                            outcome = SyntheticLookup.INSTANCE;
                        }
                    }
                    if (outcome instanceof FoundLookup) {
                        output = ((FoundLookup) outcome).found;
                    } else if (!(outcome instanceof SyntheticLookup)) {
                        if (!(outcome instanceof MissingLookup)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // A missing outcome falls back to Java: the class from the request, or
                        // else one found by classId, becomes a lazy entity only when its parent
                        // name equals this package's name. A root name or another package gives
                        // null.
                        if (javaClass == null) {
                            javaClass = ((ResolverComponents) context.components).classFinder.find(new ClassRequest(classId, null, 4));
                        }
                        QualifiedName javaName;
                        if (javaClass != null) {
                            javaName = ((ReflectJavaClassRef) javaClass).fqName();
                        } else {
                            javaName = null;
                        }
                        if (javaName != null && !javaName.isRoot()) {
                            QualifiedName parentName = javaName.parent();
                            JavaPackageNode packageNode = packageScope.packageNode;
                            if (Checks.equal(parentName, packageNode.fqName)) {
                                LazyClassEntity lazyClass = new LazyClassEntity(context, packageNode, javaClass, null);
                                ((ResolverCache) ((ResolverComponents) context.components).resolverCache).getClass();

                                output = lazyClass;
                            }
                        }
                    }
                }

                return output;
            }
            case 25: {
                int intValue = ((Number) obj).intValue();
                TypeIndexMap indexMap = (TypeIndexMap) source;
                TypeQualifier qualifier;
                // An entry in the explicit index map wins. Otherwise the positional array is used,
                // and an index outside 0..lastIndex gives NONE; with a three-element array and no
                // map entry, index 3 returns NONE.
                if (indexMap != null) {
                    Map byIndex = indexMap.byIndex;
                    if (byIndex != null) {
                        qualifier = (TypeQualifier) byIndex.get(intValue);
                        if (qualifier != null) {
                            return qualifier;
                        }
                    }
                }
                TypeQualifier[] qualifiers = (TypeQualifier[]) extra;
                if (intValue >= 0 && intValue <= ArrayOps.lastIndex(qualifiers)) {
                    qualifier = qualifiers[intValue];
                } else {
                    qualifier = TypeQualifier.NONE;
                }

                return qualifier;
            }
            case 26: {
                TypeNode node = (TypeNode) obj;
                Checks.paramNotNull(node, "it");
                EnhancementSettings settings = (EnhancementSettings) source;
                boolean skipRaw = settings.skipRaw;
                TypeRef type = node.type;
                // With skipRaw set, a type that is a raw flexible type returns null, so its
                // arguments are not walked.
                if (skipRaw) {
                    RawTypeRef raw;
                    if (type != null) {
                        TypeSystem typeSystem = (TypeSystem) extra;
                        FlexibleTypeRef flexible = typeSystem.asFlexible(type);
                        if (flexible != null) {
                            raw = typeSystem.asRaw(flexible);
                        } else {
                            raw = null;
                        }
                    } else {
                        raw = null;
                    }
                    if (raw != null) {
                        return output;
                    }
                }
                // A null type, constructor or parameter list also returns null.
                if (type != null) {
                    TypeSystem typeSystem = (TypeSystem) extra;
                    TypeCtor constructor = typeSystem.typeConstructor(type);
                    if (constructor != null) {
                        List list = typeSystem.parameters(constructor);
                        if (list != null) {
                            Iterable iterable = (Iterable) list;
                            Iterable iterable1 = (Iterable) typeSystem.arguments(type);
                            Iterator iterator = iterable.iterator();
                            Iterator iterator1 = iterable1.iterator();
                            // Parameters and arguments are paired only up to the shorter list; two
                            // parameters with one argument give one child node.
                            int min = Math.min(CollectionSizeKt.sizeOrDefault(iterable), CollectionSizeKt.sizeOrDefault(iterable1));
                            ArrayList list1 = new ArrayList<>(min);
                            // pair each type parameter with its argument
                            while (iterator.hasNext() && iterator1.hasNext()) {
                                Object next = iterator.next();
                                TypeArgumentRef argument = (TypeArgumentRef) iterator1.next();
                                TypeParamRef parameter = (TypeParamRef) next;
                                boolean star = typeSystem.isStar(argument);
                                QualifierSet qualifiers = node.qualifiers;
                                TypeNode child;
                                // A star projection gets a child with no type but the parent's
                                // qualifiers; any other argument merges the parent's qualifiers
                                // with the argument type's own annotations.
                                if (star) {
                                    child = new TypeNode(null, qualifiers, parameter);
                                } else {
                                    AnnotatedType argType = typeSystem.argType(argument);
                                    QualifierResolver resolver = ((ResolverComponents) ((ResolverContext) settings.context).components).typeQualifiers;
                                    Checks.paramNotNull(argType, "<this>");
                                    QualifierSet merged = resolver.merge(qualifiers, argType.getAnnotations());
                                    child = new TypeNode(argType, merged, parameter);
                                }
                                list1.add(child);
                            }
                            output = list1;
                        }
                    }
                }

                return output;
            }
            case 27:
                return findClass((CLASSNAME) obj);
            // Kind 28 and every remaining kind go to onError, so a non-null argument that is not a
            // Throwable throws ClassCastException.
            case 28:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            default:
                onError((Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
