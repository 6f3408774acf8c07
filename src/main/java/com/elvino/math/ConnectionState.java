/*
 * A two-slot holder whose int kind tags the role an instance plays, while first and second hold
 * that role's objects. Each method casts the slots to the types its role needs. Roles here include
 * gradient colors and stops, a linked queue, a class registry, preference queries and
 * transactions, camera session wrappers, load and decode callbacks, a counter-tagged flow and
 * billing log builders. The constructors set kind and fill the slots. Calling a method meant for
 * another role fails at its first cast or null dereference.
 */
package com.elvino.math;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfy;
import com.google.android.gms.internal.play_billing.zzfz;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

public class ConnectionState implements ResultCallback, CancelHandle, OrientationReader, DataCallback, DecodeCallbacks, MapCallback {

    /**
     * Role tag set by every constructor: for example 7 for gradients, 12 for component holders and
     * 20 for the queue. drain reads it to choose its branch.
     */
    public int kind;

    /**
     * The type depends on kind. For the queue it is the producer-side node reference; for the
     * registry it is the ordered key list; for gradients it is the color array.
     */
    public Object first;
    public Object second;

    /**
     * Delegates to the Object constructor with null, so the flow starts holding
     * Pair(Integer.MIN_VALUE, null).
     */
    public ConnectionState() {
        this((Object) null);
        this.kind = 8;
    }


