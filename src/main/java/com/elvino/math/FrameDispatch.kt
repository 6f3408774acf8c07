/*
 * Suspends a coroutine until the next display frame by posting a Choreographer frame callback, and
 * builds Handlers whose messages are asynchronous. The Choreographer is fetched once on the main
 * thread and cached in a volatile field. Later awaitNextFrame calls from any thread then post
 * straight to it.
 */
package com.elvino.math

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

public object FrameDispatch {

    @JvmField
    val ZERO = 0

    init {
        // The main-looper dispatcher is built here, but the result is not kept.
        runCatching { HandlerBackedDispatcher(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    public fun createMainHandler(looper: Looper): Handler {
        // From API 28 the public createAsync factory is used. Below that, the third argument true
        // passed to the hidden constructor marks messages asynchronous.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .newInstance(looper, null, true) as Handler
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    }

    @JvmStatic
    public suspend fun awaitNextFrame(): Any {
        val current = choreographer
        if (current != null) {
            return suspendCancellableCoroutine<Any> { ct ->
                current.postFrameCallback(FrameCallbackWrapper(ct, 1))
            }
        }
        // Before the cache is filled, a main-thread caller fetches the Choreographer directly,
        // while calls from other threads are sent to Dispatchers.Main first.
        return suspendCancellableCoroutine<Any> { ct ->
            if (Looper.myLooper() == Looper.getMainLooper()) {
                FrameDispatch.runOnNextFrame(ct)
            } else {
                // The choreographer has to be obtained on the main thread
                Dispatchers.Main.dispatch(ct.context, ContinuationRunnable(ct, 5))
            }
        }
    }

    @JvmStatic
    fun runOnNextFrame(ht: CancellableContinuation<Unit>) {
        // Choreographer.getInstance returns the instance for the calling thread's looper, so this
        // must run on the main thread for the cache to hold the main one.
        val current = choreographer ?: Choreographer.getInstance().also { FrameDispatch.choreographer = it }
        current.postFrameCallback(FrameCallbackWrapper(ht, 1))
    }
}
