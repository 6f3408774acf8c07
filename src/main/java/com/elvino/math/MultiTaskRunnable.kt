/*
 * Runs one of several unrelated jobs chosen by taskId, and each branch casts input and argument to
 * the types it needs, so a mismatched pair throws ClassCastException. Branch 0 posts a serialized
 * view tree to the app's app_indexing endpoint when its digest differs from the last accepted one,
 * and it stores the indexing flag the server returns. Branches 1 to 5 hand their arguments to a
 * purchase query, an event sender, a run of feature checks, a heartbeat logger and a job-finish
 * call. Any other taskId goes to the Remote Config update registration.
 */
package com.elvino.math

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ktx.`RemoteConfigKt$configUpdates$1$registration$1`
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import org.json.JSONException

class MultiTaskRunnable(private val taskId: Int, private val input: Any?, private val argument: Any?) :
    Runnable {
    override fun run() {
        when(taskId) {
            0 ->  {
                val tree = input as String
                val event = argument as ViewTreeIndexer
                val hashCode = tree.toByteArray(TextCharsets.primary)
                // A null digest never matches the stored one, so in that case the tree is always
                // sent.
                val correctDigest = MathUtils.hash("MD5", hashCode)
                val accessToken = GraphApiHelper.currentAccessToken()
                val TAG = ViewTreeIndexer.TAG
                // An unchanged tree is not posted again; previousDigest changes only after a
                // success reply, so a failed upload is retried on the next run.
                if (correctDigest == null || correctDigest != event.previousDigest) {
                    val appId = SdkConfig.getApplicationId()
                    // With an app id of 123 this gives the path 123/app_indexing; Locale.US keeps
                    // the formatting independent of the device locale.
                    val url = java.lang.String.format(
                        Locale.US,
                        "%s/app_indexing",
                        *arrayOf<Any>(appId)
                    )
                    val request: GraphApiRequest = GraphApiHelper.newPostRequest(accessToken, url, null, null)
                    // Reuses any parameters the request already carries, so the fields added below
                    // extend them instead of replacing them.
                    val requestParameters =
                        if (request.parameters != null) request.parameters else Bundle()
                    requestParameters!!.putString("tree", tree)
                    val context = SdkConfig.getApplicationContext()
                    // A missing package entry is caught here, so the upload still goes ahead
                    // without a real version name.
                    val app_version = try {
                        context.packageManager
                            .getPackageInfo(context.packageName, 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        ""
                    }
                    requestParameters.putString("app_version", app_version)
                    requestParameters.putString("platform", "android")
                    requestParameters.putString("request_type", "app_indexing")
                    // The session id is created once and then shared through CodelessState by
                    // every later upload.
                    if (CodelessState.deviceSessionId == null) {
                        CodelessState.deviceSessionId = UUID.randomUUID().toString()
                    }
                    requestParameters.putString("device_session_id", CodelessState.deviceSessionId)
                    request.parameters = requestParameters
                    request.setCallback(GraphRequestCallback(1))
                    val res = request.executeAndWait()
                    try {
                        val resObj = res.jsonObject
                        if (resObj != null) {
                            // optString returns text, so the field must read exactly true; a
                            // missing field or any other value leaves previousDigest unchanged.
                            if ("true" == resObj.optString("success")) {
                                SdkLogger.log(
                                    LoggingCategory.APP_EVENTS,
                                    TAG,
                                    "Successfully send UI component tree to server"
                                )
                                event.previousDigest = correctDigest
                            }
                            // The indexing flag is applied whenever it is present, whether or not
                            // success was reported.
                            if (resObj.has("is_app_indexing_enabled")) {
                                val enabled = resObj.getBoolean("is_app_indexing_enabled")
                                CodelessState.appIndexingEnabled.set(enabled)
                            }
                        } else {
                            // A reply without a JSON object is only logged with the response's
                            // error and changes no state.
                            Log.e(
                                TAG,
                                "Error sending UI component tree to Facebook: " + res.error
                            )
                        }
                    } catch (e: JSONException) {
                        // getBoolean throws when the flag is not a boolean; the error is logged,
                        // and a digest update made earlier in the block stands.
                        Log.e(TAG, "Error decoding server response.", e)
                    }
                }
            }
            1 -> {
                val queue = input as PurchaseHistoryClient
                val completionHandler = argument as Runnable
                // The ids are copied into a new ArrayList before the query, and the completion
                // handler is passed through unchanged.
                queue.queryPurchaseDetails(ArrayList(queue.purchaseIds), completionHandler)
            }
            2 -> {
                val applicationId = input as String
                val event = argument as AppEvent
                // The event is wrapped in a one-element list and sent as custom app events for
                // applicationId.
                val events = CoroutineUtils.singletonList(event)
                DelayHelper.sendEvents(AppEventKind.CUSTOM_APP_EVENTS, applicationId, events)
            }
            3 -> {
                // Only the type of input is checked here; its value is not used.
                input as SdkFeatureSetup
                // Eight features are checked in a fixed order, each paired with a FeatureCallback
                // numbered 1 to 8 in that same order.
                val aamCallback = FeatureCallback(1)
                val aamFeature = SdkFeature.AAM
                val aamCheck = FeatureCheck(aamCallback, aamFeature)
                FeatureRegistry.checkFeature(aamCheck)
                val filteringCallback = FeatureCallback(2)
                val filteringFeature = SdkFeature.RestrictiveDataFiltering
                val filteringCheck = FeatureCheck(filteringCallback, filteringFeature)
                FeatureRegistry.checkFeature(filteringCheck)
                val privacyCallback = FeatureCallback(3)
                val privacyFeature = SdkFeature.PrivacyProtection
                val privacyCheck = FeatureCheck(privacyCallback, privacyFeature)
                FeatureRegistry.checkFeature(privacyCheck)
                val deactivationCallback = FeatureCallback(4)
                val deactivationFeature = SdkFeature.EventDeactivation
                val deactivationCheck = FeatureCheck(deactivationCallback, deactivationFeature)
                FeatureRegistry.checkFeature(deactivationCheck)
                val iapCallback = FeatureCallback(5)
                val iapFeature = SdkFeature.IapLogging
                val iapCheck = FeatureCheck(iapCallback, iapFeature)
                FeatureRegistry.checkFeature(iapCheck)
                val protectedModeCallback = FeatureCallback(6)
                val protectedModeFeature = SdkFeature.ProtectedMode
                val protectedModeCheck = FeatureCheck(protectedModeCallback, protectedModeFeature)
                FeatureRegistry.checkFeature(protectedModeCheck)
                val macaRulesCallback = FeatureCallback(7)
                val macaRulesFeature = SdkFeature.MACARuleMatching
                val macaRulesCheck = FeatureCheck(macaRulesCallback, macaRulesFeature)
                FeatureRegistry.checkFeature(macaRulesCheck)
                val cloudBridgeCallback = FeatureCallback(8)
                val cloudBridgeFeature = SdkFeature.CloudBridge
                val cloudBridgeCheck = FeatureCheck(cloudBridgeCallback, cloudBridgeFeature)
                FeatureRegistry.checkFeature(cloudBridgeCheck)
            }
            4 -> {
                val loginLogger = input as LoginEventLogger
                val passed = argument as Bundle
                val logger = loginLogger.eventsLogger
                // The passed bundle becomes the parameters of the heartbeat event.
                logger.logEvent(passed, "fb_mobile_login_heartbeat")
            }
            5 -> {
                val service: JobService = input as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false tells JobService not to reschedule this job.
                service.jobFinished(params, false)
            }
            else -> {
                // Reached for every taskId outside 0 to 5, including negative ones.
                `RemoteConfigKt$configUpdates$1$registration$1`.a(input as UpdateProducerScope, argument as ConfigUpdate)
            }
        }
    }
}