    /**
     * Turns each string into a quoted JSON string literal and builds a select-options table from
     * the results. Each value is wrapped in byte 34, a double quote. A character below 128 is
     * swapped for its entry in the replacement table when that entry is non-null, and U+2028 and
     * U+2029 are written as escapes. Runs of unchanged characters between replacements are copied
     * with one writeUtf8Range call each.
     */
    public static ConnectionState fromStrings(String... strings) {
        try {
            if (false) {
                throw (IOException) null;
            }
            ByteSequence[] byteStrings = new ByteSequence[strings.length];
            SinkBuffer buffer = new SinkBuffer();
            for (int i = 0; i < strings.length; i++) {
                String value = strings[i];
                String[] replacements = JsonEscaping.REPLACEMENT_CHARS;
                buffer.writeByte(34);
                int length = value.length();
                int last = 0;
                for (int j = 0; j < length; j++) {
                    char c = value.charAt(j);
                    String replacement = c < 128 ? replacements[c] : c == 8232 ? "\\u2028" : c == 8233 ? "\\u2029" : null;
                    if (replacement != null) {
                        if (last < j) {
                            buffer.writeUtf8Range(last, j, value);
                        }
                        buffer.writeUtf8(replacement);
                        last = j + 1;
                    }
                }
                if (last < length) {
                    buffer.writeUtf8Range(last, length, value);
                }
                buffer.writeByte(34);
                // Drops the opening quote, so each stored byte string holds the escaped text
                // followed by the closing quote; readByteString then takes the bytes that remain.
                buffer.readByte();
                byteStrings[i] = buffer.readByteString();
            }
            // The names array is cloned, so later writes to the caller's varargs array do not
            // reach the stored names.
            return new ConnectionState((String[]) strings.clone(), SelectOptions.of(byteStrings), 10);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void onFailure(Throwable th) {

    }

    @Override
    public final void cancel() {
        ((CancellableTask) this.first).cancel();
    }

    /**
     * Rethrows any IOException that the stream in second captured during decoding. A decoded
     * bitmap is first handed back to the recycler, so it is not left unreturned when the exception
     * propagates.
     */
    @Override
    public final void onDecodeComplete(Bitmap bitmap, BitmapRecycler recycler) {
        try {
            IOException exception = ((ExceptionCapturingStream) this.second).exception;
            if (exception != null) {
                if (bitmap != null) {
                    recycler.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Forwards the map to the callback in first, then clears the holder's callback so the holder
     * stops referencing it.
     */
    @Override
    public final void deliver(HashMap map) {
        ((MapCallback) this.first).deliver(map);
        ((CallbackHolder) this.second).callback = null;
    }

    /**
     * Parses orientation from the stream in first with the byte pool in second. The finally reset
     * rewinds the stream even when parsing throws, so this relies on a mark having been set before
     * the call.
     */
    @Override
    public final int getOrientation(HeaderParser parser) throws IOException {
        try {
            return parser.getOrientation((InputStream) this.first, (ByteArrayPool) this.second);
        } finally {
            ((InputStream) this.first).reset();
        }
    }

    /**
     * Reports the failed fetch to the generator's callback with the generator's original key and
     * the fetcher's data source.
     */
    @Override
    public final void onLoadFailed(Exception exception) {
        SourceGenerator generator = (SourceGenerator) this.second;
        LoadData loadData = (LoadData) this.first;
        LoadData current = generator.loadingData;
        // Ignore callbacks from a load that is no longer the active one
        if (current != null && current == loadData) {
            Fetcher fetcher = loadData.fetcher;
            generator.callback.onDataFetcherFailed(generator.originalKey, exception, fetcher, fetcher.getDataSource());
        }
    }

    /**
     * When data is non-null and the cache strategy accepts this data source, the data is stored in
     * dataToCache and the callback is asked to reschedule instead of delivering it now. Null or
     * uncacheable data goes straight to onDataFetcherReady.
     */
    @Override
    public final void onDataReady(Object data) {
        SourceGenerator generator = (SourceGenerator) this.second;
        LoadData loadData = (LoadData) this.first;
        LoadData current = generator.loadingData;
        if (current != null && current == loadData) {
            CacheStrategy cacheStrategy = generator.helper.cacheStrategy;
            if (data != null && cacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                generator.dataToCache = data;
                generator.callback.reschedule();
            } else {
                Fetcher fetcher = loadData.fetcher;
                generator.callback.onDataFetcherReady(loadData.sourceKey, data, fetcher, fetcher.getDataSource(), generator.originalKey);
            }
        }
    }

    /**
     * Holding the stream's lock, widens the mark limit to the full length of its current buffer.
     */
    @Override
    public final void onObtainBounds() {
        BufferedStream stream = (BufferedStream) this.first;
        synchronized (stream) {
            stream.markLimit = stream.buf.length;
        }
    }

    /**
     * Wraps the callback so its events are dispatched through executor, and submits the burst on
     * the handler held in second. Returns the session's sequence id.
     */
    public int captureBurst2(ArrayList requests, Executor executor, SessionCaptureCallback callback) throws CameraAccessException {
        return ((CameraCaptureSession) this.first).captureBurst(requests, new ExecutorCaptureCallback(executor, callback), ((SessionHandlerHolder) this.second).handler);
    }

    /**
     * Kind 6 applies the pending update in first and then invokes the function in second. Every
     * other kind treats the slots as the linked queue and keeps polling, discarding the values.
     * The loop stops when poll returns null or the consumer node reaches the producer's node.
     */
    public final void drain() {
        switch (this.kind) {
            case 6:
                ((PendingUpdate) this.first).apply();
                ((ZeroArgFunction) this.second).invoke();
                return;
            default:
                do {
                } while (poll() != null && ((LinkedNode) ((AtomicReference) this.second).get()) != ((LinkedNode) ((AtomicReference) this.first).get()));
                return;
        }
    }


    /**
     * Reads long_value for key from the Preference table and returns null when no row matches or
     * the column is null. The finally block closes the cursor and releases the pooled query even
     * when reading throws.
     */
    public final Long getLongValue(String key) {
        TreeMap queryPool = RoomSqlQuery.queryPool;
        RoomSqlQuery query = RoomSql.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        ((ApiClient) this.first).assertNotMainThread();
        Cursor cursor = DatabaseQueryRunner.query((ApiClient) this.first, query, false);
        try {
            return (!cursor.moveToFirst() || cursor.isNull(0)) ? null : Long.valueOf(cursor.getLong(0));
        } finally {
            cursor.close();
            query.release();
        }
    }

    public int setRepeatingRequest2(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return ((CameraCaptureSession) this.first).setRepeatingRequest(captureRequest, new ExecutorCaptureCallback(executor, captureCallback), ((SessionHandlerHolder) this.second).handler);
    }

    // Takes the next value from the linked queue, or null when it is empty
    public final Object poll() {
        AtomicReference current = (LinkedNode) ((AtomicReference) this.second).get();
        LinkedNode next = (LinkedNode) current.get();
        // Fast path: the consumer node has a successor. Its value is taken and cleared so the node
        // stops holding it, and that successor becomes the new consumer node.
        if (next != null) {
            Object value = next.value;
            next.value = null;
            ((AtomicReference) this.second).lazySet(next);
            return value;
        }
        // There is no successor yet, but the producer reference points at another node, so a link
        // is expected; spin until current's link becomes non-null.
        if (current != (LinkedNode) ((AtomicReference) this.first).get()) {
            LinkedNode node;
            do {
                node = (LinkedNode) current.get();
            } while (node == null);
            Object value = node.value;
            node.value = null;
            ((AtomicReference) this.second).lazySet(node);
            return value;
        }
        // Consumer and producer refer to the same node and it has no successor, so the queue is
        // empty.
        return null;
    }

    /**
     * Adds str to the ordered key list in first only once, then returns its list from the map in
     * second. On first use an empty ArrayList is created and stored. It is synchronized like
     * findImplementations, so keys and lists change together.
     */
    public final synchronized List getOrCreateList(String str) {
        if (!((List) this.first).contains(str)) {
            ((List) this.first).add(str);
        }
        List list = (List) ((Map) this.second).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.second).put(str, list);
        }
        return list;
    }

    /**
     * Walks keys in the order they were first added. A registration's toClass is collected when
     * cls is a subtype of its fromClass and toClass is a subtype of cls2. Duplicates are skipped.
     * For example, if keys A and B both register toClass X, X appears once, at A's position.
     */
    public final synchronized ArrayList findImplementations(Class cls, Class cls2) {
        ArrayList result = new ArrayList();
        for (String key : (List<String>) this.first) {
            List list = (List) ((Map) this.second).get(key);
            if (list == null) {
                continue;
            }
            for (Registration registration : (List<Registration>) list) {
                if (registration.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(registration.toClass) && !result.contains(registration.toClass)) {
                    result.add(registration.toClass);
                }
            }
        }
        return result;
    }


    /**
     * setTransactionSuccessful is reached only when insert returns normally, and endTransaction
     * runs in finally, so every beginTransaction is matched by an endTransaction.
     */
    public final void runInTransaction(PreferenceEntity preference) {
        ((ApiClient) this.first).assertNotMainThread();
        ((ApiClient) this.first).beginTransaction();
        try {
            ((EntityInsertAdapter) this.second).insert(preference);
            ((ApiClient) this.first).setTransactionSuccessful();
        } finally {
            ((ApiClient) this.first).endTransaction();
        }
    }

    /**
     * The handle in first is removed from the controller's pending set. The device is then closed
     * and cleared only when the controller reports it is releasable and its state ordinal is 4, 6,
     * or 5 with a non-zero errorCode. For example, state 5 with errorCode 0 keeps the device open.
     */
    @Override
    public final void onSuccess(Object obj) {
        Void value = (Void) obj;
        ((CameraController) this.second).pendingSessions.remove((CaptureSessionHandle) this.first);
        int state = StateOrdinals.ordinal(((CameraController) this.second).internalState);
        if ((state == 4 || (state != 5 ? state == 6 : ((CameraController) this.second).errorCode != 0)) && ((CameraController) this.second).isReleasable()) {
            CameraDevice device = ((CameraController) this.second).cameraDevice;
            if (device != null) {
                DeviceCloser.close(device);
                ((CameraController) this.second).cameraDevice = null;
            }
        }
    }

    /**
     * Removes the indication from first and, when it had a ripple host, removes that host from
     * second too, so the two maps stay in step.
     */
    public final void removeIndication(IndicationKey indicationInstance) {
        Intrinsics.checkNotNullParameter(indicationInstance, "indicationInstance");
        RippleHost indication = (RippleHost) ((Map) this.first).get(indicationInstance);
        Object remove = indication != null ? ((Map) this.second).remove(indication) : null;
        ((Map) this.first).remove(indicationInstance);
    }

    /**
     * Publishes a new Pair of the previous counter plus one and data. A repeated data value
     * therefore still produces a state unequal to the previous one.
     */
    public final void emitValue(Boolean data) {
        Intrinsics.checkNotNullParameter(data, "data");
        final MutableScreenState mutableScreenState = (MutableScreenState) this.first;
        mutableScreenState.setValue(new Pair(((Number) ((Pair) mutableScreenState.getValue()).getFirst()).intValue() + 1, data));
    }

    /**
     * Builds a log record from the optional client info in first plus the event, and hands it to
     * the sink in second. Any failure is swallowed and only noted in the log.
     */
    public final void logBillingEvent(zzfb event) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm clientInfo = (zzfm) this.first;
            if (clientInfo != null) {
                builder.zzk(clientInfo);
            }
            builder.zzi(event);
            ((BillingLogSink) this.second).log((zzfz) builder.zzc());
        } catch (Throwable unused) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Same steps as logBillingEvent, but the record carries a request rather than an event.
     */
    public final void logBillingRequest(zzff request) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm clientInfo = (zzfm) this.first;
            if (clientInfo != null) {
                builder.zzk(clientInfo);
            }
            builder.zzj(request);
            ((BillingLogSink) this.second).log((zzfz) builder.zzc());
        } catch (Throwable unused) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Allocates the slots for kind. 5 gets two LinkedHashMaps, and 17 gets a key list and a map.
     * 20 gets an empty queue whose consumer and producer both start at one stub node. 21 and 18
     * leave both slots null. Any other kind gets an EntryCache and a HashMap.
     */
    public ConnectionState(int kind) {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 17) {
                if (kind != 18) {
                    if (kind != 20) {
                        if (kind != 21) {
                            this.first = new EntryCache();
                            this.second = new HashMap();
                            return;
                        }
                        this.first = null;
                        return;
                    }
                    this.first = new AtomicReference();
                    AtomicReference atomicReference = new AtomicReference();
                    this.second = atomicReference;
                    LinkedNode node = new LinkedNode();
                    atomicReference.lazySet(node);
                    ((AtomicReference) this.first).getAndSet(node);
                    return;
                }
                return;
            }
            this.first = new ArrayList();
            this.second = new HashMap();
            return;
        }
        this.first = new LinkedHashMap();
        this.second = new LinkedHashMap();
    }

