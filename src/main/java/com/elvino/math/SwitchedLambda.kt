/*
 * Dispatches one two-argument callback on switchId, a fixed integer set at construction, with
 * captured holding whatever object the chosen branch casts it to. invoke is the single entry
 * point: alignment ids 0–2 go through alignOffset, size ids 14 and 15 through measure, composable
 * ids 7, 8, 11, 12 and 13 through render, and the rest run inline. alignOffset, measure and render
 * switch on the same switchId again, so each helper takes its behaviour from the id that invoke
 * was built with. Every branch casts captured and the arguments without checks, so a captured
 * object of the wrong type fails with a ClassCastException when the callback runs.
 */
package com.elvino.math

import androidx.compose.runtime.Composer
import android.os.Bundle
import com.elvino.math.ui.chat.ChatFragmentNew
import com.elvino.math.ui.chat.ChatFragmentVMNew
import com.elvino.math.ui.main_activity.MainActivityVM
import com.elvino.math.utils.ImageData.ImageRes

class SwitchedLambda(val captured: Any?, val switchId: Int) : LambdaBase(2), BinaryFunction {

    /**
     * Every branch first returns early when the change flags masked with 0xb equal 2 and the
     * composer reports it is skipping, so the group is skipped instead of being recomposed.
     */
    fun render(composer: Composer, changed: Int) {
        val captured = this.captured
        when (this.switchId) {
            7 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (captured as ContentHost).content(composer, 8)
                return
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val l = captured as State<*>
                val contentKey = ContentKeys.primary
                (l.value as BinaryFunction).invoke(composer, 0)
                return
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 11 draws a close icon tinted with the text_3 color, and the captured function
                // is passed into the modifier chain around it.
                val res = ImageRes(R.drawable.ic_close_new)
                val modifier = androidx.compose.foundation.layout.d.k(
                    androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.a.i(
                            androidx.compose.ui.draw.a.a(EmptyUiModifier.INSTANCE, ShapeDefaults.shape),
                            false, captured as NullaryFunction, 7
                        ), 4
                    ), 24
                )
                val tint = ComposeHelpers.colorResource(R.color.text_3, composer)
                ImageIcons.icon(res, modifier, null, ColorValue(tint), composer, 0, 4)
                return
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = captured as ComposeHostFragment
                val controller = Controllers.of(fragment)
                val impl = composer as ComposerImpl
                // This group must be closed by endGroup before more content is emitted. The
                // FragmentRememberedLambda is rebuilt only when the fragment changed or nothing
                // was stored yet; otherwise the stored instance is reused across recompositions.
                impl.startReplaceableGroup(1157296644)
                val fragmentChanged = impl.changed(fragment)
                var remembered = impl.rememberedValue()
                if (fragmentChanged || remembered === Sentinels.EMPTY) {
                    remembered = FragmentRememberedLambda(fragment)
                    impl.updateRememberedValue(remembered)
                }
                impl.endGroup(false)
                val rememberedLambda = remembered as FragmentRememberedLambda
                val fragmentLambda = FragmentLambda(fragment)
                // The view model and the fragment arguments are read again on every render and
                // passed into the screen content together with the controller and both lambdas.
                val vm: MainActivityVM = fragment.mainActivityVM()
                val arguments: Bundle? = fragment.arguments
                // Opened here and closed as soon as ThemeWrapper.apply returns, so the themed
                // content sits in its own replaceable group.
                impl.startReplaceableGroup(-1774124115)
                ThemeWrapper.apply(
                    null, null, null,
                    ComposableLambdas.create(
                        impl, 149403481,
                        ScreenContentLambda(controller, rememberedLambda, fragmentLambda, vm, arguments, 36872, fragment, 4)
                    ),
                    impl, 3072, 7
                )
                impl.endGroup(false)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Any other id, 13 included, wraps the captured ScreenContent in the same theme
                // with no controller, lambdas, view model or arguments.
                val screen = captured as ScreenContent
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1774124115)
                ThemeWrapper.apply(
                    null, null, null,
                    ComposableLambdas.create(
                        impl, 149403481,
                        ScreenContentLambda(null, null, null, null, null, 0, screen, 5)
                    ),
                    impl, 3072, 7
                )
                impl.endGroup(false)
                return
            }
        }
    }

    /**
     * The size arrives packed with the width in the upper 32 bits and the height in the lower 32,
     * and the result is packed the same way as an x, y pair.
     */
    fun alignOffset(packedSize: Long, direction: ScrollPosition): Long {
        val captured = this.captured
        when (this.switchId) {
            0 -> {
                val aligner = captured as VerticalAligner
                // Id 0 aligns only vertically: for a packed height of 200 the result is x 0 and y
                // equal to the bias aligner's value for span 0 to 200.
                val height = (packedSize and 0xFFFFFFFFL).toInt()
                return CoreHelpers.packInts(0, (aligner as BiasVerticalAligner).align(0, height))
            }
            // Id 1 passes the whole packed size and the direction to a two-dimensional aligner,
            // with 0L as the first argument.
            1 -> return (captured as Aligner2D).align(0L, packedSize, direction)
            else -> {
                val calculateOffset = (captured as HorizontalAligner) as BiasHorizontalAligner
                // Any other id aligns only horizontally, using the width from the upper 32 bits
                // and the direction, and keeps y at 0.
                return CoreHelpers.packInts(calculateOffset.align(0, (packedSize shr 32).toInt(), direction), 0)
            }
        }
    }

    /**
     * Id 14 ignores both sizes. Any other id returns the second width minus toPx(30) minus the
     * first width; with widths 400 and 100 and toPx(30) giving 60, the result is 240, and it goes
     * negative once the first width is large enough.
     */
    fun measure(first: Long, second: Long): Number {
        val captured = this.captured
        return when (this.switchId) {
            14 -> PackedOffset.yOf((captured as SizeSourceImpl).source.current.packedPosition())
            else -> IntSize.getWidth(second) - (captured as PixelDensity).toPx(30) - IntSize.getWidth(first)
        }
    }

    override fun invoke(o: Any?, o2: Any?): Any? {
        val captured = this.captured
        when (this.switchId) {
            // Ids 0, 1 and 2 all call alignOffset, which branches on switchId again, so they
            // differ only inside alignOffset.
            0 -> {
                val offset = alignOffset((o as IntSize).packedValue, o2 as ScrollPosition)
                return IntOffset(offset)
            }
            1 -> {
                val offset = alignOffset((o as IntSize).packedValue, o2 as ScrollPosition)
                return IntOffset(offset)
            }
            2 -> {
                val offset = alignOffset((o as IntSize).packedValue, o2 as ScrollPosition)
                return IntOffset(offset)
            }
            3 -> {
                // Id 3 only casts its arguments, runs Verifier.verify on captured and returns
                // null.
                o as InputScope
                (o2 as Number).toLong()
                Verifier.verify(captured)
                val inputKey = InputKeys.primary
                return null
            }
            4 -> {
                o as GestureScope
                // Id 4 forwards the packed position from the gesture callback to the captured
                // receiver.
                val position = (o2 as PackedOffset).packedValue
                (captured as OffsetReceiver).onOffset(position)
                return Unit
            }
            5 -> {
                // Id 5 adds a set of changed objects to the observer's pending notifications
                // without a lock, by retrying compare-and-set until its merge lands on an
                // unchanged value.
                val set = o as Set<*>
                o2 as SnapshotState
                val observer = captured as StateObserver
                while (true) {
                    val pending = observer.pendingChanges
                    val previous = pending.get()
                    // Merge the changed set into the notifications that are still pending
                    val collection: Collection<*> = if (previous == null) {
                        set
                    } else if (previous is Set<*>) {
                        CollectionUtils.listOfAll(arrayOf(previous, set))
                    } else {
                        if (previous !is List<*>) {
                            CoreHelpers.fail("Unexpected notification")
                        }
                        CollectionUtils.concat(CollectionUtils.singletonListOf(set), previous as Collection<*>)
                    }
                    while (true) {
                        // Only the thread whose swap succeeds drains the changes, and it schedules
                        // an ObserverTask only when drainChanges returns true.
                        if (pending.compareAndSet(previous, collection)) {
                            if (StateObserver.drainChanges(observer)) {
                                observer.scheduler.invoke(ObserverTask(observer, 13))
                            }
                            return Unit
                        }
                        // A failed swap repeats the same swap while the pending value is still the
                        // one it read; once another thread has replaced it, the outer loop reads
                        // the value again and rebuilds the merge.
                        if (pending.get() !== previous) {
                            break
                        }
                    }
                }
            }
            6 -> {
                // Id 6 is a fold step over modifier elements: a composed element is first
                // materialized with the captured composer from its factory, so the chain receives
                // the resulting modifier and not the factory wrapper.
                val modifier = o as UiModifier
                var element: UiModifier = o2 as UiModifierElement
                if (element is ComposedModifier) {
                    val factory = element.factory
                    val empty = EmptyUiModifier.INSTANCE
                    val composer = captured as Composer
                    element = ComposeHelpers.materialize(composer, factory.invoke(empty, composer, 0) as UiModifier)
                }
                return modifier.then(element)
            }
            7 -> {
                // Ids 7, 8, 11, 12 and 13 all go through render, which branches on switchId again.
                render(o as Composer, (o2 as Number).toInt())
                return Unit
            }
            8 -> {
                render(o as Composer, (o2 as Number).toInt())
                return Unit
            }
            9 -> {
                val prependHint = o as HintHolder
                val appendHint = o2 as HintHolder
                val hint = captured as ViewportHint
                // Each holder is checked on its own, so one hint can replace the value of both,
                // either or neither; a replaced value is also pushed to that holder's updates.
                if (HintUtils.shouldPrioritize(hint, prependHint.value, PagingLoadType.PREPEND)) {
                    prependHint.value = hint
                    prependHint.updates.push(hint)
                }
                if (HintUtils.shouldPrioritize(hint, appendHint.value, PagingLoadType.APPEND)) {
                    appendHint.value = hint
                    appendHint.updates.push(hint)
                }
                return Unit
            }
            10 -> {
                o as String
                val bundle = o2 as Bundle
                // Id 10 reacts to a result bundle: a present, non-blank "image_uri" is sent to the
                // chat view model as an ImageUriEvent, and otherwise nothing happens.
                val string = bundle.getString("image_uri")
                if (string != null && !StringChecks.isBlankText(string)) {
                    val fragment = captured as ChatFragmentNew
                    (fragment.viewModelLazy.value as ChatFragmentVMNew).handleEvent(ImageUriEvent(string))
                }
                return Unit
            }
            11 -> {
                render(o as Composer, (o2 as Number).toInt())
                return Unit
            }
            12 -> {
                render(o as Composer, (o2 as Number).toInt())
                return Unit
            }
            13 -> {
                render(o as Composer, (o2 as Number).toInt())
                return Unit
            }
            14 -> {
                // Ids 14 and 15 both go through measure, which picks its formula from switchId.
                return measure((o as IntSize).packedValue, (o2 as IntSize).packedValue)
            }
            15 -> {
                return measure((o as IntSize).packedValue, (o2 as IntSize).packedValue)
            }
            16 -> {
                val scope = o as DrawingScope
                val intValue = (o2 as Number).toInt()
                // The shift is the rounded drawing height times the step count, so each step moves
                // the source by one visible height.
                val shift = MathUtils.roundToInt(FloatSize.heightOf(scope.getSize())) * intValue
                val image = captured as PixelImage
                val androidImage = image as AndroidPixelImage
                val imageHeight = androidImage.getHeight()
                // Wrap the vertical shift into the image height
                val offset = shift - shift / androidImage.getHeight() * imageHeight
                // The source y is reset to 0 when the visible height plus the offset would run
                // past the image bottom. With a scope height of 100, a step of 3 and an image
                // height of 250, the shift is 300 and the offset 50, and since 150 ≤ 250, drawing
                // starts at y 50.
                DrawHelpers.drawImage(
                    scope,
                    image,
                    CoreHelpers.packInts(0, if (FloatSize.heightOf(scope.getSize()) + offset > androidImage.getHeight()) 0 else offset),
                    SizeConversions.toIntSize(scope.getSize()),
                    0L,
                    0.0f,
                    null,
                    0,
                    1016
                )
                return Unit
            }
            17 -> {
                // Id 17 stores the first number as the captured float state; the second is
                // converted but not used.
                val floatValue = (o as Number).toFloat()
                (o2 as Number).toFloat()
                (captured as FloatStateImpl).setFloat(floatValue)
                return Unit
            }
            18 -> {
                o as String
                val integer = o2 as Int?
                val list = captured as List<*>
                // Id 18 runs SwitchedRunnable 27 with the integer and the captured list on the app
                // executor, and the string argument is only cast.
                val task = SwitchedRunnable(27, integer, list)
                try {
                    // Any exception thrown by execute is caught and ignored, so the callback still
                    // returns Unit and the task simply does not run.
                    AppExecutors.executor().execute(task)
                } catch (e: Exception) {
                }
                return Unit
            }
            else -> {
                // Any other id is a fold step over the coroutine context elements, with count as
                // the running total carried between steps.
                var count = (o as Number).toInt()
                val element = o2 as ContextElement
                val key = element.key
                val collected = (captured as SafeFlowCollector).collectContext.get(key)
                // For the job element, the search walks up from the emitting job past scoped
                // coroutines until it reaches the collector's job or a non-scoped job. If the
                // emitting job is a ScopedCoroutine whose parent is the expected job, the search
                // finds the expected job and passes.
                if (key === Sentinels.JOB_KEY) {
                    val expected = collected as WorkJob?
                    var found: Any? = null
                    var job = element as WorkJob?
                    while (job != null) {
                        if (job === expected || job !is ScopedCoroutine) {
                            found = job
                            break
                        }
                        job = job.parent
                    }
                    // Stopping at a different job means the value was emitted from another
                    // coroutine, which is rejected here with an IllegalStateException.
                    if (found !== expected) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                found + ", expected child of " + expected +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The job element counts only when the collector's context had a job.
                    if (expected != null) {
                        count++
                    }
                } else if (element !== collected) {
                    // Any other element that is not the same instance as the collector's element
                    // sets the total to Int.MIN_VALUE, and later steps increment from there, far
                    // below any normal count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
