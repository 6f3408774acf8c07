/*
 * Dispatches on an integer kind to run one of many small jobs against an untyped target. The jobs
 * build subscription and solution list adapters, selection state, inflated bindings, iterators,
 * accessors and a content hash, or read device properties such as identifiers, battery capacity,
 * cameras, codecs, fingerprint support, GL version, input devices and sensors. invoke casts target
 * to the type the kind expects and returns a value, except the sandbox case, which starts a job
 * and returns Unit. The extension helpers below do the longer device reads for kinds 9 to 13 and
 * 16.
 */
package com.elvino.math

import android.content.Context
import android.hardware.Camera
import android.hardware.Sensor
import android.media.MediaDrm
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.elvino.math.ui.priority.discount.PriorityDiscountFragment
import com.elvino.math.ui.priority.normal.PriorityFragment
import com.elvino.math.ui.sandbox.SandboxFragment
import com.elvino.math.ui.solution.SolutionFragment
import com.elvino.math.ui.subscription.ai_target.AISubscriptionsFragment
import com.elvino.math.ui.subscription.discount.SubscriptionsDiscountFragment
import java.security.MessageDigest
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Target and kind are fixed at construction, so one instance runs the same branch every time it is
 * invoked; a target of the wrong type for its kind fails with ClassCastException.
 */
