/*
 * Gathers the app's static helpers in a companion object and exposes them to Java through
 * @JvmStatic and @JvmField. Four Play Billing wrappers turn callback calls into suspending ones.
 * Each one makes a deferred, then either reports an early failure through its callback at once or
 * queues a task with a 30000 timeout, and finally awaits the deferred. The composables for the
 * chat, expert reviews, onboarding name and pagination screens follow one pattern: open a restart
 * group, skip when the change flags show nothing changed, and register a restart lambda holding
 * the same arguments. The remaining functions are small reflection, Kotlin type, collection, cast,
 * view, theme and system-property helpers.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.ZIndexElement
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.elvino.math.ui.expert.reviews.ExpertProfileReviewsVM
import com.elvino.math.ui.main_activity.MainActivity
import com.elvino.math.utils.ImageData.ImageRes
import com.google.android.gms.internal.play_billing.zzb
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.AbstractMap
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionBase

/**
 * Holds no members of its own here; every helper sits in the companion object, so callers write
 * AppUtils.name(...) and need no instance.
 */
abstract class AppUtils(howThisTypeIsUsed: Int) : TypeUsageHolder {
    companion object {
        /**
         * Package names that findCustomTabsPackage accepts as Custom Tabs providers; a service
         * from a package not in this array is not returned there.
         */
        @JvmField
        val CUSTOM_TAB_PACKAGES = arrayOf(
            "com.android.chrome",
            "com.chrome.beta",
            "com.chrome.dev"
        )

        /**
         * One StateHolder built when the companion is initialized; every reader of this static
         * field gets that same instance.
         */
        @JvmField
        val STATE_HOLDER = StateHolder()

        /**
         * One StateObserver built when the companion is initialized and shared by every reader of
         * the field.
         */
        @JvmField
        val STATE_OBSERVER = StateObserver()

        /**
         * Cancels channel once its consumer has stopped. A null cause cancels with null. A
         * CancellationException cause is passed through unchanged. Any other cause, say an
         * IOException, is wrapped in a new CancellationException with the message "Channel was
         * consumed, consumer had failed" and the IOException as its cause. As a result, cancel
         * only ever receives null or a CancellationException.
         */
        @JvmStatic
        fun cancelConsumed(channel: ReceiveChannel, cause: Throwable?) {
            var exception: CancellationException? = null
            if (cause != null) {
                if (cause is CancellationException) {
                    exception = cause
                }
                if (exception == null) {
                    exception = CoroutineFactories.cancellationException("Channel was consumed, consumer had failed", cause)
                }
            }
            channel.cancel(exception)
        }

        /**
         * Works out how an upstream flow is buffered when it is shared: the capacity, coroutine
         * context, overflow policy and the flow to collect. A ChannelFlow whose
         * dropChannelOperators() returns a source lends its own settings and is replaced by that
         * source. Any other upstream, or a ChannelFlow that returns null there, gets the default
         * capacity, EmptyContext.INSTANCE and SUSPEND.
         */
        @JvmStatic
        fun configureSharing(upstream: Flow): SharingConfig {
            val defaultCapacity = ChannelDefaults.defaultCapacity
            // The default capacity is the larger of 1 and ChannelDefaults.defaultCapacity, minus
            // one. A default of 64 gives 63, while 0 or 1 give 0, so this value is never negative.
            var capacity = (if (1 >= defaultCapacity) 1 else defaultCapacity) - 1
            val isChannelFlow = upstream is ChannelFlow
            val suspend = BufferOverflow.SUSPEND
            if (isChannelFlow) {
                val channelFlow = upstream as ChannelFlow
                val source = channelFlow.dropChannelOperators()
                if (source != null) {
                    val overflow = channelFlow.onBufferOverflow
                    val flowCapacity = channelFlow.capacity
                    // A ChannelFlow capacity other than -3, -2 and 0 is used as is, so 10 stays
                    // 10. Otherwise the capacity becomes 0 when the overflow policy is not SUSPEND
                    // or the capacity was 0. For -3 or -2 with SUSPEND, the default worked out
                    // above is kept.
                    if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
                        capacity = flowCapacity
                    } else if (overflow != suspend || flowCapacity == 0) {
                        capacity = 0
                    }
                    val context = channelFlow.context
                    return SharingConfig(capacity, context, overflow, source)
                }
            }
            // A non-channel upstream is collected directly, with no added context and suspending
            // on overflow.
            val context = EmptyContext.INSTANCE
            return SharingConfig(capacity, context, suspend, upstream)
        }

        /**
         * Suspends until a consume call has finished and returns what the deferred holds. The
         * ConsumeCallback wraps deferred, and the await reads it. The result therefore comes from
         * whichever call reaches the callback: one of the two failure branches below, which call
         * it before the await, or, on the normal path, the queued BillingTask or its
         * ConsumeTimeoutTask.
         */
        @JvmStatic
        fun consumePurchase(client: BillingClientImpl, params: BillingParams, continuation: ConsumeContinuation): Any? {
            val deferred = CoroutineFactories.completableDeferred()
            val callback = ConsumeCallback(deferred, 21)
            val logger: BillingLogger
            val result: BillingResult
            val reason: Int
            // When the client is not ready, logs reason 2 with operation code 4 and
            // SERVICE_DISCONNECTED. It then reports that result together with params.value to the
            // callback, without queuing any work.
            if (!client.isReady()) {
                logger = client.billingLogger
                result = BillingResults.SERVICE_DISCONNECTED
                reason = 2
                logger.logFailure(CommonHelpers.billingFailureEntry(reason, 4, result))
                callback.onConsumeResponse(result, params.value)
            } else if (client.executeAsync(
                    BillingTask(client, params, callback, 3),
                    30000L,
                    ConsumeTimeoutTask(client, callback, params),
                    client.handler()
                ) == null
            ) {
                // The failure result comes from client.connectionResult() and is logged with
                // reason 25, under the same operation code 4 as the disconnected branch.
                result = client.connectionResult()
                logger = client.billingLogger
                reason = 25
                logger.logFailure(CommonHelpers.billingFailureEntry(reason, 4, result))
                callback.onConsumeResponse(result, params.value)
            }
            // When neither failure branch ran, this suspends until the queued task or its timeout
            // task calls back.
            return deferred.await(continuation)
        }

