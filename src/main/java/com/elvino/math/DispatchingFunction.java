/*
 * Packs many unrelated deferred actions into one Function0. invoke switches on caseId and casts
 * target, scope and extra to the types that case expects, so whoever creates it must pair a caseId
 * with matching arguments, or a ClassCastException follows when it is called. Cases 3, 4, 5, 10,
 * 15 and 17 run side effects through invokeAction and return Unit. Cases 7 to 9, 12 to 14, 16 and
 * 18 to 22 launch a coroutine on the LaunchScope in target, capturing a LifecycleHost from scope
 * and a screen or dialog from extra. The remaining cases compute and return a value.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvino.math.data.model.utils.storage.KeyValuePair;
import com.elvino.math.ui.buy_coins.BuyCoinsFragment;
import com.elvino.math.ui.buy_coins.BuyCoinsFragmentV2;
import com.elvino.math.ui.camera.CameraFragment;
import com.elvino.math.ui.create_new_task.CreateNewTaskDialog;
import com.elvino.math.ui.login.LoginMainDialogFragment;
import com.elvino.math.ui.policy.PolicyDialog;
import com.elvino.math.ui.result.recognize_fail.RecognizeFailedDialog;
import com.elvino.math.ui.solution_steps.StepsFragment;
import com.elvino.math.ui.support.SupportReasonFragment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class DispatchingFunction extends Lambda<Object> implements Function0<Object> {

    /**
     * Selects the branch in both invoke and invokeAction. Any value not listed in invoke falls to
     * its byte-parsing default, and invokeAction's default branch is the one case 17 reaches.
     */
    public final int caseId;
    /**
     * target, scope and extra have no fixed type, and each case reads them differently; for
     * example, case 10 reads them as a DialogFragment, a FragmentManager and a tag string.
     */
    public final Object target;
    public final Object scope;
    public final Object extra;

    public DispatchingFunction(int caseId, Object target, Object scope, Object extra) {
        super(0);
        this.caseId = caseId;
        this.target = target;
        this.scope = scope;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.caseId) {
            // Builds a scroll node from the layout snapshot held in target, plus a remeasurement
            // that pairs it with the list state's latest measurements.
            case 0: {
                LayoutSnapshot layoutInfo = (LayoutSnapshot) ((AnimatedColor) this.target).getValue();
                ScrollableListState listState = (ScrollableListState) this.scope;
                ScrollRemeasurement remeasurement = new ScrollRemeasurement((ScrollDelegate) listState.layoutInfoState.measurements.getValue(), layoutInfo);
                result = new ScrollableNode(listState, layoutInfo, (MeasureContext) this.extra, remeasurement);
                break;
            }
            case 1:
                // Combines two observed values with the integer produced by calling the extra
                // supplier at this moment.
                result = new LazyItemDescriptor((FourArgFunction) ((AnimatedColor) this.target).getValue(), (Function1) ((AnimatedColor) this.scope).getValue(), ((Number) ((Function0) this.extra).invoke()).intValue());
                break;
            case 2: {
                BringIntoViewHandler requester = (BringIntoViewHandler) this.target;
                // A null request leaves the result null. Otherwise the node's packed position must
                // be nonzero, so a request made before placement throws instead of computing a
                // rectangle.
                BringRequest request = BringIntoViewHandler.findRequest(requester, (NodeCoordinates) this.scope, (Function0) this.extra);
                result = null;
                if (request != null) {
                    PlacedNode node = (PlacedNode) requester.layoutNode;
                    if (IntSizeValue.equalsPacked(node.position, 0L)) {
                        throw new IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.".toString());
                    }

                    result = request.applyOffset(DelayedValue.wrap(node.calculateBringRect(node.position, request)));
                }
                break;
            }
            case 3:
                this.invokeAction();
                result = Unit.INSTANCE;
                break;
            case 4:
                this.invokeAction();
                result = Unit.INSTANCE;
                break;
            case 5:
                this.invokeAction();
                result = Unit.INSTANCE;
                break;
            case 6: {
                // Reads the pair stored under key and decrypts it with parameters built from the
                // store's cipher key. A missing key yields null rather than an exception.
                String key = (String) this.target;
                String suppliedValue = (String) ((Function0) this.scope).invoke();
                PreferenceStore store = (PreferenceStore) this.extra;
                // getClass() here only forces a NullPointerException when the store is null.
                store.getClass();
                NullChecks.checkParameter(key, "key");
                CipherParams params = new CipherParams(store.cipherKey, 2);
                KeyValuePair pair = store.keyValueStore.lookup(key);
                result = null;
                if (pair != null) {
                    result = pair.getEncryptedString(params);
                }
                break;
            }
            case 7:
                // Each launch case passes the same fixed arguments and a new lambda that captures
                // the LifecycleHost and the screen, then returns Unit.
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new BuyCoinsCollector((LifecycleHost) this.scope, null, (BuyCoinsFragment) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 8:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new BuyCoinsV2Collector((LifecycleHost) this.scope, null, (BuyCoinsFragmentV2) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 9:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new CameraPreviewSuspendLambda((LifecycleHost) this.scope, null, (CameraFragment) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 10:
                this.invokeAction();
                result = Unit.INSTANCE;
                break;
            case 11:
                // Wraps the string from scope as annotated text and styles it against the document
                // held under the key of extra.
                result = TextStyler.apply((TextStyler) this.target, new AnnotatedText((String) this.scope, null, 6), (MathDocument) ((KeyHolder) this.extra).key, true, 1012);
                break;
            case 12:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new DismissCreateTaskAction((LifecycleHost) this.scope, null, (CreateNewTaskDialog) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 13:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new CropDialogSuspendLambda((LifecycleHost) this.scope, null, (CropDialogFragment) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 14:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new RequestReviewJob((LifecycleHost) this.scope, null, (ReviewDialogHolder) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 15:
                this.invokeAction();
                result = Unit.INSTANCE;
                break;
            case 16:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new LoginFlowSuspendLambda((LifecycleHost) this.scope, null, (LoginMainDialogFragment) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 17:
                this.invokeAction();
                result = Unit.INSTANCE;
                break;
            case 18:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new PolicySuspendLambda((LifecycleHost) this.scope, null, (PolicyDialog) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 19:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new ShowRecognizeDialogSuspendLambda((LifecycleHost) this.scope, null, (RecognizeFailedDialog) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 20:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new CollectActionSuspendLambda((LifecycleHost) this.scope, null, (CollectAction) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 21:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new StepsSuspendLambda((LifecycleHost) this.scope, null, (StepsFragment) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 22:
                CoroutineLauncher.launch((LaunchScope) this.target, null, 0, new SupportSuspendLambda((LifecycleHost) this.scope, null, (SupportReasonFragment) this.extra), 3);
                result = Unit.INSTANCE;
                break;
            case 23: {
                // Resolves a supertype's classifier to the java.lang.reflect.Type that declares
                // it, so generic arguments are kept.
                TypeClassifier classifier = ((ReflectType) this.target).getReturnTypeRef().getDescriptor();
                if (!(classifier instanceof ClassSymbol)) {
                    throw new UnsupportedSuperclassException("Supertype not a class: " + classifier);
                }

                Class superClass = DescriptorMapping.toJavaClass((ClassSymbol) classifier);
                if (superClass == null) {
                    throw new UnsupportedSuperclassException("Unsupported superclass of " + (ClassRef) this.scope + ": " + classifier);
                }

                ReflectClass reflectClass = (ReflectClass) this.extra;
                // Java reports the superclass and the interfaces separately. A match on
                // getSuperclass takes getGenericSuperclass; otherwise the class's position in
                // getInterfaces picks the entry of getGenericInterfaces, which lists the same
                // interfaces in the same order.
                boolean isSuperclass = NullChecks.areEqual(reflectClass.jClass.getSuperclass(), superClass);
                Class jClass = reflectClass.jClass;
                Type genericType;
                String message;
                if (isSuperclass) {
                    genericType = jClass.getGenericSuperclass();
                    message = "{\n                      \u2026ass\n                    }";
                } else {
                    Class[] interfaces = jClass.getInterfaces();
                    NullChecks.checkExpression(interfaces, "jClass.interfaces");
                    int index = ArrayHelpers.indexOf(interfaces, superClass);
                    // A negative index means the class is neither the superclass nor a direct
                    // interface, and this is reported as unsupported.
                    if (index < 0) {
                        throw new UnsupportedSuperclassException("No superclass of " + (ClassRef) this.scope + " in Java reflection for " + classifier);
                    }

                    genericType = jClass.getGenericInterfaces()[index];
                    message = "{\n                      \u2026ex]\n                    }";
                }
                NullChecks.checkExpression(genericType, message);
                result = genericType;
                break;
            }
            default:
                // Any other caseId parses the byte stream in scope, using the config from the
                // options of the parser context in extra.
                result = ((StreamParser) ((ByteParser) this.target)).parse((ByteArrayInputStream) this.scope, ((ParserOptions) ((ParserContext) this.extra).optionsHolder.options).config);
        }

        return result;
    }

    /**
     * Runs the cases of invoke that have only side effects. It reads the same fields and returns
     * nothing, so invoke supplies Unit as the result.
     */
    public final void invokeAction() {
        switch (this.caseId) {
            case 3: {
                ((AttachedView) this.target).removeOnAttachStateChangeListener((AttachStateListener) this.scope);
                PoolingListener listener = (PoolingListener) this.extra;
                NullChecks.checkParameter(listener, "listener");
                AppUtils.getPoolingContainerListener((View) this.target).listeners.remove(listener);
                break;
            }
            case 4: {
                List tokens = (List) this.target;
                RenderState renderer = (RenderState) this.scope;
                int size = tokens.size();

                // Each token is resolved once. A token that resolves to a ResolvableNode gets its
                // string slot bound, and pending receives one entry per token, null for a token
                // that did not resolve to a node.
                for (int i = 0; i < size; ++i) {
                    Object resolved = ((Constraints2) tokens.get(i)).resolve();
                    ResolvableNode node;
                    if (resolved instanceof ResolvableNode) {
                        node = (ResolvableNode) resolved;
                    } else {
                        node = null;
                    }

                    if (node != null) {
                        RenderEngine engine = renderer.renderer;
                        engine.getClass();
                        NodeKey nodeKey = node.key;
                        String name = nodeKey.name.toString();
                        ObjectStore store = engine.store;
                        StoreValue existing = store.lookup(name);
                        // A stored value of another type counts as absent, so it is replaced by an
                        // empty StringValue before the required lookup.
                        if (!(existing instanceof StringValue)) {
                            existing = null;
                        }

                        // Create an empty entry when the key has no string value yet
                        if (existing == null) {
                            store.put(name, new StringValue(new char[0]));
                        }

                        // Reading the value back after the put means the binding holds whatever
                        // object the store now keeps under this name.
                        StoreValue required = store.getRequired(name);
                        if (!(required instanceof StringValue)) {
                            throw new MissingStoreValueException("no object found for key <" + name + ">, found [" + required.describe() + "] : " + required, store);
                        }

                        StringValue value = (StringValue) required;
                        ResolvedBinding binding = new ResolvedBinding(nodeKey.name, value);
                        node.callback.invoke(binding);
                    }

                    renderer.pending.add(node);
                }

                RenderEngine renderEngine = renderer.renderer;
                FloatIntConverter styler = (FloatIntConverter) this.extra;
                renderEngine.getClass();
                // After every token is handled, the constraint properties are applied once to the
                // shared store, together with the styler from extra.
                ConstraintSpec properties = new ConstraintSpec(17, 0);
                ConstraintFactory.apply(renderEngine.store, styler, properties);
                break;
            }
            case 5: {
                FragmentNavState state = (FragmentNavState) this.scope;
                Fragment fragment = (Fragment) this.extra;
                // Marks every back stack entry of the navigator state complete because the
                // fragment's view model is being cleared. The log line appears only when
                // FragmentManager logging is enabled at that level.
                for (StackEntry entry : (Iterable<StackEntry>) state.entries.getValue()) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared");
                    }
                    state.markTransitionComplete(entry);
                }
                break;
            }
            case 10:
                ((DialogFragment) this.target).show((FragmentManager) this.scope, (String) this.extra);
                break;
            case 15: {
                // A null position from the supplier skips the callback. A missing entry or a null
                // entry reports false.
                Integer position = (Integer) ((Function0) this.target).invoke();
                if (position != null) {
                    Function1 callback = (Function1) this.scope;

                    ImageList model = (ImageList) this.extra;

                    BoolEntry boolEntry = (BoolEntry) CollectionUtils.getOrNull(position.intValue(), model);
                    callback.invoke(CommonUtils2.booleanOrDefault(boolEntry != null ? Boolean.valueOf(boolEntry.enabled) : null, false));
                }
                break;
            }
            // Reached by case 17. It keeps each element of the list in scope whose flag at the
            // same index in the state's list is true, then sends the selection as one
            // GradesSelectedAction; for example, flags [true, false, true] over [a, b, c] select
            // [a, c].
            default: {
                Function1 callback = (Function1) this.target;
                ImageList mathModel = (ImageList) this.scope;
                ChatStateHolder stateStore = (ChatStateHolder) this.extra;
                ArrayList selected = new ArrayList();
                int index = 0;
                for (Object element : mathModel) {
                    int next = index + 1;
                    // index turns negative only after passing Integer.MAX_VALUE, and that is
                    // reported as an overflow before the flags are read at that index.
                    if (index < 0) {
                        AppUtils.throwIndexOverflow();
                        throw null;
                    }

                    if (((Boolean) ((ImageList) stateStore.getValue()).get(index)).booleanValue()) {
                        selected.add(element);
                    }

                    index = next;
                }
                callback.invoke(new GradesSelectedAction(selected));
                break;
            }
        }

    }

}