class DeviceInfoSupplier(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Needed for the Map<String, Any> cast in kind 28, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // Kinds 0 and 1 start with one false flag per item, so three items give three
            // unselected entries.
            0 -> (target as MathAreasScreen).items.createDefaultSelection()
            1 -> (target as SingleChoice).options.createDefaultSelection()
            2 -> with(target as PriorityDiscountFragment) {
                val items = DiscountItems(viewModel)
                // Kinds 2, 3 and 7 differ only in the items wrapper; all three use white labels
                // and text_2 prices.
                SubscriptionsRecyclerAdapter(
                    subscriptionLabelColor = ContextColors.getColor(requireContext(), R.color.white),
                    priceLabelColor = ContextColors.getColor(requireContext(), R.color.text_2),
                    items = items
                )
            }
            3 -> with(target as PriorityFragment) {
                val items = PriorityItems(viewModel)
                SubscriptionsRecyclerAdapter(
                    subscriptionLabelColor = ContextColors.getColor(requireContext(), R.color.white),
                    priceLabelColor = ContextColors.getColor(requireContext(), R.color.text_2),
                    items = items
                )
            }
            4 -> {
                val fragment = target as SandboxFragment
                // Starts the sandbox task in the fragment's lifecycle scope and returns Unit
                // rather than a value.
                JobLauncher.launch(LifecycleScopes.of(fragment), null, 0, SandboxStartTask(fragment, null, fragment), 3)
                Unit
            }
            5 -> with(target as SolutionFragment) {
                // Throws ClassCastException if the view model's current value is not a
                // SolutionState.
                SolutionsListAdapter(
                    solutions = (viewModel.value as SolutionState).result,
                    fragment = SolutionFragmentHolder(this)
                )
            }
            6 -> with(target as AISubscriptionsFragment) {
                val items = AISubscriptionItems(viewModel)
                // Unlike the other subscription adapters, the price label here uses the text
                // colour instead of text_2.
                SubscriptionsRecyclerAdapter(
                    subscriptionLabelColor = ContextColors.getColor(requireContext(), R.color.white),
                    priceLabelColor = ContextColors.getColor(requireContext(), R.color.text),
                    items = items
                )
            }
            7 -> with(target as SubscriptionsDiscountFragment) {
                val items = SubscriptionItems(viewModel)
                SubscriptionsRecyclerAdapter(
                    subscriptionLabelColor = ContextColors.getColor(requireContext(), R.color.white),
                    priceLabelColor = ContextColors.getColor(requireContext(), R.color.text_2),
                    items = items
                )
            }
            8 -> with(target as BaseFragment<*>) {
                // Inflates the fragment's own layout id with a null parent and false as the attach
                // flag.
                BindingInflater.inflate(layoutInflater, layoutId, null, false)
            }
            9 -> (target as ResolverHolder).getSettingsSecureProperty()
            10 -> (target as GservicesResolver).getGoogleServicesProperty()
            11 -> (target as MediaDrmHolder).getDeviceUniqueId()
            12 -> (target as ContextHolder).getBatteryPowerCapacity()
            13 -> (target as CameraInfoSource).getCameraList()
            // Copies each codec's name and its supported MIME types into plain items.
            14 -> (target as CodecListHolder).codecList.codecInfos.map {
                CodecItem(
                    name = it.name,
                    supportedTypes = it.supportedTypes.toList()
                )
            }
            15 -> {
                // NOT_SUPPORTED is kept below API level 23, when no manager is returned, or when
                // no hardware is detected.
                var support = FingerprintSupport.NOT_SUPPORTED
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val fingerprintCompat = (target as FingerprintHolder).fingerprintCompat
                    val hardwareManager = FingerprintApi.getFingerprintManager(fingerprintCompat.context)
                    if (hardwareManager != null && FingerprintApi.isHardwareDetected(hardwareManager)) {
                        // The manager is fetched a second time for the enrolment check, and a null
                        // manager counts as not enrolled.
                        val enrolledManager = FingerprintApi.getFingerprintManager(fingerprintCompat.context)
                        // Detected hardware with no enrolled fingerprint gives SUPPORTED, and
                        // hardware with enrolled fingerprints gives ENABLED.
                        support = if (enrolledManager != null && FingerprintApi.hasEnrolledFingerprints(enrolledManager)) {
                            FingerprintSupport.ENABLED
                        } else {
                            FingerprintSupport.SUPPORTED
                        }
                    }
                }
                support
            }
            16 -> (target as ActivityManagerHolder).getAndroidOpenGlVersion()
            17 -> with((target as InputDeviceHolder).inputDeviceManager) {
                // One item per current input device id, with the vendor id turned into its decimal
                // string.
                inputDeviceIds.map {
                    val inputDevice = getInputDevice(it)
                    val vendorId = inputDevice.vendorId.toString()
                    InputDeviceItem(inputDevice.name, vendorId)
                }
            }
            // TYPE_ALL returns every sensor, each reduced to its name and vendor.
            18 -> (target as SensorHolder).sensorManager.getSensorList(Sensor.TYPE_ALL).map {
                SensorItem(it.name, it.vendor)
            }
            19 -> DrawableHolderAction(target as DrawableHolder, 2)
            // The limit is recomputed for each mapped item and the whole sequence is scanned; an
            // empty snapshot or no match gives null.
            20 -> with(target as ItemProviderHolder) {
                // last mapped item whose index does not exceed the limit
                items.snapshot().elements().asSequence().map(SortedItemMapper)
                    .lastOrNull { it.item.index <= (limit(this, it) as Number).toInt() }
            }
            // Kinds 21 and 22 only hand back an iterator over the array or iterable target.
            21 -> (target as Array<*>).iterator()
            22 -> (target as Iterable<*>).iterator()
            23 -> (target as ConfigHolder).value().placeCall()
            24 -> PropertyAccessor(target as PropertySetterImpl)
            25 -> SetterPropertyAccessor(target as SetterProperty)
            26 -> PropertySetterImpl2Accessor(target as PropertySetterImpl2)
            27 -> (target as TypeDescriptor).descriptor.upperBounds.map { TypeParameterUB(it, null) }
            28 -> {
                var h = 0
                with(target as Map<String, Any>) {
                    // Each entry adds its key hash times 127, xored with the value hash; arrays
                    // hash by content, so equal contents give equal results. Summing makes the
                    // result independent of entry order, and Int overflow wraps. Example: a key
                    // hashing to 1 with value 5 adds 127 xor 5 = 122.
                    h += entries.sumOf({
                        (it.key.hashCode() * 127) xor when (val v = it.value) {
                            is BooleanArray -> v.contentHashCode()
                            is CharArray -> v.contentHashCode()
                            is ByteArray -> v.contentHashCode()
                            is ShortArray -> v.contentHashCode()
                            is IntArray -> v.contentHashCode()
                            is FloatArray -> v.contentHashCode()
                            is LongArray -> v.contentHashCode()
                            is DoubleArray -> v.contentHashCode()
                            is Array<*> -> v.contentHashCode()
                            else -> v.hashCode()
                        }
                    })
                }
                h
            }
            else -> ((target as ListSource).resolve(LookupKeys.valueKey) as ValueEntry).value
        }

    /**
     * One false flag per element, so an empty collection gives an empty state list.
     */
    private fun Collection<*>.createDefaultSelection() =
        StateFactory.stateOf(StateLists.toStateList(MutableList(size) { false }))

    /**
     * Reads the ANDROID_ID value from secure settings through the holder's resolver.
     */
    private fun ResolverHolder.getSettingsSecureProperty(): String =
        Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)

    /**
     * Creates the internal PowerProfile class by reflection with the holder's context and returns
     * the string of getBatteryCapacity's Double, such as "4000.0". A missing class, constructor or
     * method throws out of invoke.
     */
    private fun ContextHolder.getBatteryPowerCapacity(): String {
        val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
        val constructor = powerProfileClass.getConstructor(Context::class.java)
        val instance = constructor.newInstance(this.context)
        val getBatteryCapacityMethod = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
        return (getBatteryCapacityMethod.invoke(instance) as Double).toString()
    }

    /**
     * Opens MediaDrm for the scheme UUID built from the two longs and reads its device unique id
     * bytes. It releases the MediaDrm before hashing, so it is not held while the digest is built.
     */
    fun MediaDrmHolder.getDeviceUniqueId(): String {
        val WIDEVINE_SYSTEM_ID_HI = -1301668207276963122L
        val WIDEVINE_SYSTEM_ID_LO = -6645017420763422227L
        val WIDEVINE_SYSTEM_ID =
            UUID(WIDEVINE_SYSTEM_ID_HI, WIDEVINE_SYSTEM_ID_LO)
        val mediaDrm = MediaDrm(WIDEVINE_SYSTEM_ID)
        val widevineId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
        mediaDrm.release()
        // SHA-256 always yields 32 bytes, whatever the raw id length. Each byte goes through
        // ByteToHexTransform with empty separator, prefix and postfix, and the limit of -1 means
        // nothing is truncated.
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(widevineId)
        val hash = digest.digest()
        val sb = StringBuilder()
        hash.joinTo(sb, "", "", "", -1, "", ByteToHexTransform)
        return sb.toString()
    }

    private fun CameraInfoSource.getCameraList(): List<CameraItem> {
        // the camera count is read on a background thread, waiting at most one second
        val latch = CountDownLatch(1)
        // holder.value is read only after the latch reaches zero within the timeout.
        val holder = ResultHolder()
        val result: Result<Any?> = try {
            val future = BackgroundExecutor.executor.submit(LatchedTask(9, holder, DeviceLambdas.cameraCount, latch))
            if (latch.await(1000L, TimeUnit.MILLISECONDS)) {
                Result.success(holder.value)
            } else {
                // On timeout the task is cancelled with interruption and the result becomes a
                // TimeoutException failure.
                future.cancel(true)
                Result.failure(TimeoutException())
            }
        } catch (e: RejectedExecutionException) {
            Result.failure(e)
        }
        // Every failure falls back to 0, so the loop below runs zero times and an empty list is
        // returned.
        val cameraCount = (result.getOrDefault(0) as Number).toInt()
        val cameras = LinkedList<CameraItem>()
        for (i in 0 until cameraCount) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            // Facing 0 is CAMERA_FACING_BACK and 1 is CAMERA_FACING_FRONT; any other value becomes
            // an empty string.
            val facing = when (info.facing) {
                0 -> "back"
                1 -> "front"
                else -> ""
            }
            // Each item holds the index, facing and orientation as strings; for example, camera 1
            // facing front at 270 degrees gives "1", "front", "270".
            cameras.add(CameraItem(i.toString(), facing, info.orientation.toString()))
        }
        return cameras
    }

    fun GservicesResolver.getGoogleServicesProperty(): String? {
        // Queries the Google services provider with android_id as the only selection argument.
        val URI = Uri.parse("content://com.google.android.gsf.gservices")
        val ID_KEY = "android_id"
        val params = arrayOf(ID_KEY)
        try {
            val cursor = resolver.query(URI, null, null, params, null)
            if (cursor != null) {
                // The id is read from the second column, so a cursor with no rows or fewer than
                // two columns leads to null.
                if (cursor.moveToFirst() && cursor.columnCount >= 2) {
                    try {
                        val androidId: String = cursor.getString(1)
                        // The provider's decimal id is rewritten as hex, so "1234" becomes "4d2";
                        // a non-numeric value falls through to closing the cursor and returning
                        // null.
                        val hexId = java.lang.Long.toHexString(java.lang.Long.parseLong(androidId))
                        cursor.close()
                        return hexId
                    } catch (e: NumberFormatException) {
                        // not a numeric id
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            // provider missing or not accessible
        }
        return null
    }

    /**
     * Returns the GLES version string reported by the device configuration.
     */
    fun ActivityManagerHolder.getAndroidOpenGlVersion(): String = activityManager.deviceConfigurationInfo.glEsVersion

}
