package com.elvino.math

import android.content.Context
import androidx.lifecycle.ViewModel
import com.elvino.math.data.model.utils.storage.AnalyticsStorage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The analytics key store as a view model (provider 23, view model 32): callers suspended in
 * AwaitCallbackSuspend.await wait in [awaiters] until [release] reports the store ready.
 */
class StorageViewModel(
    val context: Context,
    val settings: UserPreferences,
    val analyticsStorage: AnalyticsStorage
) : ViewModel() {

    val awaiters: MutableList<Continuation<Unit?>> = java.util.Collections.synchronizedList(ArrayList())

    /** Resumes every waiting caller once; later awaiters wait for the next release. */
    fun release() {
        val waiting = synchronized(awaiters) { awaiters.toList().also { awaiters.clear() } }
        waiting.forEach { it.resume(null) }
    }
}
