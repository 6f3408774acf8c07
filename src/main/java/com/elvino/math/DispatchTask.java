/*
 * A Runnable whose work is chosen by classId. It holds three untyped references, target, payload
 * and other, and each case casts them to the types it needs. The two constructors fill the same
 * fields in different argument orders, so a caller must use the order that matches the case. The
 * cases deliver fonts, call consumers, run a callable and post its result, dispatch items, read a
 * JSON theme file, schedule work, route commands, send channel messages, subscribe to upgrade
 * events and report an event result.
 */
package com.elvino.math;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run, and any id outside 0..10 falls to the default branch.
     */
    public final int classId;
    public final Object other;
    public final Object payload;
    public final Object target;

    /**
     * Argument order here is id, other, target, payload.
     */
    public DispatchTask(int i, Object obj, Object obj2, Object obj3) {
        this.classId = i;
        this.other = obj;
        this.target = obj2;
        this.payload = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                FontCallbackHolder fontCallbackHolder = (FontCallbackHolder) this.target;
                Typeface typeface = (Typeface) this.payload;
                FontResultCallback fontResultCallback = (FontResultCallback) fontCallbackHolder.fontCallback;
                // With no callback set, the typeface is dropped without notice.
                if (fontResultCallback != null) {
                    fontResultCallback.onFontRetrieved(typeface);
                    break;
                }
                break;
            case 1:
                ((Consumer2) this.target).accept(this.payload);
                break;
            case 2:
                // Runs the callable here and hands its result to the consumer on the handler's thread
                Object obj;
                try {
                    obj = ((Callable) this.target).call();
                } catch (Exception unused) {
                    obj = null;
                }
                ((Handler) this.other).post(new DispatchTask(1, this, (Consumer2) this.payload, obj));
                break;
            case 3:
                // If the future is interrupted or fails, the item is dispatched with the default
                // value true.
                boolean z = true;
                try {
                    z = ((Boolean) ((FutureCompat) this.other).get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused2) {
                }
                ((ItemDispatcher) this.target).dispatch((Item) this.payload, z);
                break;
            case 4:
                ((ServiceManager) this.target).dispatcher.dispatch((Event) this.payload, (Callback) this.other);
                break;
            case 5:
                try {
                    StringBuilder sb = new StringBuilder();
                    // readLine strips line endings, so the lines are joined with no separator,
                    // then trimmed and parsed as one JSON object.
                    File file = new File((String) this.target);
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line != null) {
                            sb.append(line);
                        } else {
                            bufferedReader.close();
                            JSONObject jSONObject = new JSONObject(sb.toString().trim());
                            // An empty string form counts as a missing file, and that, like read
                            // and parse errors, is caught below, leaving the theme unapplied.
                            if (TextUtils.isEmpty(jSONObject.toString())) {
                                throw new FileNotFoundException();
                            }
                            MathUtils.applyThemeConfig(jSONObject, (ThemeConfig) this.payload, (Context) this.other);
                            break;
                        }
                    }
                } catch (IOException | JSONException unused3) {
                }
                break;
            case 6:
                Scheduler scheduler = (Scheduler) this.target;
                // Submits the payload to the executor and schedules the returned task on the
                // scheduler.
                ScheduledTask taskSubmitRunnable = ((Executor2) this.other).submitRunnable((Runnable) this.payload);
                // Calling getClass throws NullPointerException right away if the scheduler is
                // null.
                scheduler.getClass();
                SchedulerUtils.schedule(scheduler, taskSubmitRunnable);
                break;
            case 7:
                String str = (String) this.target;
                Object[] objArr = (Object[]) this.payload;
                HashMap map = CommandRouter.registeredCommands;
                // Registered commands run at once, and all others are queued as a Command.
                if (map.containsKey(str)) {
                    CommandRouter.invokeCommand((CommandRouter) this.other, str, objArr);
                } else {
                    // A trailing callback argument is split off from the command arguments
                    int length = objArr.length - 1;
                    ResultCallback2 resultCallback2 = (objArr.length <= 0 || !(objArr[length] instanceof ResultCallback2)) ? null : (ResultCallback2) objArr[length];
                    if (resultCallback2 != null) {
                        objArr = (Object[]) Arrays.copyOf(objArr, length);
                    }
                    CommandRouter commandRouter = (CommandRouter) this.other;
                    commandRouter.getClass();
                    TaskQueue.enqueue(new Command(commandRouter, str, objArr, resultCallback2, 4));
                }
                break;
            case 8:
                MessageChannel messageChannel = (MessageChannel) this.other;
                String str2 = (String) this.target;
                Runnable runnable = (Runnable) this.payload;
                messageChannel.getClass();
                messageChannel.send(new Message2("message", str2), runnable);
                break;
            case 9:
                MessageChannel messageChannel2 = (MessageChannel) this.other;
                byte[] bArr = (byte[]) this.target;
                Runnable runnable2 = (Runnable) this.payload;
                messageChannel2.getClass();
                messageChannel2.send(new Message2("message", bArr), runnable2);
                break;
            case 10:
                PooledEventBus pooledEventBus = (MessageChannel) this.target;
                Packet[] packetArr = (Packet[]) this.payload;
                // Only the first packet is used, subscribed once for both "upgrade" and
                // "upgradeError".
                pooledEventBus.subscribeOnce("upgrade", packetArr[0]);
                pooledEventBus.subscribeOnce("upgradeError", packetArr[0]);
                break;
            default:
                EventListener eventListener = (EventListener) this.target;
                EventResult eventResult = (EventResult) this.payload;
                // Unwraps the result value into a new analytics event and then clears the busy
                // flag on the shared state.
                eventListener.onEvent(new ChatAnalyticsEvent(2, ReflectionHelper.unwrap(eventResult.value)));
                ((TaskState) this.other).busy = false;
                break;
        }
    }

    /**
     * Argument order here is target, payload, other, id.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.target = obj;
        this.payload = obj2;
        this.other = obj3;
    }
}
