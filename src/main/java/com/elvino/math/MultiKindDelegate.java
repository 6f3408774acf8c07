/*
 * Packs many small callbacks and helpers into one class: kind picks the role, and source holds the
 * object that role works on, as set by whichever constructor built the instance. Each interface
 * method casts source to the type it needs, so a method works only on an instance whose source has
 * that type. Examples are a bounded big-endian ByteBuffer for getShortAt, a Queue for acquire and
 * recycle, a CameraImpl or TrackedRequest for onFailure, an ArrayPool for encode and an
 * InputStream for readType. Kind changes behaviour only in onFailure and build.
 */
package com.elvino.math;

import android.content.res.AssetManager;
import android.hardware.camera2.CameraAccessException;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.content.res.ResourcesCompat;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class MultiKindDelegate implements MenuPresenter.Callback, MenuBuilder.Callback, MenuItemHoverListener, ResultCallback, ConfigProvider, InstanceFactory, ImageTypeReader, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, Encoder {

    /**
     * onFailure treats kind 4 as a camera configuration failure and any other kind as a tracked
     * request; build picks its loader for 25, 26 or any other value.
     */
    public int kind;
    /**
     * Role-specific object whose runtime type must match what the called method casts it to;
     * setProducts replaces it with the product list.
     */
    public Object source;

    public MultiKindDelegate(Object data, int kind) {
        this.kind = kind;
        source = data;
    }

    public MultiKindDelegate() {
        kind = 21;
    }

    /**
     * Builds kind 0 with an empty map as source; a non-empty set passes its first element to
     * ConfigHelpers.requireElement and then throws NullPointerException through throw null.
     */
    public MultiKindDelegate(Set set) {
        kind = 0;
        source = new HashMap();
        new HashMap();
        Iterator iterator = set.iterator();
        if (iterator.hasNext()) {
            ConfigHelpers.requireElement(iterator.next());
            throw null;
        }
    }

    public MultiKindDelegate(byte[] data, int length) {
        kind = 29;
        // The limit bounds reads, so only the first length bytes of data are visible, and
        // multi-byte values are read big-endian.
        source = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)).limit(length);
    }

    public MultiKindDelegate(WorkDatabase workDatabase) {
        kind = 20;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.source = workDatabase;
    }

    public MultiKindDelegate(ResourcesCompat.FontCallback callback) {
        kind = 13;
        this.source = callback;
    }

    public MultiKindDelegate(int capacity) {
        kind = 12;
        this.source = new SizeBoundedStore(capacity);
    }

    /**
     * Maps kind to a fresh source: 7 looks up DefaultComponent, 8 wraps a new Object in
     * LockHolder, 10 creates a 16-slot ElementVector, 11 creates a StateHolder for getStateHolder,
     * 24 creates an empty ArrayDeque for acquire and recycle, 26 creates a LoaderSource pointing
     * back at this, and 28 creates an empty LoaderHolder. Every other kind looks up
     * FallbackComponent.
     */
    public MultiKindDelegate(int kind, int value) {
        this.kind = kind;
        if (kind == 7) {
            source = (DefaultComponent) ComponentRegistry.lookup(DefaultComponent.class);
            return;
        }
        else if (kind == 8) {
            Object obj = new Object();
            source = new LockHolder(obj);
            return;
        }
        else if (kind == 10) {
            source = new ElementVector(new VectorElement[16]);
            return;
        }
        else if (kind == 11) {
            source = new StateHolder();
            return;
        }
        else if (kind == 24) {
            source = new ArrayDeque();
            return;
        }
        else if (kind == 26) {
            source = new LoaderSource(this, 24);
            return;
        }
        else if (kind == 28) {
            source = new LoaderHolder((Object) null);
            return;
        }
        source = (FallbackComponent) ComponentRegistry.lookup(FallbackComponent.class);
    }

    /**
     * Returns the big-endian short starting at offset, or -1 when fewer than two bytes remain from
     * there. Example: with length 10, offset 8 reads bytes 8 and 9, while offset 9 leaves one byte
     * and yields -1.
     */
    public short getShortAt(int offset) {
        short result;
        if ((((ByteBuffer) source).remaining() - offset >= 2 ? 1 : 0) != 0) {
            result = ((ByteBuffer) source).getShort(offset);
        } else {
            result = (short) -1;
        }
        return result;
    }

    /**
     * Reuses a queued entry when there is one and otherwise makes a new PooledEntry; the queue's
     * own monitor guards both this method and recycle.
     */
    public PooledEntry acquire() {
        synchronized ((Queue) source) {
            Object obj = ((Queue) source).poll();
            PooledEntry entry = (PooledEntry) obj;
            PooledEntry result;
            if (entry == null) {
                result = new PooledEntry();
            } else {
                result = entry;
            }
            return result;
        }
    }

    public void recycle(PooledEntry item) {
        synchronized ((Queue) source) {
            // Caps the pool at ten entries: when the queue already holds 10, the returned item is
            // not kept.
            if (((Queue) source).size() < 10) {
                ((Queue) source).offer(item);
            }
        }
    }

    /**
     * Builds the component graph from source, which must be the MultiDexHiltApplication. An
     * AppModule on it and the factory's KeyPositions, created here if the factory has none, are
     * passed to AppComponent.
     */
    public Object createComponent() {

        AppModule module;
        Object pipeline;
        PacketReconstructor factory = new PacketReconstructor((BuilderToken) null);

        module = new AppModule((MultiDexHiltApplication) source);

        factory.appModule = module;
        if ((KeyPositions) factory.keyPositions == null) {
            factory.keyPositions = new KeyPositions();
        }
        pipeline = new AppComponent(module, (KeyPositions) factory.keyPositions);
        return pipeline;
    }

    /**
     * Accepts only a non-empty list whose products share one type, leaving play_pass_subs entries
     * out of that check. Example: subs with play_pass_subs gives the type set {subs} and passes;
     * inapp with subs gives two types and throws IllegalArgumentException.
     */
    public void setProducts(List list) {
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        Set productIds = new HashSet();

        for (Object obj : list) {
            QueryProductDetailsParams.Product product;
            product = (QueryProductDetailsParams.Product) obj;
            if (!"play_pass_subs".equals(product.getProductType())) {
                productIds.add(product.getProductType());
            }
        }
        if (productIds.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // Stores an unmodifiable copy, so later changes to the caller's list do not reach source.
        source = Collections.unmodifiableList(new ArrayList(list));
    }

    /**
     * Each option lookup below forwards to getConfig, which always returns OptionBundle.EMPTY, so
     * every answer comes from that shared bundle whatever the kind.
     */
    @Override
    public Object retrieveOption(ConfigOption key) {
        return ((OptionBundle) getConfig()).retrieveOption(key);
    }
    @Override
    public boolean containsOption(ConfigOption key) {
        return ((OptionBundle) getConfig()).containsOption(key);
    }
    @Override
    public Object retrieveOptionOrDefault(ConfigOption key, Object fallback) {
        return ((OptionBundle) getConfig()).retrieveOptionOrDefault(key, fallback);
    }
    @Override
    public OptionPriority getOptionPriority(ConfigOption key) {
        return ((OptionBundle) getConfig()).getOptionPriority(key);
    }
    @Override
    public Object retrieveOptionWithPriority(ConfigOption key, OptionPriority priority) {
        return ((OptionBundle) getConfig()).retrieveOptionWithPriority(key, priority);
    }
    @Override
    public Set listOptions() {
        return ((OptionBundle) getConfig()).listOptions();
    }
    @Override
    public Set getPriorities(ConfigOption key) {
        return ((OptionBundle) getConfig()).getPriorities(key);
    }
    @Override
    public OptionSet getConfig() {
        return OptionBundle.EMPTY;
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Forwards the diagnostic code to Tag.diagnostics and sets it as the result code of the
     * ProfileInstallReceiver held in source.
     */
    @Override
    public void onResult(int profileInstallerDiagnosticCode, Object data) {
        Tag.diagnostics.onResult(profileInstallerDiagnosticCode, data);
        ((ProfileInstallReceiver) source).setResultCode(profileInstallerDiagnosticCode);
    }

    /**
     * Tells the window callback that a menu panel opened, if there is a callback, and returns true
     * either way.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback;
        callback = ((PopupWindowHost) source).getWindowCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * Cancels pending hover work that onItemHoverEnter posted with this menu as its token.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) source).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    /**
     * When the toolbar's overflow menu is showing, the panel is reported closed; otherwise the
     * panel is reported open only if onPreparePanel with feature 0 accepts the menu.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        if ((((ToolbarMenuHost) source).decor.toolbar.isOverflowMenuShowing())) {
            ((ToolbarMenuHost) source).windowCallback.onPanelClosed(108, menu);
        } else if ((((ToolbarMenuHost) source).windowCallback.onPreparePanel(0, null, menu))) {
            ((ToolbarMenuHost) source).windowCallback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((PopupWindowHost) source).closeActionMenu(menu);
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 4:
            default:
        }
    }

    /**
     * For kind 4, source is a CameraImpl whose configuration failed; any other kind treats source
     * as a TrackedRequest and removes it from its tracker.
     */
    @Override
    public void onFailure(Throwable ex) {
        switch (kind) {
            case 4:
                if (ex instanceof ClosedSurfaceException) {
                    CameraImpl cameraImpl = (CameraImpl) source;
                    DeferredSurface closedSurface = ((ClosedSurfaceException) ex).surface;
                    CameraSessionConfig sessionConfig = null;
                    // Finds the first attached session config that uses the closed surface; if
                    // none uses it, the failure goes no further.
                    for (CameraSessionConfig candidate : (Collection<CameraSessionConfig>) cameraImpl.attachState.getAttachedConfigs()) {
                        if (candidate.getSurfaces().contains(closedSurface)) {
                            sessionConfig = candidate;
                            break;
                        }
                    }
                    if (sessionConfig != null) {
                        CameraImpl cameraImpl2 = (CameraImpl) source;
                        cameraImpl2.getClass();
                        MainExecutor executor = ExecutorUtils.mainThreadExecutor();
                        List listeners = sessionConfig.errorListeners;
                        // Only the first error listener is notified, and it runs on the
                        // main-thread executor through KindRunnable kind 7, not on the calling
                        // thread.
                        if ((!listeners.isEmpty())) {
                            SessionErrorListener listener = (SessionErrorListener) listeners.get(0);
                            cameraImpl2.debugLog("Posting surface closed", new Throwable());
                            executor.execute(new KindRunnable(7, listener, sessionConfig));
                        }
                    }
                } else if ((ex instanceof CancellationException)) {
                    ((CameraImpl) source).debugLog("Unable to configure camera cancelled", null);
                } else {
                    // For any other failure, the state is set again to 4 with a StateError
                    // carrying ex, but only when the current state is 4. Then a
                    // CameraAccessException is logged as debug, and a TimeoutException as a
                    // warning naming the camera id.
                    if ((((CameraImpl) source).state == 4)) {
                        ((CameraImpl) source).setState(4, new StateError(4, ex), true);
                    }
                    if ((ex instanceof CameraAccessException)) {
                        ((CameraImpl) source).debugLog("Unable to configure camera due to " + ex.getMessage(), null);
                    } else if ((ex instanceof TimeoutException)) {
                        Tag.warn("Camera2CameraImpl", "Unable to configure camera " + ((CameraImpl) source).cameraInfo.cameraId + ", timeout!");
                    }
                }
                break;
            // Finishes the request, detaches it from its tracker, and then removes it from
            // activeRequests while holding tracker.lock.
            default:
                ((TrackedRequest) source).finish();
                TrackedRequest request = (TrackedRequest) source;
                RequestTracker tracker = request.tracker;
                tracker.detach(request);
                synchronized (tracker.lock) {
                    tracker.activeRequests.remove(request);
                }
        }
    }

    /**
     * Kind 25 gives an AssetUriLoader that uses this instance, through buildFetcher, as its
     * fetcher factory; kind 26 gives a DataUrlLoader over the LoaderSource; every other kind gives
     * a HolderModelLoader over the LoaderHolder.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        switch (kind) {
            case 25:
                return new AssetUriLoader((AssetManager) source, this);
            case 26:
                return new DataUrlLoader((LoaderSource) source);
            case 28:
            default:
                return new HolderModelLoader((LoaderHolder) source);
        }
    }

    @Override
    public void teardown() {
    }

    @Override
    public DataFetcher buildFetcher(AssetManager mgr, String p) {
        return new StreamAssetPathFetcher(mgr, p);
    }

    /**
     * Copies the InputStream to file through a 64 KiB buffer borrowed from the ArrayPool in
     * source. Returns true only when every chunk was written and the stream closed without an
     * IOException.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        byte[] data1 = (byte[]) ((ArrayPool) source).get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(data1);
                if ((read == -1)) {
                    break;
                } else {
                    os.write(data1, 0, read);
                }
            }
            os.close();
            success = true;
        } catch (IOException e) {
            if ((Log.isLoggable("StreamEncoder", 3))) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Runs on success and failure alike: it closes the file again, ignoring errors, and
            // gives the buffer back to the pool even when a write failed.
            if ((os != null)) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            ((ArrayPool) source).put(data1);
        }
        return success;
    }

    /**
     * Lets the parser read the header from the InputStream in source, then resets the stream in
     * every case so the next reader starts again from the stream's mark.
     */
    @Override
    public ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType((InputStream) source);
        } finally {
            ((InputStream) source).reset();
        }
    }

    /**
     * Schedules submenu handling 200 ms after the pointer enters a showing menu, tagging the post
     * with that menu so onItemHoverExit can cancel it.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem menuItem) {
        CascadingMenuEntry next;
        Handler handler = ((CascadingPopup) source).hoverHandler;
        // A null token clears every pending callback and message on the handler, so only the
        // latest hover stays scheduled.
        handler.removeCallbacksAndMessages(null);
        int i = 0;
        int count = ((CascadingPopup) source).showingMenus.size();
        int n = 0;
        // Searches showingMenus in order for the hovered menu; -1 means it is not showing, and
        // then nothing is posted.
        while (true) {
            if ((i >= count)) {
                n = -1;
                break;
            }
            CascadingMenuEntry entry = (CascadingMenuEntry) ((CascadingPopup) source).showingMenus.get(i);
            if ((menu == entry.menu)) {
                n = i;
                break;
            }
            i = i + 1;
        }
        if ((n == -1)) {
            return;
        }
        // The entry after the hovered menu, if any, is handed to the runnable. Example: with menus
        // A, B and C showing, hovering in B gives C and hovering in C gives null.
        int n2 = n + 1;
        if ((n2 < ((CascadingPopup) source).showingMenus.size())) {
            next = (CascadingMenuEntry) ((CascadingPopup) source).showingMenus.get(n2);
        } else {
            next = null;
        }
        SubmenuHoverRunnable runnable = new SubmenuHoverRunnable(this, next, menuItem, menu, 0);
        Handler hoverHandler = ((CascadingPopup) source).hoverHandler;
        long uptimeMillis = SystemClock.uptimeMillis();
        long delay = 200;
        long when = uptimeMillis + delay;
        hoverHandler.postAtTime(runnable, menu, when);
    }

    @Override
    public void findOptions(OptionMatcher coordinator) {
        ConfigHelpers.collectOptions(this, coordinator);
    }

    /**
     * Meaningful when source is the StateHolder that kind 11 of the two-int constructor creates.
     */
    public StateHolder getStateHolder() {
        return (StateHolder) source;
    }

}