        /**
         * Delegates to java.util.concurrent.TimeUnit.convert, which truncates toward zero and
         * clamps at Long.MIN_VALUE or Long.MAX_VALUE on overflow. For example, 1500 milliseconds
         * to seconds gives 1, and Long.MAX_VALUE days to nanoseconds gives Long.MAX_VALUE.
         */
        @JvmStatic
        fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
        }

        /**
         * Builds an image loader from the builder's application context, defaults and options. Two
         * components come from BuilderLambda over the builder, with selectors 0 and 1, and a third
         * comes from DefaultFactories.callFactory. Each is wrapped in lazy, so it is created on
         * first use and reused afterwards. The component registry starts with five empty lists.
         */
        @JvmStatic
        fun createImageLoader(context: Context): ImageLoaderImpl {
            val builder = ImageLoaderBuilder(context)
            val empty = EmptyList.INSTANCE
            return ImageLoaderImpl(
                builder.applicationContext, builder.defaults,
                lazy(BuilderLambda(builder, 0)), lazy(BuilderLambda(builder, 1)), lazy(DefaultFactories.callFactory),
                ComponentRegistry(empty, empty, empty, empty, empty), builder.options
            )
        }

        /**
         * Creates a runtime implementation of an annotation interface through
         * java.lang.reflect.Proxy. Every call on the result goes to AnnotationInvocationHandler,
         * which gets the class, the element-value map, the method list and two lazy values. Being
         * lazy, each of those two values is computed at most once per proxy, on first request.
         * annotationClass must be an interface, or Proxy.newProxyInstance throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun createAnnotationInstance(annotationClass: Class<*>, map: Map<*, *>, methods: List<*>): Any {
            val hashCodeLazy = lazy(MapBoundLambda(map, 28))
            val toStringLazy = lazy(ClassMapLambda(10, annotationClass, map))
            return Proxy.newProxyInstance(
                annotationClass.classLoader, arrayOf(annotationClass),
                AnnotationInvocationHandler(annotationClass, map, toStringLazy, hashCodeLazy, methods)
            )
        }

        /**
         * Builds a continuation from block, receiver and completion; nothing here starts or
         * intercepts it. A block that is already a BaseContinuation makes its own through create.
         * Any other function is wrapped: in RestrictedLambdaContinuation when completion's context
         * is EmptyContext.INSTANCE, and otherwise in LambdaContinuation, which also keeps that
         * context.
         */
        @JvmStatic
        fun createCoroutineUnintercepted(
            receiver: Any?,
            completion: Continuation<Any?>,
            block: (Any?, Continuation<Any?>) -> Any?
        ): Continuation<*> {
            val continuation: Continuation<*>
            if (block is BaseContinuation) {
                continuation = block.create(receiver, completion)
            } else {
                val context: CoroutineContext = completion.context
                continuation = if (context === EmptyContext.INSTANCE) RestrictedLambdaContinuation(receiver, completion, block)
                else LambdaContinuation(completion, context, block, receiver)
            }
            return continuation
        }

        /**
         * Makes a KTypeImpl for a class used without type arguments, nullable or not as requested.
         * A classifier with no class descriptor raises ReflectionInternalError. A generic class
         * raises IllegalArgumentException; a class with one type parameter, for example, gives
         * "Class declares 1 type parameters, but 0 were provided."
         */
        @JvmStatic
        fun createType(classifier: KClassImpl, nullable: Boolean): KTypeImpl {
            val arguments: Iterable<*> = EmptyList.INSTANCE
            val descriptor = classifier.classDescriptor()
            if (descriptor == null) {
                val message = "Cannot create type for an unsupported classifier: " + classifier + " (" + KClassImpl::class.java.toString() +
                        ")"
                throw ReflectionInternalError(message)
            }
            val typeConstructor = descriptor.typeConstructor()
            val parameters = typeConstructor.parameters
            if (parameters.size != 0) {
                val message = "Class declares " + parameters.size + " type parameters, but 0 were provided."
                throw IllegalArgumentException(message)
            }
            // arguments is the empty list and the parameter count was checked to be zero. The loop
            // below therefore ends at once, and the simple type is built with no projections,
            // default attributes and the requested nullability.
            val attributes = TypeAttributes.EMPTY
            val shared = KTypeImpl.SHARED
            val parameters1 = typeConstructor.parameters
            val expectedSize = CollectionsHelpers.collectionSizeOrDefault(arguments)
            val projections = ArrayList<TypeProjectionImpl>(expectedSize)
            val iterator = arguments.iterator()
            var index = 0
            while (true) {
                val hasNext = iterator.hasNext()
                var type: KotlinType? = null
                if (!hasNext) {
                    break
                }
                val next = iterator.next()
                val nextIndex = index + 1
                // index counts up from 0 by one per argument, so it can only turn negative after
                // Int overflow; that case becomes an ArithmeticException.
                if (index < 0) {
                    throwIndexOverflow()
                }
                val projectionSpec = next as TypeProjectionSpec
                val projectedType = projectionSpec.type as KTypeImpl?
                if (projectedType != null) {
                    type = projectedType.type
                }
                // A null variance builds the projection from the class's own type parameter at the
                // same index. The three named variances need a non-null projected type; otherwise
                // !! throws NullPointerException.
                val projection = when (projectionSpec.variance) {
                    null -> {
                        val parameter = parameters1[index]
                        TypeProjectionImpl(parameter as TypeParameterDescriptor)
                    }
                    ProjectionVariance.INVARIANT -> TypeProjectionImpl(type!!, Variance.INVARIANT)
                    ProjectionVariance.IN -> TypeProjectionImpl(type!!, Variance.IN_VARIANCE)
                    ProjectionVariance.OUT -> TypeProjectionImpl(type!!, Variance.OUT_VARIANCE)
                }
                projections.add(projection)
                index = nextIndex
            }
            val simpleType = SharedFactories.simpleType(attributes, typeConstructor, projections, nullable, null)
            return KTypeImpl(simpleType, null)
        }

        /**
         * Joins the entries into key=value pairs separated by &, passing each side through
         * CoreHelpers.urlEncode, in the map's iteration order. An empty map gives an empty string.
         * Keys and values must be non-null Strings, or the casts throw.
         */
        @JvmStatic
        fun toQueryString(map: Map<*, *>): String {
            val builder = StringBuilder()
            for (entry in map.entries) {
                // A separator is added only once the builder already holds a pair. {a=1, b=2}
                // therefore becomes enc(a)=enc(1)&enc(b)=enc(2), with no leading or trailing &.
                if (builder.length > 0) {
                    builder.append("&")
                }
                builder.append(CoreHelpers.urlEncode(entry.key as String))
                builder.append("=")
                builder.append(CoreHelpers.urlEncode(entry.value as String))
            }
            return builder.toString()
        }

        @JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): EnumEntriesList {
            return EnumEntriesList(entries)
        }

        /**
         * Searches below view but never on view itself. Only a ViewGroup is searched: each direct
         * child, in index order, runs View.findViewById over its own subtree, and the first child
         * holding a match wins. A null or non-group view, or no match at all, gives null.
         */
        @JvmStatic
        fun findViewByIdRecursive(id: Int, view: View?): View? {
            if (view !is ViewGroup) return null
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val found = view.getChildAt(i).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        @JvmStatic
        fun probeCoroutineSuspended() {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        }

        /**
         * Returns the package of an installed Custom Tabs service listed in CUSTOM_TAB_PACKAGES,
         * or null. Matches are tried in the order queryIntentServices reports them, not in array
         * order. If several listed packages are installed, the first one the package manager
         * reports wins.
         */
        @JvmStatic
        fun findCustomTabsPackage(): String? {
            val context = SdkContext.applicationContext()
            val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
            val resolveInfos: List<ResolveInfo> = context.packageManager.queryIntentServices(serviceIntent, 0)
            val packages = CUSTOM_TAB_PACKAGES
            // The set is sized for three entries through MiscHelpers.mapCapacity and filled from
            // the array, giving hash lookups inside the loop.
            val packageSet = HashSet<String>(MiscHelpers.mapCapacity(3))
            ArrayHelpers.toCollection(packageSet, packages)
            for (info in resolveInfos) {
                val serviceInfo: ServiceInfo? = info.serviceInfo
                if (serviceInfo != null && packageSet.contains(serviceInfo.packageName)) {
                    return serviceInfo.packageName
                }
            }
            return null
        }

        /**
         * Bit 1 of mask replaces kindFilter with DescriptorKindFilter.ALL. Bit 2 passes
         * NameFilter.ACCEPT_ALL; with bit 2 clear, the name filter is null. Mask 3 applies both,
         * and mask 0 uses the given kindFilter with a null name filter.
         */
        @JvmStatic
        fun contributedDescriptors(scope: ResolutionScope, kindFilter: DescriptorKindFilter?, mask: Int): Collection<*> {
            var filter = kindFilter
            if ((mask and 1) != 0) {
                filter = DescriptorKindFilter.ALL
            }
            val nameFilter: NameFilter?
            if ((mask and 2) != 0) {
                nameFilter = NameFilter.ACCEPT_ALL
            } else {
                nameFilter = null
            }
            return scope.getContributedDescriptors(filter, nameFilter)
        }

        /**
         * Finds a method declared on clazz itself, of any visibility, through
         * Class.getDeclaredMethod; inherited methods are not found. A missing method gives null.
         * Other reflection failures, such as SecurityException, still propagate.
         */
        @JvmStatic
        fun declaredMethodOrNull(clazz: Class<*>, name: String, vararg args: Class<*>): Method? {
            var method: Method? = null
            try {
                method = clazz.getDeclaredMethod(name, *Arrays.copyOf(args, args.size))
            } catch (e: NoSuchMethodException) {
            }
            return method
        }

        /**
         * Gives the range 0 to size - 1; an empty collection gives 0..-1, which holds no index.
         */
        @JvmStatic
        fun indices(collection: Collection<*>): IndexRange {
            return IndexRange(0, collection.size - 1)
        }

        /**
         * An empty list gives -1.
         */
        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            return list.size - 1
        }

        @JvmStatic
        fun getMainActivity(fragment: Fragment): MainActivity {
            // requireActivity throws IllegalStateException when the fragment is not attached. The
            // host activity is then handed to ActivityHelpers.castTo with MainActivity's class.
            val activity: FragmentActivity = fragment.requireActivity()
            return ActivityHelpers.castTo(MainActivity::class.java, activity) as MainActivity
        }

        /**
         * Same contract as declaredMethodOrNull, but through Class.getMethod. That call sees only
         * public methods, inherited ones included, so the result is null when no public method
         * matches the name and parameter types.
         */
        @JvmStatic
        fun methodOrNull(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
            var method: Method? = null
            try {
                method = clazz.getMethod(name, *Arrays.copyOf(parameterTypes, parameterTypes.size))
            } catch (e: NoSuchMethodException) {
            }
            return method
        }

        /**
         * Returns the holder stored under the view's pooling_container_listener_holder_tag,
         * creating and storing one on the first call. Repeated calls on the same view therefore
         * share one holder until that tag is overwritten.
         */
        @JvmStatic
        fun poolingContainerListenerHolder(view: View): PoolingContainerListenerHolder {
            var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
            if (holder == null) {
                holder = PoolingContainerListenerHolder()
                view.setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }

        /**
         * Picks enter and exit transitions by the transition's ordinal. Ordinals 0 and 1 run the
         * same pair of builder calls, each with its own offsets. Ordinal 2 uses NONE on both
         * sides. Ordinal 3 joins two transitions per side with plus. Ordinal 4 builds
         * EnterTransitionImpl and ExitTransitionImpl directly from TransitionData holding a
         * SlideSpec. Any other ordinal throws NoWhenBranchMatchedException, so a new
         * ScreenTransition value needs its own branch here.
         */
        @JvmStatic
        fun contentTransform(transition: ScreenTransition): ContentTransformSpec {
            val ordinal = transition.ordinal
            val enter: EnterTransitionImpl
            val exit: ExitTransitionImpl
            val offset: Any?
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw NoWhenBranchMatchedException()
                            }
                            val enterSpec = StateHelpers.defaultAnimationSpec()
                            val enterOffset = SlideOffsets.fourthEnterOffset
                            val sharedSpec = androidx.compose.animation.c.a_2
                            val enterLambda = OffsetLambda(3, enterOffset)
                            // Enter and exit each take a fresh default animation spec and their
                            // own offset lambda (OffsetLambda selectors 3 and 5); both
                            // TransitionData calls pass the same trailing 61.
                            enter = EnterTransitionImpl(TransitionData(null, SlideSpec(enterSpec, enterLambda), null, null, false, null, 61))
                            val exitSpec = StateHelpers.defaultAnimationSpec()
                            val exitOffset = SlideOffsets.fourthExitOffset
                            val exitLambda = OffsetLambda(5, exitOffset)
                            exit = ExitTransitionImpl(TransitionData(null, SlideSpec(exitSpec, exitLambda), null, null, false, null, 61))
                        } else {
                            enter = androidx.compose.animation.c.f(SlideOffsets.thirdEnterOffset).plus(androidx.compose.animation.c.b(null, 3))
                            exit = androidx.compose.animation.c.h(SlideOffsets.thirdExitOffset).plus(androidx.compose.animation.c.c(null, 3))
                        }
                    } else {
                        enter = EnterTransitionImpl.NONE
                        exit = ExitTransitionImpl.NONE
                    }
                } else {
                    enter = androidx.compose.animation.c.e(SlideOffsets.secondEnterOffset)
                    offset = SlideOffsets.secondExitOffset
                    exit = androidx.compose.animation.c.g(offset)
                }
            } else {
                enter = androidx.compose.animation.c.e(SlideOffsets.firstEnterOffset)
                offset = SlideOffsets.firstExitOffset
                exit = androidx.compose.animation.c.g(offset)
            }
            val defaultTransform = AnimatedContentHelpers.DEFAULT
            return ContentTransformSpec(enter, exit)
        }

        @JvmStatic
        fun customTabRedirectUri(developerDefinedRedirectURI: String): String {
            val state = CoreHelpers.state
            if (CoreHelpers.hasRedirectActivity(SdkContext.applicationContext(), developerDefinedRedirectURI)) {
                return developerDefinedRedirectURI
            }
            if (CoreHelpers.hasRedirectActivity(
                    SdkContext.applicationContext(),
                    CoreHelpers.concatenate(SdkContext.applicationContext().packageName, "fbconnect://cct.")
                )
            ) {
                return CoreHelpers.concatenate(SdkContext.applicationContext().packageName, "fbconnect://cct.")
            }
            return ""
        }

        /**
         * Fragment.getViewLifecycleOwner throws IllegalStateException while the fragment has no
         * view, that is, before onCreateView or after onDestroyView. Call this only while the view
         * exists; the scope returned follows the view's lifecycle, not the fragment's.
         */
        @JvmStatic
        fun getViewLifecycleScope(fragment: Fragment): LifecycleCoroutineScopeImpl {
            val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
            return UiHelpers.lifecycleScope(viewLifecycleOwner)
        }

        /**
         * Returns a binding for layout id, using a view the activity has already prepared when
         * there is one. A prepared view in pendingInflateRequests[id] is taken out and its slot
         * set to null, so it is handed out once, and then passed to bind. With no prepared view,
         * inflate runs with a null parent and attach false. enqueueInflate(id) is called in both
         * cases, and a null binding leads to one more plain inflate.
         */
        @JvmStatic
        fun getOrInflateView(
            fragment: BaseFragment,
            id: Int,
            inflater: LayoutInflater,
            inflate: (LayoutInflater, ViewGroup?, Boolean) -> Any?,
            bind: (View) -> Any?
        ): ViewBindingBase? {
            val activity: MainActivity? = getMainActivity(fragment)
            var binding: ViewBindingBase?
            if (activity != null) {
                val pendingViews = activity.pendingInflateRequests
                val view = pendingViews[id] as View?
                pendingViews[id] = null
                activity.enqueueInflate(id)
                binding = (if (view == null) inflate(inflater, null, false) else bind(view)) as ViewBindingBase?
                if (binding != null) {
                    return binding
                }
            }
            binding = inflate(inflater, null, false) as ViewBindingBase?
            return binding
        }

        /**
         * Returns the intercepted form when continuation is an InterceptableContinuation whose
         * intercepted() gives non-null. Otherwise continuation itself comes back, so a plain
         * Continuation passes through untouched.
         */
        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            var result = continuation
            val impl: InterceptableContinuation?
            if (continuation is InterceptableContinuation) {
                impl = continuation
            } else {
                impl = null
            }
            if (impl != null) {
                val interceptedContinuation: Continuation<Any?>? = impl.intercepted()
                if (interceptedContinuation != null) {
                    result = interceptedContinuation
                }
            }
            return result
        }

        /**
         * Calls method reflectively on target, or as a static call when target is null. A non-null
         * target is cast to clazz first, which throws ClassCastException on a mismatch.
         * IllegalAccessException and InvocationTargetException both become null, so a null result
         * can mean a null return, a void method or a failure. Other exceptions, such as
         * IllegalArgumentException for wrong argument types, propagate.
         */
        @JvmStatic
        fun invokeMethod(clazz: Class<*>, target: Any?, method: Method, vararg args: Any?): Any? {
            val receiver = if (target != null) clazz.cast(target) else target
            return try {
                method.invoke(receiver, *Arrays.copyOf(args, args.size))
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        }

        /**
         * Shows the scroll-to-bottom control: visible's current value drives an animatedContent
         * whose content lambda wraps onClick. Each parameter has a three-bit slot in changed and
         * dirty starting at bit 1: visible 0xe, modifier 0x70, onClick 0x380. A slot the caller
         * already filled is kept. Otherwise composer.changed fills it with 4 for changed or 2 for
         * unchanged, which becomes 32/16 and 256/128 in the later slots.
         */
        @JvmStatic
        fun ScrollToBottomButton(
            visible: StateValue,
            modifier: UiModifier?,
            onClick: () -> Any?,
            parentComposer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(-50971595)
            // bit flags recording which parameters changed since the last composition
            var dirty: Int
            // Defaults bit 1 marks visible as defaulted, bit 2 modifier and bit 4 onClick. A
            // defaulted slot is forced to a pattern the skip test reads as unchanged; for example,
            // modifier's slot gets 0x30.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(visible)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var actualModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                actualModifier = modifier
            } else if ((changed and 0x70) == 0) {
                actualModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            } else {
                actualModifier = modifier
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            // 0x2db keeps bit 0 and, within each slot, the bits worth 2 and 8. 146 is 2 + 16 +
            // 128. Skipping therefore needs all three slots to read 2 there, bit 0 of changed to
            // be clear and composer.isSkipping() to be true.
            if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    // The EmptyModifier fallback is applied only when the body runs; on the skip
                    // path actualModifier stays as passed.
                    actualModifier = EmptyModifier.INSTANCE
                }
                AnimatedContentHelpers.animatedContent(
                    visible.getValue(), actualModifier, null, null, "ScrollToBottomButtonVisibilityAnimation", null,
                    ComposeInternals.composableLambda(composer, -753924552, InvokeLambda(onClick, 4)), composer,
                    (dirty and 0x70) or 0x186000, 44
                )
            }
            // A non-null scope receives a restart lambda holding the arguments of this pass, so
            // the call can be repeated for this scope.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = FiveArgRestartLambda(visible, actualModifier, onClick, changed, defaults, 9)
            }
        }

        /**
         * True when DescriptorChecks.isEligible passes and the descriptor's class id, as a fully
         * qualified name, is in BuiltinClassIds.CLASS_IDS. A null class id hands null to the
         * contains check.
         */
        @JvmStatic
        fun isSpecialClassDescriptor(descriptor: ClassDescriptor): Boolean {
            val classIds: LinkedHashSet<*> = BuiltinClassIds.CLASS_IDS
            if (DescriptorChecks.isEligible(descriptor)) {
                val ids: LinkedHashSet<*> = BuiltinClassIds.CLASS_IDS
                val classId = DescriptorNames.classId(descriptor)
                if (IterableHelpers.contains(ids, classId?.asSingleFqName())) {
                    return true
                }
            }
            return false
        }

        /**
         * Draws the chat header row in this order: a status item, the task id label when taskId
         * holds a value, a weighted element, then the action, timer and menu items. Each header
         * item reads its own slice of header through StateHelpers.derivedOf with a selector. The
         * action item's click wraps a GuideRequestLambda over guideRequest.
         */
        @JvmStatic
        fun ChatHeader(taskId: StateValue, guideRequest: StateValue, header: StateValue, parentComposer: UiComposer, changed: Int) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(-1229089758)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(taskId)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(guideRequest)) 32 else 16)
            }
            // Three slots are checked at once, taskId 0xe, guideRequest 0x70 and header 0x380,
            // against 146 under mask 0x2db, the same test as in ScrollToBottomButton.
            if (((if ((changed and 0x380) == 0) dirty or (if (composer.changed(header)) 256 else 128) else dirty) and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.d.g(
                    androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.a.u(
                            androidx.compose.foundation.layout.d.f(
                                androidx.compose.foundation.a.d(
                                    androidx.compose.ui.draw.a.g(
                                        UiHelpers.then(ZIndexElement(1.0F), GuideRequestLambda(guideRequest, 0, 0)), 10f, null, 30
                                    ),
                                    UiHelpers.colorResource(R.color.white, composer)
                                )
                            )
                        ), 6f
                    ), 44f
                )
                val arrangementInstance = Arrangements.INSTANCE
                val spacing = Arrangements.spacedBy(4f)
                val centerVertically = UiConstants.centerVertically
                // Layout emission pattern used by the composables below. A replaceable group opens
                // per layout. A node is started, created when composer.inserting and reused
                // otherwise. The measure policy and composition locals go through Updaters.update.
                // The compound key hash is written only when inserting or when the remembered
                // value differs. Then the content runs. The closing endGroup calls must balance
                // these opens, or the composer's group stack falls out of step.
                composer.startReplaceableGroup(693286680)
                val measurePolicy = RowPolicies.measurePolicy(spacing, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a.k(modifier)
                // Emitting a node needs an Applier; any other applier leads to the invalidApplier
                // error, with the throw after it ending the method.
                if (composer.applier !is Applier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updaters.update(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeHelpers.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                // The status, action, timer and menu items each get a derived state over header. A
                // change in one slice is read through its own selector instead of the whole header
                // value.
                AppComposables.headerStatus(StateHelpers.derivedOf(header, StatusSelector.INSTANCE, composer), composer, 0)
                val value = taskId.getValue() as Int?
                composer.startReplaceableGroup(-1456083299)
                if (value != null) {
                    TaskIdLabel(value, composer, 0)
                }
                composer.endGroup(false)
                if ((if (1.0F > 0.0) 1 else 0) == 0) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
                }
                androidx.compose.foundation.layout.a.d(LayoutWeightElement(1.0F, true), composer)
                val actionState = StateHelpers.derivedOf(header, ActionSelector.INSTANCE, composer)
                val guideLambda = GuideRequestLambda(guideRequest, 19, 1)
                AppComposables.headerAction(actionState, ClickWrapper(guideLambda), composer, 0, 0)
                AppComposables.headerTimer(StateHelpers.derivedOf(header, TimerSelector.INSTANCE, composer), composer, 0)
                AppComposables.headerMenu(StateHelpers.derivedOf(header, MenuSelector.INSTANCE, composer), composer, 0)
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = FourArgRestartLambda(taskId, guideRequest, header, changed, 9)
            }
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        /**
         * Outlined text field for a name. value is a getter invoked on each pass that runs the
         * body; its result must be a TextFieldValue, or the cast throws. onValueChange goes
         * straight to the field, and its slot is forwarded there as dirty and 0x70.
         */
        @JvmStatic
        fun NameTextField(value: () -> Any?, onValueChange: (Any?) -> Any?, parentComposer: UiComposer, changed: Int) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(-1164958536)
            val dirty0: Int
            if ((changed and 0xe) == 0) {
                dirty0 = (if (composer.changedInstance(value)) 4 else 2) or changed
            } else {
                dirty0 = changed
            }
            val dirty = if ((changed and 0x70) == 0) dirty0 or (if (composer.changedInstance(onValueChange)) 32 else 16) else dirty0
            // Two slots, value at 0xe and onValueChange at 0x70, are checked under mask 0x5b. 18
            // is 2 + 16, so both must read unchanged and bit 0 must be clear.
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val textValue = value.invoke() as TextFieldValue
                val modifier = androidx.compose.foundation.layout.d.g(
                    androidx.compose.foundation.layout.d.f(
                        androidx.compose.foundation.layout.a.s(EmptyModifier.INSTANCE, 0.0F, 40f, 0.0F, 0.0F, 13)
                    ), 46f
                )
                // shapes.small is consumed from the theme twice, once for each of the two calls
                // wrapping the modifier, together with the white and primary colors; the cursor
                // uses the primary color as well.
                val white = UiHelpers.colorResource(R.color.white, composer)
                val shapesKey = ThemeLocals.shapes
                TextFields.outlinedTextField(
                    textValue, onValueChange,
                    StateHelpers.withFocus(
                        androidx.compose.foundation.layout.a.o(
                            androidx.compose.foundation.a.e(
                                androidx.compose.foundation.a.c(modifier, white, (composer.consume(shapesKey) as ThemeShapes).small),
                                1f, UiHelpers.colorResource(R.color.primary, composer), (composer.consume(shapesKey) as ThemeShapes).small
                            ), 12f
                        ), true
                    ), false, false,
                    (composer.consume(ThemeLocals.typography) as Typography).bodySmall, null, null, false, 0, 0, null, null, null,
                    SolidColorCursor(UiHelpers.colorResource(R.color.primary, composer)), null, composer, dirty and 0x70, 0, 49112
                )
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = IntFirstRestartLambda(changed, 4, value, onValueChange)
            }
        }

        /**
         * Starts a coroutine that runs a SharingBlock over started, upstream, shared and
         * initialValue. A started value of SharedFactories.EAGERLY selects start mode 1; any other
         * value selects mode 4. The coroutine's context is UiHelpers.newCoroutineContext(scope,
         * context), and the coroutine is returned to the caller.
         */
        @JvmStatic
        fun launchSharing(
            scope: CoroutineScope,
            context: CoroutineContext,
            upstream: Flow,
            shared: SharedFlowTarget,
            started: SharingStarted,
            initialValue: Any?
        ): StandaloneCoroutine {
            val start: Int
            if (started == SharedFactories.EAGERLY) {
                start = 1
            } else {
                start = 4
            }
            val block = SharingBlock(started, upstream, shared, initialValue, null)
            val newContext = UiHelpers.newCoroutineContext(scope, context)
            val coroutine: StandaloneCoroutine
            if ((if (start == 2) 1 else 0) != 0) {
                coroutine = LazyStandaloneCoroutine(newContext, block)
            } else {
                coroutine = StandaloneCoroutine(newContext, true)
            }
            coroutine.start(start, coroutine, block)
            return coroutine
        }

        /**
         * Entry composable for the expert reviews screen. When no view model is given (defaults
         * bit 1), one is resolved from the current ViewModelStoreOwner. The state flow and the
         * paged reviews are then collected and passed to ExpertProfileReviewsContent, and a
         * remembered ScreenReadyEffect is launched with Unit as its key.
         */
        @JvmStatic
        fun ExpertProfileReviewsScreen(
            viewModel: ExpertProfileReviewsVM?,
            onScreenReady: () -> Any?,
            parentComposer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            var vm = viewModel
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(404692208)
            val vmDefault = defaults and 1
            var dirty: Int
            // A defaulted view model gets slot value 2, which the skip test below reads as
            // unchanged.
            if (vmDefault != 0) {
                dirty = changed or 2
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onScreenReady)) 32 else 16)
            }
            // Skipping also needs vmDefault == 1. A view model passed in explicitly is never
            // checked with composer.changed, so this composable does not take the skip path when a
            // caller passes one.
            if (vmDefault == 1 && (dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // When bit 0 of changed is set and the defaults are still valid, the previous
                // pass's defaults stand and the lookup below is skipped. Otherwise a missing view
                // model is resolved now.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else if (vmDefault != 0) {
                    composer.startReplaceableGroup(1729797275)
                    // With no owner in the composition, an IllegalStateException is thrown. An
                    // owner that has a default factory also supplies its creation extras; other
                    // owners use EmptyCreationExtras.EMPTY.
                    val owner = LocalViewModelOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                    val extras = if (owner is HasDefaultViewModelFactory) owner.getDefaultViewModelCreationExtras() else EmptyCreationExtras.EMPTY
                    val model = ComposeInternals.viewModel(ExpertProfileReviewsVM::class.java, owner, extras, composer)
                    composer.endGroup(false)
                    vm = model as ExpertProfileReviewsVM
                }
                composer.endDefaults()
                // vm!! requires that a view model was either passed in or resolved above.
                val state = StateFlows.collectAsState(vm!!.state, composer)
                val reviews = PagingCompose.collectAsLazyPagingItems(vm.reviews, composer)
                val value = state.getValue() as ReviewsUiState
                val stability = LazyPagingItems.STABILITY
                ExpertProfileReviewsContent(value, reviews, composer, 64)
                val unit = Unit
                composer.startReplaceableGroup(1157296644)
                // The effect object is rebuilt only on the first composition or when onScreenReady
                // changes; otherwise the remembered one is reused.
                val readyChanged = composer.changed(onScreenReady)
                var effect = composer.rememberedValue()
                if (readyChanged || effect === UiConstants.EMPTY) {
                    effect = ScreenReadyEffect(onScreenReady, null)
                    composer.updateRememberedValue(effect)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                Effects.launchedEffect(unit, effect as (Any?, Any?) -> Any?, composer)
            }
            // The restart lambda keeps the resolved view model, so a restart from this scope
            // passes it in explicitly.
            val finalVm = vm
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = DefaultsRestartLambda(finalVm, onScreenReady, changed, defaults, 11)
            }
        }

        /**
         * Collections.singletonList gives an immutable one-element list that accepts null; its
         * mutators throw UnsupportedOperationException.
         */
        @JvmStatic
        fun singletonListOf(element: Any?): List<*> {
            val list = Collections.singletonList(element)
            return list
        }

        /**
         * Lays out the reviews screen: a box holding a column with the toolbar and the review list
         * section. The snackbar host is emitted after the column, using the box scope.
         */
        @JvmStatic
        fun ExpertProfileReviewsContent(uiState: ReviewsUiState, reviews: LazyPagingItems, parentComposer: UiComposer, changed: Int) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(1217771676)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(reviews)) 32 else 16)
            }
            // uiState at 0xe and reviews at 0x70 are checked under mask 0x5b against 18 (2 + 16).
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(733328855)
                val base = EmptyModifier.INSTANCE
                val boxPolicy = BoxPolicies.measurePolicy(UiConstants.topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a.k(base)
                // validApplier is computed once and checked again before the inner column's node
                // is emitted.
                val validApplier = composer.applier is Applier
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updaters.update(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                Updaters.update(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeHelpers.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b.a
                val background = androidx.compose.foundation.a.d(
                    androidx.compose.foundation.layout.d.c,
                    UiHelpers.colorResource(R.color.bg_gray_1, composer)
                )
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, UiConstants.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap()
                val columnContent = androidx.compose.ui.layout.a.k(background)
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(composer, columnPolicy, setMeasurePolicy)
                Updaters.update(composer, columnLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    NodeHelpers.updateCompoundKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                NodeHelpers.invokeContent(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
                val columnScope = ColumnScopeImpl.INSTANCE
                val toolbar = uiState.toolbar
                // ZIndexElement(1.0F) raises the toolbar's z-index; it receives uiState.toolbar,
                // the white color and 10f.
                AppComposables.toolbar(
                    ZIndexElement(1.0F), null, toolbar, UiHelpers.colorResource(R.color.white, composer), 10f, null,
                    composer, 24582, 34
                )
                val text = uiState.text
                val image = uiState.image
                val stability = LazyPagingItems.STABILITY
                // Both children take reviews as their second parameter, so this call's reviews
                // slot (dirty and 0x70) is passed on as is. The constant 0x46 sets bits 1 and 2 in
                // the first slot and bit 6 in the reviews slot. Bit 6 lies inside both children's
                // skip masks (0x16db and 0x5b) where 0 is expected, so neither child skips when
                // called from here.
                val childChanged = (dirty and 0x70) or 0x46
                ReviewsListSection(columnScope, reviews, text, image, composer, childChanged)
                GroupHelpers.endGroups(composer, false, true, false, false)
                ReviewsSnackbarHost(boxScope, reviews, composer, childChanged)
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = TwoArgRestartLambda(uiState, reviews, changed, 28)
            }
        }

        /**
         * No arguments give the shared EmptyList.INSTANCE; otherwise the array is wrapped by
         * ArrayHelpers.asList.
         */
        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<*> {
            return if (elements.size > 0) ArrayHelpers.asList(elements) else EmptyList.INSTANCE
        }

        /**
         * Page selector row: optional previous and next arrows around one PaginationItem per entry
         * in pages, all sending clicks to onAction. Defaults bits pick fallbacks for omitted
         * arguments: 1 gives an empty PageList, 2 hideArrows false, 4 isLastPage false, 8
         * isFirstPage false and 0x10 NoOpAction.INSTANCE.
         */
        @JvmStatic
        fun PaginationBar(
            pages: PageList?,
            hideArrows: Boolean,
            isLastPage: Boolean,
            isFirstPage: Boolean,
            onAction: ((Any?) -> Any?)?,
            parentComposer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            var hide = hideArrows
            var last = isLastPage
            var first = isFirstPage
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(1452820532)
            var items: PageList?
            var dirty: Int
            // pages' slot is checked with composer.changed only when pages is not defaulted; a
            // defaulted pages is marked 2.
            if ((changed and 0xe) == 0) {
                val pagesBits: Int
                if ((defaults and 1) == 0) {
                    items = pages
                    if (composer.changed(pages)) {
                        pagesBits = 4
                    } else {
                        pagesBits = 2
                    }
                } else {
                    items = pages
                    pagesBits = 2
                }
                dirty = pagesBits or changed
            } else {
                items = pages
                dirty = changed
            }
            val hideDefault = defaults and 2
            if (hideDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(hide)) 32 else 16)
            }
            val lastDefault = defaults and 4
            if (lastDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(last)) 256 else 128)
            }
            val firstDefault = defaults and 8
            if (firstDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(first)) 2048 else 1024)
            }
            val actionDefault = defaults and 0x10
            var action: ((Any?) -> Any?)?
            if (actionDefault != 0) {
                dirty = dirty or 0x6000
                action = onAction
            } else if ((0xe000 and changed) == 0) {
                action = onAction
                dirty = dirty or (if (composer.changedInstance(onAction)) 16384 else 8192)
            } else {
                action = onAction
            }
            // Five slots (0xe, 0x70, 0x380, 0x1c00, 0xe000) are checked under mask 0xb6db. 9362 is
            // 2 + 16 + 128 + 1024 + 8192, so every argument must read unchanged before the row is
            // skipped.
            if ((0xb6db and dirty) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // When bit 0 of changed is set and the defaults are valid, the previous pass's
                // defaults stand and the fallbacks are not applied again. Either way, pages' slot
                // bits are cleared when pages was defaulted.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 1) != 0) {
                        dirty = dirty and 0xe.inv()
                    }
                } else {
                    if ((defaults and 1) != 0) {
                        // An omitted pages becomes an empty PageList, so the row draws arrows only
                        // (unless hidden).
                        items = PageList(EmptyList.INSTANCE)
                        dirty = dirty and 0xe.inv()
                    }
                    if (hideDefault != 0) {
                        hide = false
                    }
                    if (lastDefault != 0) {
                        last = false
                    }
                    if (firstDefault != 0) {
                        first = false
                    }
                    if (actionDefault != 0) {
                        action = NoOpAction.INSTANCE
                    }
                }
                composer.endDefaults()
                val lineColor = UiHelpers.colorResource(R.color.line_grey, composer)
                val base = EmptyModifier.INSTANCE
                val background = androidx.compose.foundation.a.d(
                    androidx.compose.foundation.layout.d.f(base),
                    UiHelpers.colorResource(R.color.bg_gray_1, composer)
                )
                val lineColorValue = ColorValue(lineColor)
                composer.startReplaceableGroup(1157296644)
                // The line-drawing lambda is keyed on the line color: a color change builds a new
                // one, and other recompositions reuse it.
                val colorChanged = composer.changed(lineColorValue)
                var drawLine = composer.rememberedValue()
                val empty = UiConstants.EMPTY
                if (colorChanged || drawLine === empty) {
                    drawLine = LineDrawLambda(lineColor, 7)
                    composer.updateRememberedValue(drawLine)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val rowModifier = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.layout.a.q(
                        androidx.compose.ui.draw.a.e(background, drawLine as (Any?) -> Any?), 5f, 0.0F, 2
                    )
                )
                val centerVertically = UiConstants.centerVertically
                val arrangementInstance = Arrangements.INSTANCE
                // With hideArrows the page items are centered; with arrows the row is arranged
                // from the start.
                val arrangement = if (hide) Arrangements.rowCenter else Arrangements.rowStart
                composer.startReplaceableGroup(693286680)
                val measurePolicy = RowPolicies.measurePolicy(arrangement, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a.k(rowModifier)
                if (composer.applier !is Applier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updaters.update(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                GroupHelpers.invokeContentAndStartGroup(0, content, SkippableUpdater(composer), composer, 2058660585, -1656076056)
                // Previous arrow: the same drawable as Next, drawn with an extra layer block,
                // SharedLambdas.MIRROR_LAYER, and disabled on the first page. Its modifier is
                // remembered once with no key, since nothing it uses changes.
                if (!hide) {
                    val res = ImageRes(R.drawable.ic_arrow_right_purple)
                    val pageAction = PageAction.Previous
                    val enabled = !first
                    composer.startReplaceableGroup(-492369756)
                    var arrowModifier = composer.rememberedValue()
                    if (arrowModifier === empty) {
                        arrowModifier = androidx.compose.foundation.layout.d.k(
                            androidx.compose.foundation.layout.a.o(
                                androidx.compose.ui.graphics.a.l(base, SharedLambdas.MIRROR_LAYER), 9f
                            ), 26f
                        )
                        composer.updateRememberedValue(arrowModifier)
                    }
                    composer.endGroup(false)
                    val itemModifier = arrowModifier as UiModifier
                    // (dirty shr 9) and 0x70 moves onAction's slot from 0xe000 down to
                    // PaginationItem's second slot. An unchanged flag 0x2000 becomes 0x10, and a
                    // changed 0x4000 becomes 0x20. The item itself gets no flags, so
                    // PaginationItem compares it.
                    PaginationItem(PageItem(res, itemModifier, pageAction, enabled), action, composer, (dirty shr 9) and 0x70)
                }
                composer.endGroup(false)
                composer.startReplaceableGroup(-1656075450)
                @Suppress("UNCHECKED_CAST")
                for (page in items as Iterable<PageItem>) {
                    PaginationItem(page, action, composer, (dirty shr 9) and 0x70)
                }
                composer.endGroup(false)
                composer.startReplaceableGroup(-720612689)
                if (!hide) {
                    val res = ImageRes(R.drawable.ic_arrow_right_purple)
                    val pageAction = PageAction.Next
                    // Next arrow: disabled on the last page, and its remembered modifier has no
                    // mirror layer.
                    val enabled = !last
                    composer.startReplaceableGroup(-492369756)
                    var arrowModifier = composer.rememberedValue()
                    if (arrowModifier === empty) {
                        arrowModifier = androidx.compose.foundation.layout.d.k(
                            androidx.compose.foundation.layout.a.o(base, 9f), 26f
                        )
                        composer.updateRememberedValue(arrowModifier)
                    }
                    composer.endGroup(false)
                    val itemModifier = arrowModifier as UiModifier
                    PaginationItem(PageItem(res, itemModifier, pageAction, enabled), action, composer, (dirty shr 9) and 0x70)
                }
                GroupHelpers.endGroups(composer, false, false, true, false)
                composer.endGroup(false)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // A restart uses the resolved fallbacks (items, hide, last, first, action) with
                // the original changed and defaults.
                recomposeScope.updateScope = PaginationRestartLambda(items, hide, last, first, action, changed, defaults)
            }
        }

        /**
         * Null gives EmptyList.INSTANCE; any other value gives a one-element immutable list.
         */
        @JvmStatic
        fun listOfNotNull(element: Any?): List<*> {
            return if (element != null) singletonListOf(element) else EmptyList.INSTANCE
        }

        /**
         * One page button: the item's image tinted primary when item.enabled and text color
         * otherwise, shaped with RoundedShapes.CIRCLE, padded by 5f on both sides of the
         * click-wrapping call, with item.modifier appended last.
         */
        @JvmStatic
        fun PaginationItem(item: PageItem, onAction: ((Any?) -> Any?)?, parentComposer: UiComposer, changed: Int) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(-1479798875)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(item)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // item at 0xe and onAction at 0x70 are checked under mask 0x5b against 18.
            if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInstance(onAction)) 32 else 16) else dirty) and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val image = item.image
                val base = EmptyModifier.INSTANCE
                val padding = 5f
                val clipped = androidx.compose.ui.draw.a.a(androidx.compose.foundation.layout.a.o(base, padding), RoundedShapes.CIRCLE)
                composer.startReplaceableGroup(511388516)
                // The click lambda pairs onAction with item and is rebuilt when either one
                // changes, so onAction receives the current item.
                val inputsChanged = composer.changed(onAction) or composer.changed(item)
                var click = composer.rememberedValue()
                if (inputsChanged || click === UiConstants.EMPTY) {
                    click = PairLambda(26, onAction, item)
                    composer.updateRememberedValue(click)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val onClick = click as () -> Any?
                val enabled = item.enabled
                val itemModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.a.i(clipped, enabled, onClick, 6), padding
                ).then(item.modifier)
                val color = UiHelpers.colorResource(if (enabled) R.color.primary else R.color.text, composer)
                Images.image(image, itemModifier, null, ColorValue(color), composer, 0, 4)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = TwoArgRestartLambda(item, onAction, changed, 22)
            }
        }

        /**
         * No elements give a new empty ArrayList; otherwise a new ArrayList is built from the
         * elements through ArrayAsCollection.
         */
        @JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, true))
        }

        /**
         * Chat screen body drawn in a box. A column holds ChatHeader and the message list. Below
         * it, a scroll-to-bottom button sits at bottom end and the bottom bar at bottom center;
         * both are moved by layer blocks built from the shared offset state. state supplies each
         * part's slice through derivedOf selectors, the bottom mode drives a named transition, and
         * a remembered coroutine scope backs the scroll-to-bottom lambda.
         */
        @JvmStatic
        fun ChatContent(
            scope: BoxScope,
            items: LazyPagingItems,
            state: StateValue,
            guideRequest: StateValue,
            listState: LazyListState,
            modifier: UiModifier?,
            onAction: (Any?) -> Any?,
            parentComposer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(-110368999)
            var dirty: Int
            // scope's default flag is the sign bit of defaults (Int.MIN_VALUE). Bits 1 through
            // 0x20 cover items, state, guideRequest, listState, modifier and onAction, in that
            // order.
            if ((defaults and Int.MIN_VALUE) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 1) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(items)) 32 else 16)
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(state)) 256 else 128)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(guideRequest)) 2048 else 1024)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changed(listState)) 16384 else 8192)
            }
            val modifierDefault = defaults and 0x10
            var actualModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30000
                actualModifier = modifier
            } else if ((0x70000 and changed) == 0) {
                actualModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 131072 else 65536)
            } else {
                actualModifier = modifier
            }
            val actionBits: Int
            if ((defaults and 0x20) != 0) {
                actionBits = 1572864
                dirty = dirty or actionBits
            } else if ((0x380000 and changed) == 0) {
                actionBits = if (composer.changedInstance(onAction)) 1048576 else 524288
                dirty = dirty or actionBits
            }
            // Seven slots are checked under mask 0x2db6db. 599186 is 0x92492, which is value 2 in
            // each of the seven slots, so nothing may have changed before skipping.
            if ((0x2db6db and dirty) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val base = EmptyModifier.INSTANCE
                if (modifierDefault != 0) {
                    actualModifier = base
                }
                // offset is a float state starting at 0. It is passed to the message list, and
                // both layer blocks below are keyed on it.
                val offset = StateHelpers.mutableStateOf(0.0F, composer)
                // The transition follows bottom.mode of the current ChatState. It also feeds the
                // input-visibility lambda and the bottom bar.
                val transition = TransitionHelpers.updateTransition(
                    (state.getValue() as ChatState).bottom.mode, "ChatBottomStateTransition", composer, 48, 0
                )
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                val empty = UiConstants.EMPTY
                if (remembered === empty) {
                    // Remembered with no key, so it is built once per composition position and
                    // reused.
                    remembered = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.a.l(base))
                    composer.updateRememberedValue(remembered)
                }
                composer.endGroup(false)
                val insetsModifier = remembered as UiModifier
                // Remembers, once, a ScopeHolder wrapping Effects.compositionScope(composer); its
                // scope backs the scroll-to-bottom lambda.
                var scopeHolder = NodeHelpers.rememberedAfterGroups(composer, 773894976, -492369756)
                if (scopeHolder === empty) {
                    val compositionScope = Effects.compositionScope(composer)
                    val holder = ScopeHolder(compositionScope)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                composer.endGroup(false)
                val coroutineScope = (scopeHolder as ScopeHolder).scope
                composer.endGroup(false)
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, UiConstants.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a.k(actualModifier)
                val columnChanged = (((((((dirty shr 15) and 0xe) shl 3) and 0x70) shl 9) and 0x1c00) or 6)
                if (composer.applier !is Applier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updaters.update(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeHelpers.invokeContent((columnChanged shr 3) and 0x70, content, SkippableUpdater(composer), composer, 2058660585)
                val columnScope = ColumnScopeImpl.INSTANCE
                val taskIdSelector = TaskIdSelector.INSTANCE
                val shifted = dirty shr 6
                val taskId = StateHelpers.derivedOf(state, taskIdSelector, composer)
                val header = StateHelpers.derivedOf(state, HeaderSelector.INSTANCE, composer)
                // (dirty shr 6) and 0x70 moves guideRequest's slot from 0x1c00 into ChatHeader's
                // second slot; a changed flag 0x800 becomes 0x20. ChatHeader's other two arguments
                // are derived here and get no flags.
                val headerChanged = shifted and 0x70
                ChatHeader(taskId, guideRequest, header, composer, headerChanged)
                val messages = StateHelpers.derivedOf(state, SharedLambdas.MESSAGES_SELECTOR, composer)
                val listStateValue = StateHelpers.derivedOf(state, ListStateSelector.INSTANCE, composer)
                val listModifier = LayoutHelpers.weight(columnScope, insetsModifier, 1.0F)
                composer.startReplaceableGroup(1157296644)
                val transitionChanged = composer.changed(transition)
                var visibilityLambda = composer.rememberedValue()
                // The visibility lambda reads the transition and is rebuilt only when the
                // transition object changes.
                if (transitionChanged || visibilityLambda === empty) {
                    visibilityLambda = TransitionLambda(transition, 1)
                    composer.updateRememberedValue(visibilityLambda)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val isInputVisible = visibilityLambda as () -> Any?
                val stability = LazyPagingItems.STABILITY
                val shiftedLeft = dirty shl 9
                // Flags move slot for slot. guideRequest stays in 0x1c00. items goes from 0x70 to
                // 0xe000 through shl 9, listState from 0xe000 to 0x1c00000 through shl 9, and
                // onAction from 0x380000 to 0xe000000 through shl 6. These match their positions
                // in chatMessages' parameter list.
                CommonHelpers.chatMessages(
                    messages, listStateValue, offset, guideRequest, items, isInputVisible, listModifier, listState, onAction, composer,
                    (dirty and 0x1c00) or 0x8000 or (shiftedLeft and 0xe000) or (shiftedLeft and 0x1c00000) or ((dirty shl 6) and 0xe000000),
                    0
                )
                GroupHelpers.endGroups(composer, false, true, false, false)
                val showScrollButton = StateHelpers.mutableStateOf(false, composer)
                val unit = Unit
                composer.startReplaceableGroup(511388516)
                // The scroll effect is rebuilt when listState or showScrollButton changes.
                val effectChanged = composer.changed(listState) or composer.changed(showScrollButton)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = ScrollEffect(listState, showScrollButton, null)
                    composer.updateRememberedValue(effect)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                Effects.launchedEffect(unit, effect as (Any?, Any?) -> Any?, composer)
                // With zero inputs the loop finds no change, so the scroll-to-bottom lambda over
                // coroutineScope and listState is created once and kept for this composition
                // position.
                val inputs = arrayOfNulls<Any>(0)
                composer.startReplaceableGroup(-1570851820)
                val inputsCopy = Arrays.copyOf(inputs, 0)
                composer.startReplaceableGroup(-568225417)
                var inputsChanged = false
                for (input in inputsCopy) {
                    inputsChanged = inputsChanged or composer.changed(input)
                }
                var scrollToBottom = composer.rememberedValue()
                if (inputsChanged || scrollToBottom === empty) {
                    scrollToBottom = PairLambda(19, coroutineScope, listState)
                    composer.updateRememberedValue(scrollToBottom)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val onScrollToBottom = scrollToBottom as () -> Any?
                composer.endGroup(false)
                val buttonModifier = scope.align(insetsModifier, UiConstants.bottomEnd)
                composer.startReplaceableGroup(1157296644)
                val offsetChanged = composer.changed(offset)
                val rememberedButtonLayer = composer.rememberedValue()
                // Layer blocks are keyed on offset; selectors 5 and 6 give the button and the bar
                // separate blocks.
                val buttonLayer = if (offsetChanged || rememberedButtonLayer === empty) RememberHelpers.rememberLayerBlock(offset, 5, composer) else rememberedButtonLayer
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                ScrollToBottomButton(
                    showScrollButton, androidx.compose.ui.graphics.a.l(buttonModifier, buttonLayer as (Any?) -> Any?),
                    onScrollToBottom, composer, 0, 0
                )
                val bottomBar = StateHelpers.derivedOf(state, BottomBarSelector.INSTANCE, composer)
                val barModifier = scope.align(insetsModifier, UiConstants.bottomCenter)
                composer.startReplaceableGroup(1157296644)
                val barOffsetChanged = composer.changed(offset)
                val rememberedBarLayer = composer.rememberedValue()
                val barLayer = if (barOffsetChanged || rememberedBarLayer === empty) RememberHelpers.rememberLayerBlock(offset, 6, composer) else rememberedBarLayer
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val layerBlock = barLayer as (Any?) -> Any?
                ChatInputs.chatBottomBar(
                    bottomBar, guideRequest, transition, barModifier.then(LayerElement(layerBlock)), onAction, composer,
                    headerChanged or (shifted and 0xe000), 0
                )
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = ChatBottomRestartLambda(scope, items, state, guideRequest, listState, actualModifier, onAction, changed, defaults)
            }
        }

        /**
         * An empty list becomes EmptyList.INSTANCE and a one-element list an immutable singleton;
         * a list of two or more is returned as it is.
         */
        @JvmStatic
        fun optimizeReadOnlyList(list: List<*>): List<*> {
            var result = list
            val size = list.size
            if (size != 0) {
                if (size == 1) {
                    result = singletonListOf(list[0])
                }
            } else {
                result = EmptyList.INSTANCE
            }
            return result
        }

        /**
         * Onboarding step asking for a name. A column holds top spacing, the title, the name
         * field, a weighted element and a Continue button. The button's enabled flag is the value
         * of a derived validity state over the typed text. The text lives in a saveable
         * TextFieldValue keyed on state.
         */
        @JvmStatic
        fun OnboardingNameScreen(state: OnboardingState, onAction: (Any?) -> Any?, parentComposer: UiComposer, changed: Int) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(661752204)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // state at 0xe and onAction at 0x70 are checked under mask 0x5b against 18.
            if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInstance(onAction)) 32 else 16) else dirty) and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val base = EmptyModifier.INSTANCE
                val insets = androidx.compose.foundation.layout.a.m(base)
                composer.startReplaceableGroup(453896137)
                val columnModifier = androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.d.f(insets), 24f, 0.0F, 2)
                val centerHorizontally = UiConstants.centerHorizontally
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, centerHorizontally, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a.k(columnModifier)
                if (composer.applier !is Applier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updaters.update(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeHelpers.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                val columnScope = ColumnScopeImpl.INSTANCE
                composer.startReplaceableGroup(-2088095145)
                // Screen height in dp, from the display's pixel height converted with the current
                // density; both are read from composition locals.
                val screenHeight = (composer.consume(UiLocals.density) as Density).toDp(
                    (composer.consume(AndroidLocals.context) as Context).resources.displayMetrics.heightPixels
                )
                composer.endGroup(false)
                // top spacing scaled to the screen height (design height 812)
                androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d.g(base, screenHeight * 140 / 812.0F), composer)
                CoreHelpers.titleText(R.string.onboarding_name_title, composer, 0)
                // Keyed on arrayOf(state) and saved with TextFieldValue.SAVER, starting from
                // InitialValues.EMPTY_TEXT.
                val textState = RuntimeHelpers.rememberSaveable(arrayOf<Any?>(state), TextFieldValue.SAVER, InitialValues.EMPTY_TEXT, composer, 3144)
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                val empty = UiConstants.EMPTY
                if (remembered === empty) {
                    // The validity state is derived from textState through StateLambda selector 17
                    // and remembered once, without a key.
                    remembered = StateFlows.derivedStateOf(StateLambda(textState, 17))
                    composer.updateRememberedValue(remembered)
                }
                composer.endGroup(false)
                val isValid = remembered as StateValue
                composer.startReplaceableGroup(1157296644)
                val textChanged = composer.changed(textState)
                var valueGetter = composer.rememberedValue()
                // The getter and the change handler are rebuilt when textState changes, so
                // NameTextField reads and writes the current holder.
                if (textChanged || valueGetter === empty) {
                    valueGetter = StateLambda(textState, 16)
                    composer.updateRememberedValue(valueGetter)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val value = valueGetter as () -> Any?
                composer.startReplaceableGroup(1157296644)
                val textChanged1 = composer.changed(textState)
                val rememberedChange = composer.rememberedValue()
                val onValueChange = if (textChanged1 || rememberedChange === empty) RememberHelpers.rememberLayerBlock(textState, 19, composer) else rememberedChange
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                NameTextField(value, onValueChange as (Any?) -> Any?, composer, 0)
                androidx.compose.foundation.layout.a.d(LayoutHelpers.weight(columnScope, base, 1.0F), composer)
                val label = ResourceHelpers.stringResource(R.string.action_continue, composer)
                val buttonModifier = androidx.compose.foundation.layout.a.l(
                    androidx.compose.foundation.layout.d.f(
                        androidx.compose.foundation.layout.a.s(base, 0.0F, 0.0F, 0.0F, 16f, 7)
                    )
                )
                val enabled = isValid.getValue() as Boolean
                composer.startReplaceableGroup(511388516)
                // The Continue click pairs onAction with textState and is rebuilt when either
                // changes.
                val clickChanged = composer.changed(onAction) or composer.changed(textState)
                var onContinue = composer.rememberedValue()
                if (clickChanged || onContinue === empty) {
                    onContinue = ContinueClickLambda(onAction, textState, 2)
                    composer.updateRememberedValue(onContinue)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                CoreHelpers.primaryButton(buttonModifier, onContinue as () -> Any?, label, enabled, false, composer, 24576, 0)
                GroupHelpers.endGroups(composer, false, true, false, false)
                composer.endGroup(false)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = StateActionRestartLambda(state, onAction, changed, 3)
            }
        }

        /**
         * Suspending product-details query shaped like consumePurchase, with operation code 7. A
         * client that is not ready logs reason 2 with SERVICE_DISCONNECTED. A client without
         * product-details support logs reason 20 with FEATURE_NOT_SUPPORTED. A null from
         * executeAsync logs reason 25 with connectionResult(). Each failure hands the callback a
         * new empty list, not null.
         */
        @JvmStatic
        fun queryProductDetails(client: BillingClientImpl, params: ProductDetailsParams, continuation: Continuation<Any?>): Any? {
            val deferred = CoroutineFactories.completableDeferred()
            val callback = ProductDetailsCallback(deferred, 18)
            val result: BillingResult
            val productDetails: ArrayList<Any?>
            if (!client.isReady()) {
                val logger = client.billingLogger
                result = BillingResults.SERVICE_DISCONNECTED
                logger.logFailure(CommonHelpers.billingFailureEntry(2, 7, result))
                productDetails = ArrayList()
                callback.onProductDetailsResponse(result, productDetails)
            } else if (!client.supportsProductDetails) {
                zzb.zzj("BillingClient", "Querying product details is not supported.")
                val logger = client.billingLogger
                result = BillingResults.FEATURE_NOT_SUPPORTED
                logger.logFailure(CommonHelpers.billingFailureEntry(20, 7, result))
                productDetails = ArrayList()
                callback.onProductDetailsResponse(result, productDetails)
            } else if (client.executeAsync(
                    BillingTask(client, params, callback, 2),
                    30000L,
                    TimeoutTask(client, callback, 14),
                    client.handler()
                ) == null
            ) {
                result = client.connectionResult()
                client.billingLogger.logFailure(CommonHelpers.billingFailureEntry(25, 7, result))
                productDetails = ArrayList()
                callback.onProductDetailsResponse(result, productDetails)
            }
            return deferred.await(continuation)
        }

        /**
         * Fills the rest of the column with weight 1.0F and shows an animated visibility block.
         * Its content is ReviewsListContent, built from reviews, text, image and this call's dirty
         * flags.
         */
        @JvmStatic
        fun ReviewsListSection(
            scope: ColumnScope,
            reviews: LazyPagingItems,
            text: TextSource,
            image: ImageSource,
            parentComposer: UiComposer,
            changed: Int
        ) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(-723983496)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(reviews)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(text)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(image)) 2048 else 1024)
            }
            // Four slots are checked under mask 0x16db; 1170 is 2 + 16 + 128 + 1024.
            if ((dirty and 0x16db) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = LayoutHelpers.weight(scope, EmptyModifier.INSTANCE, 1.0F)
                MiscHelpers.animatedVisibility(
                    reviews.itemCount() == 0 && reviews.loadStates().refresh !is LoadingState &&
                            reviews.loadStates().append !is LoadingState && reviews.loadStates().prepend !is LoadingState,
                    modifier, null, "IsReviewsEmptyTransition",
                    ComposeInternals.composableLambda(composer, 85657399, ReviewsListContent(reviews, text, image, dirty)),
                    composer, 27648, 4
                )
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = FourValueRestartLambda(changed, 7, scope, reviews, text, image)
            }
        }

        /**
         * Purchase-history counterpart with operation code 11. Reason 2 is logged when the client
         * is not ready and reason 25 when executeAsync returns null; each failure reports a null
         * list. The BillingTask receives params.value.
         */
        @JvmStatic
        fun queryPurchaseHistory(client: BillingClientImpl, params: BillingParams, continuation: Continuation<Any?>): Any? {
            val deferred = CoroutineFactories.completableDeferred()
            val callback = PurchaseHistoryCallback(deferred, 19)
            val productType = params.value
            val logger: BillingLogger
            val result: BillingResult
            val reason: Int
            if (!client.isReady()) {
                logger = client.billingLogger
                result = BillingResults.SERVICE_DISCONNECTED
                reason = 2
                logger.logFailure(CommonHelpers.billingFailureEntry(reason, 11, result))
                callback.onPurchaseHistoryResponse(result, null)
            } else if (client.executeAsync(
                    BillingTask(client, productType, callback, 1),
                    30000L,
                    TimeoutTask(client, callback, 15),
                    client.handler()
                ) == null
            ) {
                result = client.connectionResult()
                logger = client.billingLogger
                reason = 25
                logger.logFailure(CommonHelpers.billingFailureEntry(reason, 11, result))
                callback.onPurchaseHistoryResponse(result, null)
            }
            return deferred.await(continuation)
        }

        /**
         * Snackbar host aligned to the box's bottom center. It uses a SnackbarState remembered
         * once, and an effect over reviews and that state is launched with Unit as its key.
         */
        @JvmStatic
        fun ReviewsSnackbarHost(scope: BoxScope, reviews: LazyPagingItems, parentComposer: UiComposer, changed: Int) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(-1949513784)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(reviews)) 32 else 16) else dirty) and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                if (remembered === UiConstants.EMPTY) {
                    remembered = SnackbarState()
                    composer.updateRememberedValue(remembered)
                }
                composer.endGroup(false)
                val snackbarState = remembered as SnackbarState
                CommonHelpers.snackbarHost(
                    snackbarState,
                    androidx.compose.foundation.layout.a.m(scope.align(EmptyModifier.INSTANCE, UiConstants.bottomCenter)),
                    SnackbarDefaults.DEFAULT_SNACKBAR, composer, 390, 0
                )
                Effects.launchedEffect(Unit, SnackbarErrorEffect(reviews, snackbarState, null), composer)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = TwoArgRestartLambda(scope, reviews, changed, 29)
            }
        }

        /**
         * Checks the sub-range [fromIndex, toIndex) against size, in this order. fromIndex >
         * toIndex throws IllegalArgumentException. Then a negative fromIndex, or a toIndex past
         * size, throws IndexOutOfBoundsException. toIndex equal to size passes, so (5, 0, 5) is
         * valid, while (5, 3, 2), (5, -1, 2) and (5, 0, 6) each fail at a different check.
         */
        @JvmStatic
        fun rangeCheck(size: Int, fromIndex: Int, toIndex: Int) {
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(LayoutHelpers.concat5("fromIndex (", fromIndex, ") is greater than toIndex (", toIndex, ")."))
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException(TextJoin.concat3("fromIndex (", fromIndex, ") is less than zero."))
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException(LayoutHelpers.concat5("toIndex (", toIndex, ") is greater than size (", size, ")."))
            }
        }

        /**
         * Two stacked texts: the task_id string in text_4, then the number in text_3, both in
         * labelSmall. Each color producer is remembered and rebuilt only when its color changes.
         */
        @JvmStatic
        fun TaskIdLabel(taskId: Int, parentComposer: UiComposer, changed: Int) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(282509393)
            // One slot: mask 0xb keeps bit 0 and the slot's 2 and 8 bits, and 2 means taskId is
            // unchanged.
            if (((if ((changed and 0xe) == 0) (if (composer.changed(taskId)) 4 else 2) or changed else changed) and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-483455358)
                val base = EmptyModifier.INSTANCE
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, UiConstants.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a.k(base)
                if (composer.applier !is Applier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updaters.update(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeHelpers.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                val labelColor = UiHelpers.colorResource(R.color.text_4, composer)
                val valueColor = UiHelpers.colorResource(R.color.text_3, composer)
                val label = ResourceHelpers.stringResource(R.string.task_id, composer)
                val typographyKey = ThemeLocals.typography
                val labelStyle = (composer.consume(typographyKey) as Typography).labelSmall
                val labelColorValue = ColorValue(labelColor)
                composer.startReplaceableGroup(1157296644)
                val labelChanged = composer.changed(labelColorValue)
                var labelColorLambda = composer.rememberedValue()
                val empty = UiConstants.EMPTY
                if (labelChanged || labelColorLambda === empty) {
                    labelColorLambda = ColorProducer(labelColor, 10)
                    composer.updateRememberedValue(labelColorLambda)
                }
                composer.endGroup(false)
                Texts.text(label, null, labelStyle, null, 0, false, 0, 0, labelColorLambda as ColorProvider, composer, 134217728, 250)
                val valueText = taskId.toString()
                val valueStyle = (composer.consume(typographyKey) as Typography).labelSmall
                val color = valueColor
                val valueColorValue = ColorValue(color)
                composer.startReplaceableGroup(1157296644)
                val valueChanged = composer.changed(valueColorValue)
                var valueColorLambda = composer.rememberedValue()
                if (valueChanged || valueColorLambda === empty) {
                    valueColorLambda = ColorProducer(color, 11)
                    composer.updateRememberedValue(valueColorLambda)
                }
                composer.endGroup(false)
                Texts.text(valueText, null, valueStyle, null, 0, false, 0, 0, valueColorLambda as ColorProvider, composer, 134217728, 250)
                GroupHelpers.endGroups(composer, false, true, false, false)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = IntRestartLambda(taskId, changed, 0)
            }
        }

        /**
         * Rebuilds a simple type with new arguments and attributes. Empty arguments with the same
         * attributes instance return type itself. Empty arguments with other attributes keep the
         * old arguments and swap only the attributes. An empty list thus means "keep the
         * arguments", not "clear them". Otherwise a new type is built with the same constructor
         * and nullability.
         */
        @JvmStatic
        fun replaceArguments(type: SimpleType, newArguments: List<*>, newAttributes: TypeAttributes): SimpleType {
            if (newArguments.isEmpty() && newAttributes === type.attributes()) {
                return type
            }
            if (newArguments.isEmpty()) {
                return type.replaceAttributes(newAttributes)
            }
            return SharedFactories.simpleType(newAttributes, type.constructor(), newArguments, type.isMarkedNullable(), null)
        }

        /**
         * Review card: a column on the card modifier with 16 spacing. It holds a row with the
         * rating bar and review.name, followed by review.text at full width.
         */
        @JvmStatic
        fun ReviewCard(review: Review, parentComposer: UiComposer, changed: Int) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(-36644697)
            // One slot, review, checked under mask 0xb against 2.
            if (((if ((changed and 0xe) == 0) (if (composer.changed(review)) 4 else 2) or changed else changed) and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val base = EmptyModifier.INSTANCE
                val fullWidth = androidx.compose.foundation.layout.d.f(base)
                val white = UiHelpers.colorResource(R.color.white, composer)
                val shapesKey = ThemeLocals.shapes
                val cardModifier = androidx.compose.foundation.a.e(
                    androidx.compose.foundation.a.c(fullWidth, white, (composer.consume(shapesKey) as ThemeShapes).small), 1f,
                    UiHelpers.colorResource(R.color.stroke_color, composer), (composer.consume(shapesKey) as ThemeShapes).small
                )
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.a.o(cardModifier, padding)
                val arrangementInstance = Arrangements.INSTANCE
                val spacing = Arrangements.spacedBy(padding)
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.measurePolicy(spacing, UiConstants.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a.k(paddedModifier)
                val validApplier = composer.applier is Applier
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updaters.update(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                Updaters.update(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                // This layout invokes its content lambda directly and then opens the 2058660585
                // group itself; the inner row's group is opened through
                // GroupHelpers.invokeContentAndStartGroup.
                content.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val rowModifier = androidx.compose.foundation.layout.d.f(base)
                val rowArrangement = Arrangements.rowStart
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.measurePolicy(rowArrangement, UiConstants.top, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowContent = androidx.compose.ui.layout.a.k(rowModifier)
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(composer, rowPolicy, setMeasurePolicy)
                Updaters.update(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeHelpers.updateCompoundKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                GroupHelpers.invokeContentAndStartGroup(0, rowContent, SkippableUpdater(composer), composer, 2058660585, 1157296644)
                val reviewChanged = composer.changed(review)
                var rating = composer.rememberedValue()
                // The rating lambda reads review and is rebuilt only when review changes.
                if (reviewChanged || rating === UiConstants.EMPTY) {
                    rating = RatingLambda(review, 28)
                    composer.updateRememberedValue(rating)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                AppComposables.ratingBar(rating as (Any?) -> Any?, androidx.compose.foundation.layout.d.l(base, 88f, padding), null, composer, 48, 4)
                val name = review.name
                val typographyKey = ThemeLocals.typography
                val nameStyle = (composer.consume(typographyKey) as Typography).bodyLarge
                Texts.text(
                    name, null,
                    TextStyle.copyWith(16777214, UiHelpers.colorResource(R.color.text, composer), 0L, 0L, null, nameStyle, null, null, null),
                    null, 0, false, 0, 0, null, composer, 0, 506
                )
                GroupHelpers.endGroups(composer, false, true, false, false)
                val body = review.text
                val bodyStyle = (composer.consume(typographyKey) as Typography).bodyMedium
                Texts.text(body, androidx.compose.foundation.layout.d.f(base), bodyStyle, null, 0, false, 0, 0, null, composer, 48, 504)
                GroupHelpers.endGroups(composer, false, true, false, false)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = SingleArgRestartLambda(review, changed, 17)
            }
        }

        /**
         * Returns type with its arguments and annotations replaced, unwrapping flexible types.
         * Mask bits stand in for omitted values: 1 keeps the current arguments, 2 keeps the
         * current annotations, and 4 reuses newArguments for a flexible type's upper bound. A new
         * type is built only for non-empty new arguments that are a different list instance, or
         * for a different annotations instance; otherwise type is returned as is.
         */
        @JvmStatic
        fun replaceType(type: KotlinType, arguments: List<*>?, annotations: Annotations?, mask: Int): KotlinType {
            var result = type
            var newArguments = arguments
            var newAnnotations = annotations
            if ((mask and 1) != 0) {
                newArguments = result.arguments()
            }
            if ((mask and 2) != 0) {
                newAnnotations = result.getAnnotations()
            }
            val upperBoundArguments: List<*> = (if ((mask and 4) != 0) newArguments else null)!!
            if (!newArguments!!.isEmpty() && newArguments !== result.arguments() || newAnnotations !== result.getAnnotations()) {
                val attributes = TransitionHelpers.toTypeAttributes(
                    result.attributes(),
                    if (newAnnotations is EmptyAnnotations && newAnnotations.isEmpty()) UiConstants.emptyAnnotations else newAnnotations
                )
                val unwrapped = result.unwrap()
                // A flexible type gets both bounds rebuilt with the same attributes. Any other
                // unwrapped type must be a SimpleType, or NoWhenBranchMatchedException is thrown.
                if (unwrapped is FlexibleType) {
                    result = SharedFactories.flexibleType(
                        replaceArguments(unwrapped.lowerBound, newArguments, attributes),
                        replaceArguments(unwrapped.upperBound, upperBoundArguments, attributes)
                    )
                } else {
                    if (unwrapped !is SimpleType) {
                        throw NoWhenBranchMatchedException()
                    }
                    result = replaceArguments(unwrapped, newArguments, attributes)
                }
            }
            return result
        }

        /**
         * Header above the reviews: a horizontally centered column with 8 spacing. It holds the
         * expert image with the white color and RoundedShapes.CIRCLE, the resolved title in
         * titleMedium at 17 sp, and the list label aligned to start.
         */
        @JvmStatic
        fun ExpertReviewsHeader(text: TextSource, image: ImageSource, parentComposer: UiComposer, changed: Int) {
            val composer = parentComposer as UiComposerImpl
            composer.startRestartGroup(385279769)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(image)) 32 else 16)
            }
            // text at 0xe and image at 0x70 are checked under mask 0x5b against 18.
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val base = EmptyModifier.INSTANCE
                val fullWidth = androidx.compose.foundation.layout.d.f(base)
                val spacing = 8f
                val columnModifier = androidx.compose.foundation.layout.a.s(fullWidth, 0.0F, spacing, 0.0F, 0.0F, 13)
                val centerHorizontally = UiConstants.centerHorizontally
                val arrangementInstance = Arrangements.INSTANCE
                val arrangement = Arrangements.spacedBy(spacing)
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.measurePolicy(arrangement, centerHorizontally, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.constructor
                val content = androidx.compose.ui.layout.a.k(columnModifier)
                if (composer.applier !is Applier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updaters.update(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeHelpers.invokeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                val imageSize = androidx.compose.foundation.layout.d.k(base, 148f)
                val white = UiHelpers.colorResource(R.color.white, composer)
                val circle = RoundedShapes.CIRCLE
                Images.image(
                    image,
                    androidx.compose.ui.draw.a.g(androidx.compose.foundation.a.c(imageSize, white, circle), 4f, circle, 28),
                    null, null, composer, (dirty shr 3) and 0xe, 12
                )
                val title = AppComposables.resolveText(text, composer)
                val typographyKey = ThemeLocals.typography
                val titleBase = (composer.consume(typographyKey) as Typography).titleMedium
                val titleStyle = TextStyle.copyWith(16777213, 0L, StateHelpers.sp(17), 0L, null, titleBase, null, null, null)
                Texts.text(title, null, titleStyle, null, 0, false, 0, 0, null, composer, 0, 506)
                val label = ResourceHelpers.stringResource(R.string.expert_reviews_list_label, composer)
                val labelBase = (composer.consume(typographyKey) as Typography).bodyLarge
                val labelStyle = TextStyle.copyWith(16777214, UiHelpers.colorResource(R.color.text, composer), 0L, 0L, null, labelBase, null, null, null)
                val start = UiConstants.start
                Texts.text(label, HorizontalAlignElement(start), labelStyle, null, 0, false, 0, 0, null, composer, 0, 504)
                GroupHelpers.endGroups(composer, false, true, false, false)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope = TwoArgRestartLambda(text, image, changed, 27)
            }
        }

        /**
         * Bit 1 of mask reuses type's own arguments and bit 2 its own attributes. With a bit
         * clear, the given value is used and must be non-null, or !! throws NullPointerException.
         */
        @JvmStatic
        fun replaceArgumentsDefault(type: SimpleType, arguments: List<*>?, attributes: TypeAttributes?, mask: Int): SimpleType {
            return replaceArguments(
                type,
                if ((mask and 1) != 0) type.arguments() else arguments!!,
                if ((mask and 2) != 0) type.attributes() else attributes!!
            )
        }

        /**
         * Acknowledgement counterpart with operation code 3. Before queuing, three checks run in
         * order: client not ready (reason 2); a null or empty purchase token per TextUtils.isEmpty
         * (reason 26, INVALID_PURCHASE_TOKEN); and missing acknowledge support (reason 27,
         * FEATURE_UNAVAILABLE). A null from executeAsync logs reason 25. A disconnected client
         * with an empty token reports only the disconnect.
         */
        @JvmStatic
        fun acknowledgePurchase(client: BillingClientImpl, params: AcknowledgeParams, continuation: AcknowledgeContinuation): Any? {
            val deferred = CoroutineFactories.completableDeferred()
            val callback = AcknowledgeCallback(deferred)
            val logger: BillingLogger
            val result: BillingResult
            val reason: Int
            if (!client.isReady()) {
                logger = client.billingLogger
                result = BillingResults.SERVICE_DISCONNECTED
                reason = 2
                logger.logFailure(CommonHelpers.billingFailureEntry(reason, 3, result))
                callback.onAcknowledgeResponse(result)
            } else if (TextUtils.isEmpty(params.purchaseToken)) {
                zzb.zzj("BillingClient", "Please provide a valid purchase token.")
                logger = client.billingLogger
                result = BillingResults.INVALID_PURCHASE_TOKEN
                reason = 26
                logger.logFailure(CommonHelpers.billingFailureEntry(reason, 3, result))
                callback.onAcknowledgeResponse(result)
            } else if (!client.supportsPurchaseAcknowledge) {
                logger = client.billingLogger
                result = BillingResults.FEATURE_UNAVAILABLE
                reason = 27
                logger.logFailure(CommonHelpers.billingFailureEntry(reason, 3, result))
                callback.onAcknowledgeResponse(result)
            } else if (client.executeAsync(
                    BillingTask(client, params, callback, 4),
                    30000L,
                    TimeoutTask(client, callback, 16),
                    client.handler()
                ) == null
            ) {
                result = client.connectionResult()
                logger = client.billingLogger
                reason = 25
                logger.logFailure(CommonHelpers.billingFailureEntry(reason, 3, result))
                callback.onAcknowledgeResponse(result)
            }
            return deferred.await(continuation)
        }

        /**
         * Tints the drawable returned by ResourceHelpers.wrapDrawable after mutate(), so the tint
         * stays on this drawable instead of reaching others that share its resource state. A null
         * drawable logs a warning and changes nothing. view, when given, is invalidated so it
         * redraws.
         */
        @JvmStatic
        fun applyTint(color: Int, drawable: Drawable?, view: ImageView?) {
            if (drawable == null) {
                DebugLog.warn("Drawable is null, cannot apply a tint")
                return
            }
            DrawableTint.setTint(ResourceHelpers.wrapDrawable(drawable).mutate(), color)
            if (view != null) {
                view.invalidate()
            }
        }

        /**
         * Casts api to RemoteApiImpl, which throws ClassCastException for any other RemoteApi,
         * then calls submit with the four strings, count and false.
         */
        @JvmStatic
        fun submitDefault(
            api: RemoteApi,
            tag: String?,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?,
            count: Int,
            continuation: SubmitContinuation
        ): Any? {
            return (api as RemoteApiImpl).submit(first, second, third, fourth, count, false, continuation)
        }

        /**
         * Creates a NavHostFragment with nav_graph stored under the graph-id argument key that
         * NavHostFragment reads. It then launches NavHostSetupBlock in the fragment's lifecycle
         * scope to finish setup with navList, startIndex and targetIndex.
         */
        @JvmStatic
        fun showNavHostFragment(fragment: Fragment, navList: List<*>, startIndex: Int, targetIndex: Int) {
            val graphMarker = NavHostFragment.I
            val bundle = Bundle()
            bundle.putInt("android-support-nav:fragment:graphId", R.navigation.nav_graph)
            val hostFragment = NavHostFragment()
            hostFragment.arguments = bundle
            RuntimeHelpers.launch(
                UiHelpers.lifecycleScope(fragment), null, 0,
                NavHostSetupBlock(fragment, null, fragment, hostFragment, navList, startIndex, targetIndex), 3
            )
        }

        /**
         * Builds an Insetter from the configuration that build fills in and attaches it to view.
         * paddingTypes, marginTypes and animateSyncViews must have the cast types, or the casts
         * throw. An animation callback is added only when animatingTypes is non-zero, and insets
         * are requested at once when the view is already attached.
         */
        @JvmStatic
        fun applyInsetter(view: View, build: (Any?) -> Any?) {
            val builder = InsetterBuilder()
            build(builder)
            val config = builder.config
            val paddingTypes = config.paddingTypes as SideApply
            val marginTypes = config.marginTypes as SideApply
            LayoutHelpers.checkViews(config.syncedViews as List<*>)
            val animatingTypes = config.animatingTypes
            val animateSyncViews = config.animateSyncViews as ArrayList<*>
            val consume = config.consume
            val ignoreVisibility = config.ignoreVisibility
            val insetter = Insetter(paddingTypes, marginTypes, consume, animatingTypes, animateSyncViews, ignoreVisibility)
            val tag = view.getTag(R.id.insetter_initial_state)
            var initialState: InitialViewState?
            if (tag is InitialViewState) {
                initialState = tag
            } else {
                initialState = null
            }
            // The initial view state is stored in the insetter_initial_state tag the first time
            // and reused afterwards, so later calls on the same view work from the state captured
            // then.
            if (initialState == null) {
                initialState = InitialViewState(view)
                view.setTag(R.id.insetter_initial_state, initialState)
            }
            val listener = InsetsListener(insetter, initialState)
            val viewTags: WeakHashMap<*, *> = ViewCompatHelpers.tags
            ViewCompatApi21.setOnApplyWindowInsetsListener(view, listener)
            if (animatingTypes != 0) {
                ViewCompatHelpers.setWindowInsetsAnimationCallback(view, InsetsAnimationCallback(insetter, view))
            }
            view.addOnAttachStateChangeListener(AttachStateListener(1))
            if (ViewCompatApi19.isAttachedToWindow(view)) {
                ViewCompatApi20.requestApplyInsets(view)
            }
        }

        /**
         * Reads a long system property bounded by [minValue, maxValue]. A missing property, or a
         * SecurityException while reading it, gives defaultValue without a range check. A value
         * that does not parse, such as "abc", throws IllegalStateException. So does a value
         * outside the range, such as 9 with range 1..8.
         */
        @JvmStatic
        fun systemProp(defaultValue: Long, minValue: Long, maxValue: Long, propertyName: String): Long {
            val count = SystemPropDefaults.count
            var value = defaultValue
            var property: String? = null
            try {
                property = System.getProperty(propertyName)
            } catch (e: SecurityException) {
            }
            if (property != null) {
                val parsed = StringParsing.toLongOrNull(property)
                if (parsed == null) {
                    throw IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + property + "'")
                        .toString())
                }
                value = parsed
                if ((if (minValue <= value && value <= maxValue) 1 else 0) == 0) {
                    throw IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue
                            + ", but is '" + value + "'").toString())
                }
            }
            return value
        }

        @JvmStatic
        fun mutableListOfElements(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, true))
        }

        /**
         * Int variant: mask bit 4 replaces minValue with 1, and bit 8 replaces maxValue with
         * Int.MAX_VALUE. Because the bounds are Ints, a value that passes the range check fits
         * when toInt converts it back.
         */
        @JvmStatic
        fun systemPropInt(propertyName: String, defaultValue: Int, minValue: Int, maxValue: Int, mask: Int): Int {
            return systemProp(
                defaultValue.toLong(),
                (if ((mask and 4) != 0) 1 else minValue).toLong(),
                (if ((mask and 8) != 0) Int.MAX_VALUE else maxValue).toLong(),
                propertyName
            ).toInt()
        }

        /**
         * Rejects a collection carrying MappedMarker without MutableCollectionMarker, throwing
         * ClassCastException that names kotlin.collections.MutableCollection. Anything else, null
         * included, is returned unchanged.
         */
        @JvmStatic
        fun asMutableCollection(collection: Collection<*>?): Collection<*>? {
            if (collection is MappedMarker && collection !is MutableCollectionMarker) {
                throwCce(collection, "kotlin.collections.MutableCollection")
            }
            try {
                return collection
            } catch (e: ClassCastException) {
                CoreHelpers.sanitizeStackTrace(AppUtils::class.java.name, e)
                throw e
            }
        }

        /**
         * Resolves a theme color attribute to a color int. It needs a non-zero attribute id, a
         * non-null context and a non-zero fallback color id.
         */
        @JvmStatic
        fun resolveThemeColor(attributeId: Int, context: Context?, fallbackColorId: Int): Int {
            if (attributeId != 0 && context != null && fallbackColorId != 0) {
                val value = TypedValue()
                if (!context.theme.resolveAttribute(attributeId, value, true)) {
                    DebugLog.warn(
                        String.format(
                            Locale.US,
                            "Resource %d not found. Resource is either missing or you are using a non-ui context.",
                            Integer.valueOf(attributeId)
                        )
                    )
                    // When the attribute is missing from the theme, a warning is logged and the
                    // fallback color resource is used.
                    return ColorCompat.getColor(context, fallbackColorId)
                }
                val resourceId = value.resourceId
                // resolveAttribute runs with resolveRefs true. A resourceId of 0 means the theme
                // held a literal color in data; otherwise the color is loaded from that resource
                // id.
                return if (resourceId == 0) value.data else ColorCompat.getColor(context, resourceId)
            }
            // Any zero id or a null context ends here, returning the fixed value -16777216 without
            // consulting the theme.
            DebugLog.warn("themeAttributeId, context, and fallbackColorId are required.")
            return -16777216
        }

        /**
         * Same marker check for lists, using MutableListMarker and naming
         * kotlin.collections.MutableList.
         */
        @JvmStatic
        fun asMutableList(list: List<*>?): List<*>? {
            if (list is MappedMarker && list !is MutableListMarker) {
                throwCce(list, "kotlin.collections.MutableList")
            }
            try {
                return list
            } catch (e: ClassCastException) {
                CoreHelpers.sanitizeStackTrace(AppUtils::class.java.name, e)
                throw e
            }
        }

        /**
         * The message reads "<runtime class name> cannot be cast to <className>", or starts with
         * null for a null value. The exception is passed to CoreHelpers.sanitizeStackTrace with
         * AppUtils' class name before it is thrown.
         */
        @JvmStatic
        fun throwCce(value: Any?, className: String): Nothing {
            val message = GroupHelpers.concat3(if (value == null) "null" else value.javaClass.name, " cannot be cast to ", className)
            val e = ClassCastException(message)
            CoreHelpers.sanitizeStackTrace(AppUtils::class.java.name, e)
            throw e
        }

        /**
         * Map version of the marker check; the map is returned as given.
         */
        @JvmStatic
        fun asMutableMap(map: AbstractMap<*, *>?): Map<*, *>? {
            if (map is MappedMarker && map !is MutableMapMarker) {
                throwCce(map, "kotlin.collections.MutableMap")
            }
            return map
        }

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Set version: besides the marker check, value must be a Set or null. A failed cast goes
         * through sanitizeStackTrace before being rethrown.
         */
        @JvmStatic
        fun asMutableSet(value: Any?): Set<*>? {
            if (value is MappedMarker && value !is MutableSetMarker) {
                throwCce(value, "kotlin.collections.MutableSet")
            }
            try {
                return value as Set<*>?
            } catch (e: ClassCastException) {
                CoreHelpers.sanitizeStackTrace(AppUtils::class.java.name, e)
                throw e
            }
        }

        /**
         * Class.forName with initialize false, so the class's static initializers do not run here.
         * A missing class gives null; other failures, such as LinkageError, propagate.
         */
        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            var loaded: Class<*>? = null
            try {
                loaded = Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
            }
            return loaded
        }

        /**
         * Unwraps type and requires a SimpleType. Anything else, such as a FlexibleType, throws
         * IllegalStateException with the type in the message.
         */
        @JvmStatic
        fun asSimpleType(type: KotlinType): SimpleType {
            val unwrapped = type.unwrap()
            val simpleType: SimpleType?
            if (unwrapped is SimpleType) {
                simpleType = unwrapped
            } else {
                simpleType = null
            }
            if (simpleType == null) {
                throw IllegalStateException(("This is should be simple type: " + type).toString())
            }
            return simpleType
        }

        /**
         * Bytes per pixel for a supported bitmap: 4 for ARGB_8888 and 1 for ALPHA_8. Any other
         * config, and a null config, throws IllegalArgumentException.
         */
        @JvmStatic
        fun vectorSize(bitmap: Bitmap): Int {
            val config: Bitmap.Config? = bitmap.config
            var size = 1
            when (config) {
                Bitmap.Config.ARGB_8888 -> size = 4
                Bitmap.Config.ALPHA_8 -> {
                }
                else -> throw IllegalArgumentException("RenderScript Toolkit. Only ARGB_8888 and ALPHA_8 Bitmap are supported.")
            }
            return size
        }

        /**
         * Throws ClassCastException unless value is null or a function taking exactly arity
         * parameters. A FunctionBase reports its own arity. Other values are tested against
         * Function0 through Function22 in order, and a function past 22 counts as arity -1.
         * Non-functions always fail. A Function2 checked with arity 1 fails with "... cannot be
         * cast to kotlin.jvm.functions.Function1".
         */
        @JvmStatic
        fun checkFunctionArity(arity: Int, value: Any?) {
            if (value != null) {
                val isFunction = value is Function<*>
                var matches = 0
                if (isFunction) {
                    val actualArity: Int
                    if (value is FunctionBase<*>) {
                        actualArity = value.arity
                    } else if (value is Function0<*>) {
                        actualArity = 0
                    } else if (value is Function1<*, *>) {
                        actualArity = 1
                    } else if (value is Function2<*, *, *>) {
                        actualArity = 2
                    } else if (value is Function3<*, *, *, *>) {
                        actualArity = 3
                    } else if (value is Function4<*, *, *, *, *>) {
                        actualArity = 4
                    } else if (value is Function5<*, *, *, *, *, *>) {
                        actualArity = 5
                    } else if (value is Function6<*, *, *, *, *, *, *>) {
                        actualArity = 6
                    } else if (value is Function7<*, *, *, *, *, *, *, *>) {
                        actualArity = 7
                    } else if (value is Function8<*, *, *, *, *, *, *, *, *>) {
                        actualArity = 8
                    } else if (value is Function9<*, *, *, *, *, *, *, *, *, *>) {
                        actualArity = 9
                    } else if (value is Function10<*, *, *, *, *, *, *, *, *, *, *>) {
                        actualArity = 10
                    } else if (value is Function11<*, *, *, *, *, *, *, *, *, *, *, *>) {
                        actualArity = 11
                    } else {
                        val isFunction12 = value is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *>
                        actualArity = if (isFunction12) 12
                        else if (value is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *>) 13
                        else if (value is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) 14
                        else if (value is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) 15
                        else if (value is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) 16
                        else if (value is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) 17
                        else if (value is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) 18
                        else if (value is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) 19
                        else if (value is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) 20
                        else if (value is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) 21
                        else if (value is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *>) 22 else -1
                    }
                    if (actualArity == arity) {
                        matches = 1
                    }
                }
                if (matches == 0) {
                    throwCce(value, "kotlin.jvm.functions.Function" + arity)
                }
            }
        }

        /**
         * Binary search over a list sorted ascending by CommonHelpers.compareValues. It returns
         * the index of a matching element, or -(insertion point + 1) when none matches. For [1, 3,
         * 5]: searching 3 returns 1; searching 4 ends with low 2 and high 1 and returns -3;
         * searching 0 returns -1; searching 9 returns -4.
         */
        @JvmStatic
        fun binarySearch(list: ArrayList<*>, comparable: Comparable<*>?): Int {
            val size = list.size
            val size1 = list.size
            var low = 0
            rangeCheck(size1, 0, size)
            var high = size - 1
            var mid: Int
            while (low <= high) {
                // ushr 1 halves low + high as an unsigned value, so the midpoint stays correct
                // even if the sum passes Int.MAX_VALUE.
                mid = (low + high) ushr 1
                val comparison = CommonHelpers.compareValues(list[mid] as Comparable<*>?, comparable)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            // Turns the insertion point low into the negative result -(low + 1).
            low++
            mid = -low
            return mid
        }

        /**
         * Finishes a list builder. The argument must be a ListBuilderImpl, or the cast throws, and
         * a root list, since a non-null root throws IllegalStateException. After checkIsMutable it
         * is marked read-only. An empty builder returns the shared ListBuilderImpl.EMPTY;
         * otherwise the same object is returned.
         */
        @JvmStatic
        fun buildList(builder: List<*>): ListBuilderImpl {
            val list = builder as ListBuilderImpl
            if (list.root != null) {
                throw IllegalStateException()
            }
            list.checkIsMutable()
            list.isReadOnly = true
            return if (list.length <= 0) ListBuilderImpl.EMPTY else list
        }
    }
}
