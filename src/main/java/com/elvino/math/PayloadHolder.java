/*
 * Packs many unrelated roles into one class: kind records which role a constructor chose, and
 * target holds the one object that every method works on, cast to whatever type that method
 * expects. Card methods read and update a RoundRectDrawable kept on a card handle, byte methods
 * consume a ByteBuffer, write methods fill a Parcel, converter methods forward to a
 * ConverterDelegate, and release returns entries to a queue. A method works only on an instance
 * whose target has the type it casts to; otherwise the cast throws ClassCastException. Apart from
 * the int constructor, only createLoader reads kind.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.a;

import java.io.ByteArrayInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class PayloadHolder implements ReadableSource, ByteChannel, ResultCallback, Counter, ImageProcessor2, CardDelegate, SourceProvider, ModelLoaderFactory, BufferDecoder, Cloner, Reader {
    /**
     * Role tag set by every constructor; createLoader switches on it, and the int constructor uses
     * it to choose what target becomes.
     */
    public int kind;
    public Object target;

    /**
     * The card getters read fields straight from the drawable that getCardDelegate returns, so the
     * handle must already hold a RoundRectDrawable, as initializeCard arranges.
     */
    @Override
    public final ColorStateList getCardBackgroundColor(CardHandle cardView) {
        return getCardDelegate(cardView).k;
    }

    @Override
    public final float getCornerRadius(CardHandle cardView) {
        return getCardDelegate(cardView).f;
    }

    @Override
    public final ConverterAction getDelegateConverter(ConverterKey key) {
        return this.getDelegate().getDelegateConverter(key);
    }

    @Override
    public final float getShadowSize(CardHandle cardView) {
        return getCardDelegate(cardView).j;
    }

    @Override
    public final float getMaxRadius(CardHandle cardView) {
        return getCardDelegate(cardView).h;
    }

    /**
     * Wraps target, which must be a ContentResolver, together with the uri in a new
     * ResolverStream.
     */
    @Override
    public final TaskRunner2 createResolverStream(Uri uri) {
        return new ResolverStream((ContentResolver) this.target, uri);
    }

    @Override
    public final Set getConverterKeys(ConverterKey key) {
        return this.getDelegate().getConverterKeys(key);
    }

    @Override
    public final Set getEntrySet() {
        return this.getDelegate().getEntrySet();
    }

    @Override
    public final Object getConverterValue(ConverterKey key) {
        return this.getDelegate().getConverterValue(key);
    }

    /**
     * Every converter method goes through this cast, so all of them need target to be a
     * ConverterDelegate.
     */
    @Override
    public final ConverterDelegate getDelegate() {
        return (ConverterDelegate) this.target;
    }

    /**
     * Advances by at most the bytes left; the min is taken in long before the int cast, so a huge
     * j cannot overflow. With 10 bytes remaining and j = 25, the position moves by 10 and 10 is
     * returned.
     */
    @Override
    public final long skip(long j) {
        int min = (int) Math.min(((ByteBuffer) this.target).remaining(), j);
        Buffer buffer = (Buffer) this.target;
        buffer.position(((ByteBuffer) this.target).position() + min);
        return min;
    }

    /**
     * Allows a single result: a second call fails the state check because result is already
     * non-null. The returned label embeds this object's toString.
     */
    @Override
    public final String setFutureResult(FutureResult hm) {
        FutureCheck.checkState(((FutureState) this.target).result == null, "The result can only set once!");
        ((FutureState) this.target).result = hm;
        return "ListFuture[" + this + "]";

    }

    /**
     * Copies the corner-overlap flag from the CardView held by the handle onto the drawable,
     * redraws it, then reruns updateCardPadding.
     */
    @Override
    public final void syncPreventCornerOverlap(CardHandle cardView) {
        RoundRectDrawable cardDelegate = getCardDelegate(cardView);
        cardDelegate.o = ((a) cardView).b.getPreventCornerOverlap();
        cardDelegate.invalidateSelf();
        this.updateCardPadding(cardView);
    }

    /**
     * Same shape as getMaxWidth, but the shadow term is scaled by 1.5. With h = 4, f = 8 and a =
     * 1, content is max(4, 3 + 9) * 2 = 24 and the result is (6 + 1) * 2 + 24 = 38.
     */
    @Override
    public final float getMaxHeight(CardHandle cardView) {
        RoundRectDrawable cardDelegate = getCardDelegate(cardView);
        float maxShadow = cardDelegate.h;
        float radius = cardDelegate.f;
        float inset = cardDelegate.a;
        // Vertical shadow is drawn 1.5 times larger than the horizontal one
        float content = Math.max(maxShadow, maxShadow * 1.5f / 2.0f + (radius + inset)) * 2.0f;
        return (cardDelegate.h * 1.5f + inset) * 2.0f + content;
    }

    @Override
    public final void setCardBackgroundColor(CardHandle cardView, ColorStateList colorStateList) {
        RoundRectDrawable cardDelegate = getCardDelegate(cardView);
        cardDelegate.b(colorStateList);
        cardDelegate.invalidateSelf();
    }

    /**
     * Does nothing; the drawable stays attached to the handle.
     */
    @Override
    public final void releaseCard(CardHandle cardView) {
    }

    /**
     * The second parameter is a maximum count, not an offset: bytes always land in the array from
     * index 0. Returns -1 when the buffer is empty or when a count of 0 is requested, since both
     * give len 0.
     */
    @Override
    public final int read(byte[] array, int off) {

        int len = Math.min(off, ((ByteBuffer) this.target).remaining());
        if (len == 0) {
            return -1;
        }

        ((ByteBuffer) target).get(array, 0, len);
        return len;
    }

    @Override
    public final Object invokeConverter(ConverterKey key, Object fallback) {
        return this.getDelegate().invokeConverter(key, fallback);
    }

    /**
     * Stores the new drawable on the handle before calling updateCardPadding, which reads it back
     * through getCardDelegate; swapping those steps would size the card from whatever the handle
     * held before.
     */
    @Override
    public final void initializeCard(a aVar, Context context, ColorStateList colorStateList, float min, float corner, float padding) {
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable(context.getResources(), colorStateList, min, corner, padding);
        CardView cardView = aVar.b;
        roundRectDrawable.o = cardView.getPreventCornerOverlap();
        roundRectDrawable.invalidateSelf();
        aVar.a = roundRectDrawable;
        cardView.setBackgroundDrawable(roundRectDrawable);
        this.updateCardPadding(aVar);
    }

    @Override
    public final AssetOpener createFontResource(AssetManager assetManager, String s) {
        return new AssetOpener(assetManager, s, 0);
    }

    /**
     * Takes the drawable's padding rect and the ceilings of getMaxWidth and getMaxHeight, then
     * passes both sizes and the four insets to the handle. A width of 31.2 becomes 32, so the
     * passed size is never below the computed one.
     */
    @Override
    public final void updateCardPadding(CardHandle cardView) {
        Rect rect = new Rect();
        getCardDelegate(cardView).getPadding(rect);
        int minWidth = (int) Math.ceil(this.getMaxWidth(cardView));
        int minHeight = (int) Math.ceil(this.getMaxHeight(cardView));
        a card = (a) cardView;
        card.a(minWidth, minHeight);
        card.b(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Throws instead of returning -1 on an empty buffer; the mask maps a signed byte such as -1 to
     * 255.
     */
    @Override
    public final short getUInt8() throws EndOfFileException {
        if (((ByteBuffer) target).remaining() < 1) {
            throw new EndOfFileException();
        }
        return (short) (((ByteBuffer) target).get() & 0xFF);
    }

    /**
     * Copies the seven holder values into a new StateSnapshot, so later reassignments of the
     * holder's fields do not reach the snapshot.
     */
    @Override
    public final Object toDataState() {
        final StateHolder holder = (StateHolder) this.target;
        return new StateSnapshot(holder.first, holder.second, holder.third, holder.fourth, holder.fifth, holder.sixth, holder.seventh);

    }

    /**
     * Needs target to be one of the insets implementations that the kind-13 constructors create.
     */
    public final WindowInsets build() {
        return ((InsetsBuilderImpl) this.target).build();
    }

    /**
     * writeByte and writeFloat2 need target to be a Parcel, as the int constructor gives for kind
     * 10.
     */
    public final void writeByte(byte b) {
        ((Parcel) this.target).writeByte(b);
    }

    public final void writeFloat2(final float f) {
        ((Parcel) this.target).writeFloat(f);
    }

    // Writes the unit type as a tag byte, followed by the value unless the type is 0
    public final void writeTextUnit(long packed) {
        long type = PackedTextUnit.getType(packed);
        int tag;
        // Tag 1 for type 4294967296, tag 2 for 8589934592, and tag 0 both for type 0 and for any
        // other type.
        if (!UnitType.matches(type, 0L)) {
            if (UnitType.matches(type, 4294967296L)) {
                tag = 1;
            } else if (UnitType.matches(type, 8589934592L)) {
                tag = 2;
            } else {
                tag = 0;
            }
        } else {
            tag = 0;
        }
        this.writeByte((byte) tag);
        // The float is written for every type that does not match 0, including an unlisted type
        // that was tagged 0 above.
        if (!UnitType.matches(PackedTextUnit.getType(packed), 0L)) {
            this.writeFloat2(PackedTextUnit.getValue(packed));
        }
    }

    /**
     * Clears key and value so a queued entry keeps no references, then offers it to target, which
     * must be a Queue. The method is synchronized on this holder, so concurrent releases do not
     * interleave their offers.
     */
    public final synchronized void release(PooledEntry entry) {
        entry.key = null;
        entry.value = null;
        ((Queue) this.target).offer(entry);
    }

    @Override
    public final boolean hasConverter(ConverterKey key) {
        return this.getDelegate().hasConverter(key);
    }

    /**
     * Reads two bytes with the first as the high byte; Java evaluates the left operand first, so
     * bytes 0x12 then 0x34 give 0x1234 (4660). If only one byte remains, it is consumed before the
     * exception.
     */
    @Override
    public final int getUInt16() throws EndOfFileException {
        return this.getUInt8() << 8 | this.getUInt8();
    }

    /**
     * Passes the new size together with the drawable's current h to c; unlike setMaxElevation, it
     * does not rerun updateCardPadding.
     */
    @Override
    public final void setShadowSize(CardHandle cardView, final float n) {
        final RoundRectDrawable cardDelegate = getCardDelegate(cardView);
        cardDelegate.c(n, cardDelegate.h);
    }

    /**
     * Logs, passes target to NodeChainUtil.fail, then throws: throw null raises
     * NullPointerException, so this method never returns normally.
     */
    @Override
    public final void onFailure(Throwable th) {
        CameraLog.log("ProcessingCaptureSession", "open session failed ", th);
        NodeChainUtil.fail(this.target);
        throw null;
    }

    /**
     * With h = 4, f = 8 and a = 1, content is max(4, 2 + 9) * 2 = 22 and the result is (4 + 1) * 2
     * + 22 = 32.
     */
    @Override
    public final float getMaxWidth(CardHandle cardView) {
        RoundRectDrawable cardDelegate = getCardDelegate(cardView);
        float maxShadow = cardDelegate.h;
        float radius = cardDelegate.f;
        float inset = cardDelegate.a;
        // Shadow on both sides plus room for the rounded corners
        float content = Math.max(maxShadow, maxShadow / 2.0f + (radius + inset)) * 2.0f;
        return (cardDelegate.h + inset) * 2.0f + content;
    }

    /**
     * Passes the drawable's current j along with the new value to c, then recomputes the padding.
     */
    @Override
    public final void setMaxElevation(CardHandle cardView, final float n) {
        final RoundRectDrawable cardDelegate = getCardDelegate(cardView);
        cardDelegate.c(cardDelegate.j, n);
        this.updateCardPadding(cardView);
    }

    /**
     * A negative radius throws before anything changes. The value is rounded half up to a whole
     * number, so 3.4 becomes 3 and 3.5 becomes 4. The drawable is flagged and redrawn only when
     * the rounded value differs, but padding is recomputed every time.
     */
    @Override
    public final void setCardRadius(CardHandle cardView, float f) {
        final RoundRectDrawable cardDelegate = getCardDelegate(cardView);
        if (f < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + f + ". Must be >= 0");
        }
        final float n = (int) (f + 0.5f);
        if (cardDelegate.f != n) {
            cardDelegate.f = n;
            cardDelegate.l = true;
            cardDelegate.invalidateSelf();
        }
        this.updateCardPadding(cardView);
    }

    @Override
    public final Object invokeWithConverter(ConverterKey key, ConverterAction action) {
        final ConverterDelegate delegate = this.getDelegate();
        return delegate.invokeWithConverter(key, action);
    }

    /**
     * Only casts the result to Void; a null or Void result does nothing, and any other type throws
     * ClassCastException.
     */
    @Override
    public final void onSuccess(Object r) {
        Void v = (Void) r;
    }

    /**
     * Chooses by kind: 23 needs target to be an AssetManager, 25 needs Resources and asks the
     * registry for a Uri-to-AssetFileDescriptor loader, and every other kind wraps this holder in
     * a DefaultItemMatcher.
     */
    @Override
    public final ItemMatcher createLoader(LoaderRegistry registry) {
        switch (this.kind) {
            default:
                return new DefaultItemMatcher(this);
            case 23:
                return new AssetItemMatcher((AssetManager) target, this);
            case 25:
                return new ResourceItemMatcher((Resources) this.target, registry.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    /**
     * Bundles the billing result and purchase list into a PurchaseUpdate and completes the request
     * handler held in target with it.
     */
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        Intrinsics.C(result, "billingResult");
        PurchaseUpdate update = new PurchaseUpdate(result, purchases);
        ((SuspendingRequestHandler) (Handler2) this.target).complete(update);
    }

    /**
     * Both casts are unchecked: the handle must be an a whose a field holds a RoundRectDrawable.
     */
    public static RoundRectDrawable getCardDelegate(final CardHandle cardHandle) {
        return (RoundRectDrawable) ((a) cardHandle).a;
    }

    /**
     * Requires the data:image prefix, a comma, and a header ending in ;base64, and each failed
     * check throws IllegalArgumentException. For data:image/png;base64,AAAA the header is
     * data:image/png;base64, and AAAA is the part decoded with Base64.DEFAULT.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaPos = dataUrl.indexOf(',');
        if (commaPos == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String typePart = dataUrl.substring(0, commaPos);
        String dataPart = dataUrl.substring(commaPos + 1);
        if (!typePart.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] bytes = Base64.decode(dataPart, Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final void registerCallback(CameraProviderInitializer cameraProviderInitializer) {
        NodeChainUtil.registerCallback(this, cameraProviderInitializer);
    }

    /**
     * Default role: kind 11 with a fresh ValueStore.
     */
    public PayloadHolder() {
        kind = 11;
        target = new ValueStore();
    }

    /**
     * Kind 17 keeps the container's overlay, not the container itself.
     */
    public PayloadHolder(ViewGroup container) {
        kind = 17;
        target = container.getOverlay();
    }

    /**
     * Kind 13 picks the insets implementation by SDK level: 30 and up, exactly 29, or anything
     * lower.
     */
    public PayloadHolder(WindowInsets insets) {
        int i = Build.VERSION.SDK_INT;
        kind = 13;
        if (i >= 30) {
            target = new ImplApi30(insets);
        } else if (i >= 29) {
            target = new ImplApi29(insets);
        } else {
            target = new ImplApi21(insets);
        }
    }

    /**
     * Switches the caller's buffer to big-endian in place. getUInt16 builds values from single
     * bytes, so the order only affects other multi-byte reads on that buffer.
     */
    public PayloadHolder(ByteBuffer byteBuffer) {
        kind = 27;
        target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Takes target and kind as given, with no check that they agree.
     */
    public PayloadHolder(Object obj, int i) {
        kind = i;
        target = obj;
    }

    public PayloadHolder(AppComponent appComponent) {
        this(appComponent,20);
    }

    /**
     * Copies the entries into a new HashMap before wrapping it, so later changes to source.entries
     * are not seen; the wrapper rejects writes.
     */
    public PayloadHolder(ImmutableMapSource source) {
        kind = 21;
        target = Collections.unmodifiableMap(new HashMap(source.entries));
    }

    /**
     * The shorter paging constructors fill in a null initial key and a null AwaitUtils before
     * reaching the four-argument one.
     */
    public PayloadHolder(PagingConfig config, PagingListener listener) {
        this(config, (Object)null, listener);
    }

    public PayloadHolder(PagingConfig config, AwaitUtils lg, Function0 function) {
        this(config, (Object)null, lg, function);
    }

    public PayloadHolder(PagingConfig config, Object initialKey, PagingListener pagingSourceFactory) {
        this(config, initialKey, (AwaitUtils)null, pagingSourceFactory);
    }

    /**
     * Kind 16 keeps only the coordinator's pageFlow; the coordinator itself is not stored here.
     */
    public PayloadHolder(PagingConfig config, Object initialKey, AwaitUtils lg, Function0 pagingSourceFactory) {
        kind = 16;
        Intrinsics.F(config, "config");
        target = (new PagingCoordinator(new PagingSourceFactory(pagingSourceFactory, (Function0)null), initialKey, config, lg)).pageFlow;
    }

    /**
     * Known kinds: 10 obtains a Parcel, 13 makes an empty insets implementation chosen by SDK
     * level, 18 makes a handler on the main looper, and 28 makes an empty ArrayDeque, a Queue that
     * release can use. Every other value gets a new RectF.
     */
    public PayloadHolder(int i) {
        kind = i;
        switch (i) {
            case 10:
                target = Parcel.obtain();
                return;
            case 13:
                int sdk = Build.VERSION.SDK_INT;
                target = sdk >= 30 ? new ImplApi30() : sdk >= 29 ? new ImplApi29() : new ImplApi21();
                return;
            case 18:
                target = TaskRegistry.createHandler(Looper.getMainLooper());
                return;
            case 28:
                char[] digits = BitmapUtils.HEX_DIGITS;
                target = new ArrayDeque(0);
                return;
            default:
                target = new RectF();
                return;
        }
    }

}
