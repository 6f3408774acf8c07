/*
 * Wraps one callback in a single-argument function whose behaviour is fixed by the integer kind
 * given at construction. invoke casts its argument to the type that kind expects. It then either
 * passes the argument straight on, wraps it in an event object, or routes it through emitInt,
 * onBundle, onEvent or dispatch, which switch on kind again. Kinds 2 and 3 touch SharedState, and
 * its counter and state are changed only while SharedState.lock is held.
 */
package com.elvino.math

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.elvino.math.ui.chat.models.ChatAction
import com.elvino.math.ui.components.StarsView
import java.io.Serializable

class SwitchCallback(
    val kind: Int,
    val callback: Callback,
) : FunctionBase(1), Callback {

    /**
     * Used by kind 3. The callback builds a snapshot from the request, and its id is added to
     * SharedState.state under the lock so concurrent dispatches do not lose each other's
     * additions. The snapshot itself is returned unchanged.
     */
    private fun dispatch(input: Any?): SnapshotHandle {
        val invalid = input as StateRequest
        val snapshot = callback(invalid) as SnapshotHandle
        synchronized(SharedState.lock) {
            SharedState.state = SharedState.state.plus(snapshot.id())
        }
        return snapshot
    }

    /**
     * Shared by kinds 8, 9 and 16. Kind 8 wraps the index as IndexSelected, kind 9 as TapTip, and
     * every other kind, including 16, as YearAction.
     */
    fun emitInt(i: Int) {
        when (kind) {
            8 -> callback(IndexSelected(i))
            9 -> callback(TapTip(i))
            else -> callback(YearAction(i))
        }
    }

    /**
     * Reached from kinds 5, 7, 17, 18 and 19, each reading its own key. Kinds 7 and 18 skip the
     * callback when their string is missing, while kind 5 always passes a boolean, which is false
     * if the key is absent.
     */
    fun onBundle(bundle: Bundle) {
        when (kind) {
            7 -> {
                bundle.getString("output_uri_key")?.let { callback(it) }
            }
            5 -> {
                val b = bundle.getBoolean("KEY_IS_PURCHASED")
                callback(b)
            }
            18 -> {
                bundle.getString("latex_for_solve")?.let { callback(it) }
            }
            17 -> {
                // On API 33 and above the typed getter is used; below it the untyped
                // getSerializable result is cast. A missing value or a wrong type makes the cast
                // throw, runCatching turns that into null, and no callback fires.
                val action = runCatching {
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        BundleApi33.getPopUpAction(bundle)
                    } else {
                        bundle.getSerializable("pop_up_click_action_key")
                    }
                    serializable as PopUpAction
                }.getOrNull()
                action?.let { callback(it) }
            }
            else -> {
                // Kind 19 lands here, reading the same key as kind 17 but expecting a
                // SupportAction; failures are swallowed the same way.
                val action = runCatching {
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        BundleApi33.getSupportAction(bundle)
                    } else {
                        bundle.getSerializable("pop_up_click_action_key")
                    }
                    serializable as SupportAction
                }.getOrNull()
                action?.let { callback(it) }
            }
        }
    }

    /**
     * Kind 20 always forwards the entry. Kind 21 forwards it only when the status ordinal is 0,
     * sends EmptyAction for 1, and ignores any other status.
     */
    fun onEvent(entry: ResultEntry) {
        when (kind) {
            20 -> callback(EntryAction(entry))
            else -> when (entry.meta.status.ordinal) {
                0 -> callback(EntryAction(entry))
                1 -> callback(EmptyAction)
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> callback((arg as Number).toLong() / 1L)
            1 -> Errors.fail(arg)
            2 -> {
                val invalid = arg as StateRequest
                // The counter is read and incremented under the lock so each FrozenSnapshot gets a
                // distinct id. Because this is a post-increment, the first snapshot receives the
                // counter's starting value.
                val i = synchronized(SharedState.lock) {
                    SharedState.counter++
                }
                FrozenSnapshot(i, invalid, callback)
            }
            3 -> dispatch(arg)
            4 -> {
                val scope = arg as ContentCanvasScope
                callback(scope)
                scope.drawContent()
                Unit
            }
            5 -> onBundle(arg as Bundle)
            6 -> {
                val action = arg as FieldAction2
                // Only ChatAction.Send is forwarded; every other field action is dropped.
                if (action is ChatAction.Send) callback(action)
                Unit
            }
            7 -> onBundle(arg as Bundle)
            8 -> emitInt((arg as Number).toInt())
            9 -> emitInt((arg as Number).toInt())
            10 -> {
                val context = arg as Context
                // Returns a new StarsView with the wrapped callback as its change listener,
                // instead of calling the callback now.
                StarsView(context).apply {
                    setOnChangedListener(callback)
                }
            }
            11 -> {
                val selected = arg as Boolean
                callback(SwitchChanged(SwitchState(selected)))
                Unit
            }
            12 -> {
                val selection = arg as Selection
                callback(SelectionMade(selection))
                Unit
            }
            13 -> {
                callback(arg as CanvasScope)
                Unit
            }
            14 -> {
                callback(arg as ContextMenuAction)
                Unit
            }
            15 -> {
                callback(CloseContextMenu(arg as ContextMenuItem))
                Unit
            }
            16 -> emitInt((arg as Number).toInt())
            17 -> onBundle(arg as Bundle)
            18 -> onBundle(arg as Bundle)
            19 -> onBundle(arg as Bundle)
            20 -> onEvent(arg as ResultEntry)
            21 -> onEvent(arg as ResultEntry)
            22 -> {
                callback(TextEntered(arg as String))
                Unit
            }
            // The callback's result is converted with toString, so a null result becomes the text
            // "null".
            23 -> callback(arg as Declaration).toString()
            else -> {
                // Any kind not listed above lands here. The callback maps a throwable, and the
                // mapped one is kept only when its message equals the original's message or the
                // original's toString(). A throw inside the callback, or a result that is not a
                // Throwable, yields null.
                val thrown = arg as Throwable
                try {
                    val mapped = callback(thrown) as Throwable
                    if (thrown.message == mapped.message || mapped.message == thrown.toString()) mapped else null
                } catch (ignored: Throwable) {
                    null
                }
            }
        }
    }
}
