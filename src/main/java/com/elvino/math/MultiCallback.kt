/*
 * Routes many callback interfaces through one class: `target` holds the object to act on, and
 * `kind` selects which behaviour a multi-case method runs. Each method casts `target` to the type
 * it expects for its branch, so `target` and `kind` must be paired correctly when the instance is
 * built. A wrong pairing fails with a ClassCastException at call time. Camera branches mostly
 * store a future completer on the target, under its lock where one exists, or start capture
 * requests. Other methods parse weight files, record referral attribution, forward picker, billing
 * and fragment results, and feed image readers.
 */
package com.elvino.math

import android.content.ClipData
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import com.elvino.math.data.features.common.analytics.InstallTrackWorker
import com.elvino.math.ui.ticket.model.NewTaskState.Shown
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.BillingResult
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import org.json.JSONObject
import com.google.common.util.concurrent.ListenableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter

class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, AsyncTransform, PickResultCallback, FileConsumer, Action,
    TabLayoutMediator.TabConfigurationStrategy, CompletionCallback, FragmentResultCallback,
    ValueTransform, AccessibilityViewCommand, ImageAvailableListener {

    /**
     * The returned string is only the debug label that CallbackToFutureAdapter attaches to the
     * future; the real work is handing `completer` to the target selected by `kind`.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        when (kind) {
            0 -> {
                val updater = target as SessionConfigUpdater
                // The completer travels with the updater into a runnable on the updater's own
                // executor, so the session update and its completion happen off the calling
                // thread.
                val task = KindRunnable(1, updater, completer)
                updater.executor.execute(task)
                return "updateSessionConfigAsync"
            }

            1 -> {
                val step = target as AePrecaptureStep
                val captureControl = step.cameraControl.captureControl
                // With an inactive camera the future fails at once and no request is built, but
                // `aeTriggered` below is still set in both branches.
                if (!captureControl.isActive) {
                    completer.setException(CameraInactiveException("Camera is not active."))
                } else {
                    val builder = CaptureRequestBuilder()
                    builder.templateType = captureControl.template
                    builder.useRepeatingSurface = true
                    // One option is set: the AE precapture trigger with value START. It is copied
                    // into an immutable set before being attached, so later edits to `options`
                    // cannot reach the request.
                    val options = MutableOptionSet.create()
                    options.insert(
                        RequestOptions.optionOf(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                    )
                    builder.addOptions(RequestOptions(OptionSet.copyOf(options)))
                    // The capture callback owns the completer, so the future settles from the
                    // camera's capture result rather than at submit time.
                    builder.addCaptureCallback(CompleterCaptureCallback(completer, 1))
                    // Exactly one request is submitted; it uses the control's current template and
                    // the repeating surface.
                    captureControl.requestSubmitter.submitCaptureRequests(Collections.singletonList(builder.build()))
                }
                step.state.aeTriggered = true
                return "AePreCapture"
            }

            2 -> {
                (target as CaptureResultWaiter).completer = completer
                return "waitFor3AResult"
            }

            3 -> {
                (target as TorchStep).cameraControl.torchControl.enableTorch(completer, true)
                return "TorchOn"
            }

            5 -> {
                val waiter = target as RepeatingRequestStartWaiter
                waiter.completer = completer
                return "WaitForRepeatingRequestStart[$waiter]"
            }

            6 -> {
                val pipeline = target as ProcessorPipeline
                // The close completer is published under the pipeline lock, so other code that
                // holds the same lock sees either no completer or the full assignment.
                synchronized(pipeline.lock) {
                    pipeline.closeCompleter = completer
                    return "CaptureProcessorPipeline-close"
                }
            }

            9 -> {
                setDeferredValue(completer)
                return "ProcessingImageReader-close"
            }

            11 -> {
                (target as CaptureCompleteTracker).completer = completer
                return "CaptureCompleteFuture"
            }

            12 -> {
                return terminateSurface(completer)
            }

            13 -> {
                val future = target as ListenableFuture<Any?>
                // The source future is linked to this completer through `SharedHelpers.propagate`
                // with the flag `false`, running on the direct executor, so no thread hop is
                // added.
                SharedHelpers.propagate(false, future, completer, ExecutorUtils.directExecutor())
                return "nonCancellationPropagating[$future]"
            }

            14 -> {
                (target as SurfaceOutputHandle).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }

            else -> {
                (target as TextureViewSurface).nextFrameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun execute() {
        val task = target as PendingTask
        task.start()
    }

    /**
     * Each branch returns a future for the next stage of an async chain; `input` is only read by
     * kind 0.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        when (kind) {
            0 -> {
                val step = target as AeConvergenceStep
                // Only a Boolean exactly equal to true starts the wait; false or null skips to an
                // already completed null future.
                val enabled = input as Boolean?
                if (true == enabled) {
                    // The waiter is registered as a capture-result listener and its future
                    // completes when the checker accepts a result or the step's timeout passes, so
                    // the chain blocks on camera feedback.
                    val waiter = CaptureResultWaiter(step.timeout, ResultChecker(1))
                    step.cameraControl.addCaptureResultListener(waiter)
                    return waiter.future
                }
                return SharedHelpers.immediateFuture(null)
            }

            1 -> {
                val step = target as TorchStep
                // This branch always waits, with the torch step's shared timeout and checker type
                // 4, whatever the input was.
                val waiter = CaptureResultWaiter(TorchStep.checkTimeout, ResultChecker(4))
                step.cameraControl.addCaptureResultListener(waiter)
                return waiter.future
            }

            2 -> {
                val task = target as CameraProviderTask
                return task.initFuture
            }

            else -> {
                val observer = target as StreamStateObserver
                return (observer.surfaceProvider as PreviewSurfaceProvider).waitForNextFrame()
            }
        }
    }

    override fun onResult(value: Any?) {
        val launcher = target as UriPickerLauncher
        // A null result, such as a cancelled pick, returns early and the callback never fires.
        val uri = value as Uri? ?: return
        launcher.onUriPicked.invoke(uri)
    }

    /**
     * The file layout is a 4-byte little-endian JSON size, then a JSON object that maps each
     * tensor name to its shape, then raw little-endian float32 data. Any read, parse or size
     * failure gives a null map, and then nothing is scheduled.
     */
    override fun accept(file: File) {
        val rules = target as List<ModelRule>
        val map: HashMap<String, Tensor>? = try {
            val fileInputStream = FileInputStream(file)
            // The whole file is read into memory in one pass, sized by `available()` on the fresh
            // stream.
            val length = fileInputStream.available()
            val input = DataInputStream(fileInputStream)
            val buffer = ByteArray(length)
            input.readFully(buffer)
            input.close()
            var tensors: HashMap<String, Tensor>? = null
            if (length >= 4) {
                // reads the first four bytes to get the JSON header size
                val byteBuffer = ByteBuffer.wrap(buffer, 0, 4)
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                val jsonSize = byteBuffer.int
                // Example: header bytes 0A 00 00 00 give jsonSize 10, so the JSON occupies bytes 4
                // to 13 and tensor data starts at offset 14.
                var rawOffset = 4 + jsonSize
                if (length >= rawOffset) {
                    val jsonString = String(buffer, 4, jsonSize, TextCharsets.defaultCharset)
                    val json = JSONObject(jsonString)
                    val keys = json.names()!!
                    val keyCount = keys.length()

                    val sortedKeys = arrayOfNulls<String>(keyCount)
                    for (i in 0 until keyCount) {
                        sortedKeys[i] = keys.getString(i)
                    }
                    // Sorting fixes the read order, because the data section stores tensors in
                    // ascending key order, not in the JSON's own key order.
                    if (keyCount > 1) Arrays.sort(sortedKeys)

                    // tensors follow the header in key order; one running past the end discards them all
                    val result = HashMap<String, Tensor>()
                    var complete = true
                    for (key in sortedKeys) {
                        if (key == null) continue

                        val shapeJson = json.getJSONArray(key)
                        val n: Int = shapeJson.length()
                        val shapes = IntArray(n)
                        var count = 1
                        var j = 0
                        while (j < n) {
                            shapes[j] = shapeJson.getInt(j)
                            // The element count is the product of the shape dimensions. For
                            // example, shape [2, 3] gives count 6, which is 24 bytes at 4 bytes
                            // per float.
                            count *= shapes[j]
                            j++
                        }

                        val tensorSize = count * 4
                        val end = rawOffset + tensorSize
                        // For example, with 14 + 24 = 38 bytes needed and a 30-byte file,
                        // `complete` turns false and every tensor read so far is dropped.
                        if (end > length) {
                            complete = false
                            break
                        }

                        val tensorBuffer = ByteBuffer.wrap(buffer, rawOffset, tensorSize)
                        tensorBuffer.order(ByteOrder.LITTLE_ENDIAN)

                        val tensor = Tensor(shapes)
                        // The float view starts at `rawOffset`, so `count` floats are copied
                        // straight into the tensor's backing array.
                        tensorBuffer.asFloatBuffer().get(tensor.data, 0, count)
                        result[key] = tensor
                        // The next tensor's data begins right after this one, so the offsets add
                        // up in sorted-key order.
                        rawOffset = end
                    }
                    if (complete) tensors = result
                }
            }
            tensors
        } catch (e: Exception) {
            null
        }
        val outputs = run {
            if (map == null) return@run null
            run {
                // Tensor names found in the alias map are renamed; other names keep their own key.
                val nameMap = RuleModel.weightNameAliases
                HashMap<String?, Any>().apply {
                    for ((outputName, value) in map) {
                        var newKey: String = outputName
                        if (nameMap.containsKey(outputName)) {
                            newKey = nameMap[outputName]
                                ?: return@run null
                        }
                        this[newKey] = value
                    }
                }
            }
        }
        val model = if (outputs == null) {
            null
        } else {
            try {
                // A constructor failure, for example from a missing or mismatched weight, is
                // treated like a missing file: the method returns and schedules nothing.
                RuleModel(outputs)
            } catch (e: Exception) {
                null
            }
        }
        if (model == null) return
        for (rule in rules) {
            // Example key: category "math" with ruleId 7 gives "math_7_rule". The same model is
            // shared by every rule, and each rule's work runs once per key on that rule's
            // scheduler.
            val key = "${rule.category}_${rule.ruleId}_rule"
            OnceScheduler.runOnce(rule.scheduler, key, KindRunnable(9, rule, model))
        }
    }

    override fun onImageAvailable(source: ImageReaderSource) {
        when (kind) {
            0 -> {
                val control = target as ZslControl
                try {
                    // Only the newest image is taken, so older frames waiting in the reader are
                    // skipped. A null result leaves the buffer as it was.
                    val image = source.acquireLatestImage()
                    if (image != null) {
                        control.imageBuffer.enqueue(image)
                    }
                } catch (e: IllegalStateException) {
                    CameraLog.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
                }
                return
            }

            1 -> {
                val pipeline = target as ProcessorPipeline
                // The image is acquired before the try block, so it can still be closed if the
                // executor refuses the task. Otherwise the runnable takes ownership of the image.
                val image = source.acquireNextImage()
                try {
                    pipeline.postExecutor.execute(KindRunnable(10, pipeline, image))
                } catch (e: RejectedExecutionException) {
                    CameraLog.warn("CaptureProcessorPipeline", "The executor for post-processing might have been shutting down or terminated!")
                    image.close()
                }
                return
            }

            2 -> {
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                try {
                    val image = source.acquireLatestImage()
                    if (image != null) {
                        // `set` returns false when the future is already done or cancelled. The
                        // image is then closed here, because no one else will receive it.
                        if (!completer.set(image)) {
                            image.close()
                        }
                    } else {
                        // Having no image is reported as a failure, so the future never stays
                        // pending.
                        completer.setException(IllegalStateException("Unable to acquire image"))
                    }
                } catch (e: IllegalStateException) {
                    completer.setException(e)
                }
                return
            }

            3 -> {
                val reader = target as ImageQueueReader
                synchronized(reader.lock) {
                    // The count is raised under the reader's lock, but `readImage` runs after the
                    // lock is released.
                    reader.receivedCount = reader.receivedCount + 1
                }
                reader.readImage(source)
                return
            }

            4 -> {
                handleLp(source)
                return
            }

            else -> {
                val forwarder = target as ImageForwarder
                val image = source.acquireNextImage()
                // A null image throws a NullPointerException here, before any forwarding happens.
                java.util.Objects.requireNonNull(image)
                CommonHelpers.checkMainThread()
                // Until a consumer is attached, images collect in `pendingImages`; after that they
                // go straight through.
                if (forwarder.consumer == null) {
                    forwarder.pendingImages.add(image)
                } else {
                    forwarder.forward(image)
                }
                return
            }
        }
    }

    override fun onComplete(success: Boolean) {
        val encoded = target as String
        if (success) {
            try {
                // Only a successful completion is parsed. The record is stored under its own key
                // only when both `primary` and `secondary` are present, and any parse error is
                // swallowed.
                ParsedRecord(encoded).let { record ->
                    if (record.primary != null && record.secondary != null) CommonHelpers.store(record.key, record.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onFragmentResult(bundle: Bundle?, requestKey: String) {
        when (kind) {
            21 -> {
                val listener = target as (Any?, Any?) -> Any?
                listener.invoke(requestKey, bundle)
                return
            }
            else -> {
                // The cast requires the dialog's current state to be `Shown` and the bundle to be
                // non-null. Otherwise this throws instead of saving.
                val dialog = target as NewTaskImageTarget
                val viewModel = dialog.viewModel
                val state = dialog.viewModel.state.value as Shown
                // Only `imageUri` changes; the other fields of the shown state are kept by `copy`.
                viewModel.saveState(state.copy(imageUri = bundle!!.getString("new_task_dialog_image_uri_key")))
                return
            }
        }
    }

    fun onCommitContent(inputContentInfo: InputContentInfoCompat?, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var bundle: Bundle? = opts
        // Bit 1 of `flags` asks for a read-URI permission grant. That grant is requested only on
        // API 25 and above, and a refusal rejects the content by returning false.
        if ((Build.VERSION.SDK_INT >= 25) && ((flags and 1) != 0)) {
            try {
                inputContentInfo!!.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = inputContentInfo!!.unwrap() as Parcelable
            if (bundle == null) {
                bundle = Bundle()
            } else {
                // The caller's bundle is copied rather than changed before the extra is added.
                bundle = Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val contentInfo = inputContentInfo!!
        val data = ClipData(contentInfo.getDescription(), ClipData.Item(contentInfo.contentUri))
        val builder = ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD)
        val linkUri = inputContentInfo.linkUri
        builder.setLinkUri(linkUri)
        builder.setExtras(bundle)
        // `performReceiveContent` returns whatever the view left unconsumed, so true means the
        // view accepted all of the content.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    fun onInitFinished(referringParams: JSONObject?, error: io.branch.referral.BranchError?) {
        val initializer = target as BranchInitializer
        // An error is only logged; any referral parameters are still processed, and waiters are
        // still released.
        if (error != null) {
            ErrorLogger.logger.error("BranchIO Initialization Error: Code-" + error.errorCode + ", message-" + error.message)
        }
        if (referringParams != null) {
            val eventIdKeys = arrayOf("eventid", "event_id", "eventId")
            // first event id found under any of the keys, -1 if none
            var eventId = -1L
            try {
                for (key in eventIdKeys) {
                    // Example: {"event_id": 42} has no "eventid", which gives -1, then "event_id"
                    // gives 42 and the loop stops.
                    val value = referringParams.optLong(key, -1L)
                    if (value != -1L) {
                        eventId = value
                        break
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            val preferences = initializer.preferences
            val analytics = initializer.analyticsStorage
            // The install event is recorded only while the stored id is zero or negative. A stored
            // 5 blocks this block, while a stored 0 is replaced, even by -1 when no key matched.
            val storedEventId = preferences.installEventId.takeIf { it.toLong() <= 0L }
            if (storedEventId != null) {
                preferences.installEventId = eventId
                analytics.setInstallEventId(eventId.toString())
                // The flag is reset so the worker queued below reports the new event id.
                preferences.installEventTracked = false
                val context = initializer.context
                val contentUriTriggers = LinkedHashSet<Constraints.ContentUriTrigger>()
                val workName = "${context.packageName}.install"
                val builder = OneTimeWorkRequest.Builder(InstallTrackWorker::class.java)
                val uriTriggers = if (Build.VERSION.SDK_INT >= 24) contentUriTriggers.toSet() else emptySet()
                // The only requirement is a connected network; the content-URI trigger set passed
                // here is empty.
                val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, uriTriggers)
                builder.setConstraints(constraints)
                val request = builder.addTag(workName).setBackoffCriteria(BackoffPolicy.LINEAR, 20L, TimeUnit.SECONDS).build()
                // With KEEP, an install-tracking job that is already queued or running under this
                // name is kept and the new request is dropped. Retries back off linearly from 20
                // seconds.
                WorkManager.getInstance(context).enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, request)
            }
            // Each setter gets the value of the first listed key that `firstString` finds, so key
            // order sets the priority.
            analytics.setInstallSource(JsonExtensions.firstString(referringParams, arrayOf("channel", "source", "source_channel")))
            analytics.setSource(JsonExtensions.firstString(referringParams, arrayOf("source", "utm_source")))
            analytics.setGclid(JsonExtensions.firstString(referringParams, arrayOf("gclid")))
            analytics.setKeyword(JsonExtensions.firstString(referringParams, arrayOf("keyword", "utm_keyword")))
            analytics.setTrafficSource(JsonExtensions.firstString(referringParams, arrayOf("trafficsource", "traffic_source")))
            analytics.setUtmCampaign(JsonExtensions.firstString(referringParams, arrayOf("campaign", "utmcampaign", "utm_campaign")))
            JsonExtensions.stringOrNull(referringParams, "marketing_title")?.let { analytics.setAfLinkName(it) }
            // A blank or missing "c" value is skipped, which leaves any earlier media-source value
            // in place.
            referringParams.optString("c").takeIf { !it.isBlank() }?.let { analytics.setAfMediaSourceName(it) }
            JsonExtensions.stringOrNull(referringParams, "pid")?.takeIf { !it.isBlank() }
                ?.let { analytics.setAfCampaignName(it) }
            JsonExtensions.stringOrNull(referringParams, "af_adset")?.takeIf { !it.isBlank() }
                ?.let { analytics.setAfNetName(it) }
            JsonExtensions.stringOrNull(referringParams, "af_ad")?.takeIf { !it.isBlank() }
                ?.let { analytics.setAfDomainName(it) }
            JsonExtensions.stringOrNull(referringParams, "referring_link")?.takeIf { !it.isBlank() }
                ?.let { analytics.setAfReferralLink(it) }
            JsonExtensions.prefixedParams("seo_", referringParams).takeIf { !it.isEmpty() }
                ?.let { analytics.setSeoAttributionParams(it) }
            JsonExtensions.prefixedParams("influencer_", referringParams).takeIf { !it.isEmpty() }
                ?.let { analytics.setInfluencerAttributionParams(it) }
            // The funnel flag is decided only once. After the first referral it stays fixed,
            // whatever later parameters contain.
            if (preferences.isWeb2AppChatFunnel == null) {
                val values = referringParams.keys().asSequence()
                    .map(JsonValueReader(referringParams))
                    .filter(FunnelLambdas.valueFilter)
                    .map(FunnelLambdas.valueMapper)
                    .toList()
                // The flag is true only when both "web2app" and "chatfunnel" appear among the
                // mapped parameter values.
                preferences.isWeb2AppChatFunnel = values.contains("web2app") && values.contains("chatfunnel")
            }
        }
        // Initialization is marked done, and all suspended waiters are resumed, on every path,
        // error or not. The list is cleared so no continuation is resumed twice, which would
        // throw.
        synchronized(BranchInitializer.lock) {
            initializer.initialized = true
            for (continuation in initializer.waiters) {
                continuation.resume(Unit)
            }
            initializer.waiters.clear()
        }
    }

    fun onPurchasesUpdated(result: BillingResult, purchases: List<*>?) {
        val manager = target as PurchasesUpdateDispatcher
        val holder = manager.purchasesListener
        if (holder != null) {
            // Both the listener holder and its callback may be absent; then the billing update is
            // ignored.
            val callback = holder.callback as ((Any?, Any?) -> Any?)?
            if (callback != null) {
                callback.invoke(result, purchases)
            }
        }
    }

    fun scaleByDensity(value: Float): Float {
        // Example: density 2.5 and value 8 give 20.
        return (target as DensityHolder).densityProvider.density * value
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as SolverTabsOwner
        // `position` indexes straight into the adapter's tab list, and the second element of that
        // pair binds the tab's view.
        fragment.tabsAdapter.tabs[position].second.bind(tab)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // `kind` is used here as the target side-sheet state, and the command always reports
        // itself handled.
        return (target as SideSheetBehavior<*>).let { it.setState(kind); true }
    }

    override fun transform(input: Any?): Any? {
        return when (kind) {
            // Kind 10 ignores `input` and hands back the wrapper's surface future.
            10 -> {
                val wrapper = target as ImageReaderWrapper
                wrapper.surfaceFuture
            }
            else -> {
                val observer = target as StreamStateObserver
                // Any other kind treats the input as a signal that the stream is live, marks it
                // STREAMING, and returns null.
                observer.updateStreamState(StreamState.STREAMING)
                null
            }
        }
    }


    private fun handleLp(source: ImageReaderSource) {
        val wrapper = target as ImageReaderWrapper
        // Each image is dispatched while holding the wrapper's lock.
        synchronized(wrapper.lock) {
            wrapper.dispatchImage(source)
        }
    }

    private fun setDeferredValue(completer: CallbackToFutureAdapter.Completer<Any?>) {
        val reader = target as ImageProcessingReader
        // The close completer is stored under the reader's lock, for the same reason as in the
        // pipeline branch.
        synchronized(reader.lock) {
            reader.closeCompleter = completer
        }
    }

    private fun terminateSurface(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        val surface = target as DeferredSurface
        synchronized(surface.lock) {
            surface.terminationCompleter = completer
        }
        // The label includes the surface's `toString`, so each termination future can be told
        // apart.
        return "DeferrableSurface-termination($surface)"
    }
}