    /**
     * Two-color gradient with stops at 0 and 1.
     */
    public ConnectionState(int startColor, int endColor) {
        this.kind = 7;
        int[] colors = {startColor, endColor};
        this.first = colors;
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three-color gradient with the center color at stop 0.5.
     */
    public ConnectionState(int startColor, int centerColor, int endColor) {
        this.kind = 7;
        int[] colors = {startColor, centerColor, endColor};
        this.first = colors;
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Argument order is kind, second, first, unlike the constructor that takes first, second,
     * kind.
     */
    public ConnectionState(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * clientInfo may be null; records are then built without client info.
     */
    public ConnectionState(Context context, zzfm clientInfo) {
        this.kind = 11;
        this.second = new BillingLogSink(context);
        this.first = clientInfo;
    }

    /**
     * getClass() throws NullPointerException for a null session before anything is stored.
     */
    public ConnectionState(CameraCaptureSession cameraCaptureSession, SessionHandlerHolder handlerHolder) {
        this.kind = 2;
        cameraCaptureSession.getClass();
        this.first = cameraCaptureSession;
        this.second = handlerHolder;
    }

    /**
     * The preference role: getLongValue and runInTransaction use the database in first and the
     * insert adapter in second.
     */
    public ConnectionState(WorkDatabase workDatabase) {
        this.kind = 0;
        this.first = workDatabase;
        this.second = new PreferenceInsertAdapter(this, workDatabase, 1);
    }

    public ConnectionState(AppComponent appComponent) {
        this.kind = 12;
        this.first = appComponent;
    }

    public ConnectionState(AppComponent appComponent, int unused) {
        this(appComponent);
        this.kind = 12;
    }

    public ConnectionState(DescriptorSource source, DescriptorFactory descriptorFactory) {
        this.kind = 22;
        this.first = source;
        this.second = descriptorFactory;
    }

    /**
     * The handler is bound to the main looper, so work posted through second runs on the main
     * thread.
     */
    public ConnectionState(MainThreadTarget target) {
        this.kind = 19;
        this.second = new Handler(Looper.getMainLooper());
        this.first = target;
    }

    /**
     * The counter starts at Integer.MIN_VALUE, so the first emitValue publishes MIN_VALUE + 1 with
     * the new data.
     */
    public ConnectionState(Object object) {
        this.kind = 8;
        final MutableValueFlow flow = ValueFlows.create(new Pair(Integer.MIN_VALUE, object));
        this.first = flow;
        this.second = new IndexedSuspendRunner(flow, 2);
    }

    public ConnectionState(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Copies colors and stops pairwise. positionList needs at least as many entries as colorList,
     * and a null element fails when unboxed.
     */
    public ConnectionState(ArrayList colorList, ArrayList positionList) {
        this.kind = 7;
        int size = colorList.size();
        int[] colors = new int[size];
        this.first = colors;
        float[] positions = new float[size];
        this.second = positions;
        for (int i = 0; i < size; i++) {
            colors[i] = (Integer) colorList.get(i);
            positions[i] = (Float) positionList.get(i);
        }
    }

    // Rethrows a checked exception without declaring or wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
