/*
 * Static helpers with no shared state. The int-code lookups return the literal text "null" for
 * unknown codes. Other helpers read typed values from Settings, combine dimension providers,
 * resolve a view's target size, and build bundles, JSON anchors, field descriptors and
 * concatenated strings. Each method works alone, so no call order is required. The argument checks
 * throw NullPointerException with a formatted message when passed a zero flag.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.mlkit_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;
import com.google.firebase.encoders.FieldDescriptor;

import java.util.List;

public abstract class TypeNameUtils {
    /**
     * Codes 1 to 5 map to names; any other code, including 0 or negatives, yields the string
     * "null", not a null reference.
     */
    public static String cameraModeName(int i) {
        if (i == 1) {
            return "VGA";
        }
        if (i == 2) {
            return "PREVIEW";
        }
        if (i == 3) {
            return "RECORD";
        }
        if (i == 4) {
            return "MAXIMUM";
        }
        if (i == 5) {
            return "NOT_SUPPORT";
        }
        return "null";
    }

    /**
     * Same scheme over codes 1 to 4: 3 gives "JPEG", while 0 or 7 give "null".
     */
    public static String imageFormatName(int i) {
        if (i == 1) {
            return "PRIV";
        }
        if (i == 2) {
            return "YUV";
        }
        if (i == 3) {
            return "JPEG";
        }
        if (i == 4) {
            return "RAW";
        }
        return "null";
    }

    public static String typeKindName(int i) {
        if (i == 1) {
            return "SUPERTYPE";
        }
        if (i == 2) {
            return "COMMON";
        }
        return "null";
    }

    /**
     * Codes 1 to 6 map in order; out-of-range codes give "null", unlike workStateNameOrThrow,
     * which throws.
     */
    public static String workStateName(int i) {
        if (i == 1) {
            return "ENQUEUED";
        }
        if (i == 2) {
            return "RUNNING";
        }
        if (i == 3) {
            return "SUCCEEDED";
        }
        if (i == 4) {
            return "FAILED";
        }
        if (i == 5) {
            return "BLOCKED";
        }
        if (i == 6) {
            return "CANCELLED";
        }
        return "null";
    }

    public static int getIntValue(Settings settings) {

        // The cast and unboxing assume retrieve returns an Integer; another type throws
        // ClassCastException and a null result throws NullPointerException.
        return (Integer) settings.retrieve(Settings.INT_OPTION, 0);
    }

    public static String getStringValue(Settings settings, String str) {

        return (String) settings.retrieve(StringKeys.STRING_OPTION, str);
    }

    public static boolean getBooleanValue(Settings settings) {

        // Same assumption as getIntValue, but for a Boolean with default false.
        return ((Boolean) settings.retrieve(Settings.BOOLEAN_OPTION, false)).booleanValue();
    }

    // Evaluates the spec at its full duration.
    public static VectorValue evaluateAtEnd(VectorizedSpec spec, VectorValue initial, VectorValue target, VectorValue velocity) {
        // The duration is computed from the same initial, target and velocity vectors that are
        // then evaluated, so both calls use one input.
        return spec.evaluate(spec.durationNanos(initial, target, velocity), initial, target, velocity);
    }

    // Combines two providers; a NaN value of the second constant provider falls back to the first.
    public static ProviderHolder lerpDimension(ProviderHolder providerHolder, ProviderHolder providerHolder2) {
        boolean isConstant = providerHolder2 instanceof ConstantProvider;
        // Both constant: builds a new constant on the second's source, using the second's value
        // unless it is NaN, in which case the value comes from a kind-0 supplier over the first.
        if (isConstant && providerHolder instanceof ConstantProvider) {
            ConstantProvider constantProvider2 = (ConstantProvider) providerHolder2;
            float value = providerHolder2.value();
            SwitchingSupplier fallback = new SwitchingSupplier(providerHolder, 0);
            float resolved = Float.isNaN(value) ? ((Number) fallback.invoke()).floatValue() : value;
            ValueRef valueRef = constantProvider2.source;
            providerHolder = new ConstantProvider(valueRef, resolved);
        } else if (isConstant && !(providerHolder instanceof ConstantProvider)) {
            providerHolder = providerHolder2;
        } else if (isConstant || !(providerHolder instanceof ConstantProvider)) {
            providerHolder = providerHolder2.orElse(new SwitchingSupplier(providerHolder, 1));
        }
        // When only the first is constant, it is returned unchanged and the second is ignored.
        return providerHolder;
    }

    public static BitmapRepository resolveSize(ViewSizeSpec sizeSpec) {
        BitmapRepository bitmapRepository;
        int measuredWidth2;
        int measuredHeight2;

        ViewGroup.LayoutParams layoutParams = sizeSpec.view.getLayoutParams();
        // Missing layout params count as -1, so resolution falls through to the view's current
        // width.
        int layoutWidth = layoutParams != null ? layoutParams.width : -1;

        View view = sizeSpec.view;
        int width = view.getWidth();

        if (sizeSpec.subtractPadding) {
            int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
            measuredWidth2 = paddingRight;
        } else {
            measuredWidth2 = 0;
        }
        Dimension maxHeight;
        if (layoutWidth == -2) {
            maxHeight = DimensionConstants.UNDEFINED;
        } else {
            // Example: layout width -1, view width 300, padding 16+16. Then -1-32 is not positive,
            // so 300-32 gives FixedDimension(268). A width of 0 with no usable layout width yields
            // null.
            int i4 = layoutWidth - measuredWidth2;
            if (i4 > 0) {
                maxHeight = new FixedDimension(i4);
            } else {
                int i5 = width - measuredWidth2;

                if (i5 > 0) {
                    maxHeight = new FixedDimension(i5);
                } else {
                    maxHeight = null;
                }
            }
        }
        // The width is resolved first; a null width returns before any height is read.
        if (maxHeight == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();

        int layoutHeight = layoutParams2 != null ? layoutParams2.height : -1;

        int height = view.getHeight();

        if (sizeSpec.subtractPadding) {
            measuredHeight2 = view.getPaddingBottom() + view.getPaddingTop();
        } else {
            measuredHeight2 = 0;
        }
        // The height follows the same rules as the width: -2 gives UNDEFINED, then the layout
        // height minus padding, then the view height minus padding, else null for the whole
        // result.
        if (layoutHeight == -2) {
            bitmapRepository = new BitmapRepository(maxHeight, DimensionConstants.UNDEFINED);
        } else {
            int i6 = layoutHeight - measuredHeight2;
            if (i6 > 0) {
                bitmapRepository = new BitmapRepository(maxHeight, new FixedDimension(i6));
            } else {
                int i7 = height - measuredHeight2;
                if (i7 > 0) {
                    bitmapRepository = new BitmapRepository(maxHeight, new FixedDimension(i7));
                } else {
                    bitmapRepository = null;
                }
            }
        }
        return bitmapRepository;
    }

    public static Bundle bundleOf(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        return bundle;
    }

    /**
     * The message and cause reach only zzbzr.zzh; the returned RemoteException carries neither.
     */
    public static RemoteException createRemoteException(String str, Throwable th) {
        zzbzr.zzh(str, th);
        return new RemoteException();
    }

    public static final boolean isResizingState(int state) {
        // True only for states 3, 4 and 6.
        return state == 3 || state == 4 || state == 6;
    }

    public static ChatStateSession createAndRegister(ChatStateHolder holder, int id, ComposerImpl composer) {
        ChatStateSession session = new ChatStateSession(holder, id);
        // The composer receives the same instance that is returned, before the caller sees it.
        composer.updateValue(session);
        return session;
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled right after the binder is read, so the caller must not touch it
        // afterwards.
        parcel.recycle();
        return wrapper;
    }

    public static void addVerticalAnchor(PlaceholderBase base, VerticalAnchor anchor) {
        String sideStr;
        // Index -2 maps to start, -1 to end, 0 to left and 1 to right; any other index logs an
        // error and falls back to start.
        switch (anchor.index) {
            case -2:
                sideStr = "start";
                break;
            case -1:
                sideStr = "end";
                break;
            case 0:
                sideStr = "left";
                break;
            case 1:
                sideStr = "right";
                break;
            default:
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
                sideStr = "start";
                break;
        }
        // Builds a four-element array of the target id, the side name and two zero numbers, and
        // stores it under base.name, replacing any earlier entry.
        JsonNode jsonColor = new JsonArrayImpl(new char[0]);
        jsonColor.add(JsonUtils.stringOf(anchor.id.toString()));
        jsonColor.add(JsonUtils.stringOf(sideStr));
        jsonColor.add(new JsonNumber(0F));
        jsonColor.add(new JsonNumber(0F));
        base.container.put(base.name, jsonColor);
    }

    public static String concatLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static Object getListItem(zzbl command, int i, List list, int i2) {
        // The zzh.zzh call receives i, while the element is read at i2, a separate argument.
        zzh.zzh(command.name(), i, list);
        return list.get(i2);
    }

    public static StringBuilder concatPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static int[] createValueArray() {
        return CommonUtils.rangeValues(20);
    }

    public static void requireNonNullWithMessage(int i, String s) {
        // A zero flag throws NullPointerException with the message s + " must not be null", after
        // cleanStackTrace trims Intrinsics frames; any non-zero flag returns quietly.
        if (i == 0) {
            NullPointerException e = new NullPointerException(CommonUtils.concat(s, " must not be null"));
            Intrinsics.cleanStackTrace(Intrinsics.class.getName(), e);
            throw e;
        }
    }

    public static void checkNotNullArg(int i, String s) {
        if (i == 0) {
            // Same as requireNonNullWithMessage, but the message comes from
            // Intrinsics.nullParameterMessage(s).
            NullPointerException e = new NullPointerException(Intrinsics.nullParameterMessage(s));
            Intrinsics.cleanStackTrace(Intrinsics.class.getName(), e);
            throw e;
        }
    }
    public static boolean getBooleanOrThrow(ValueSource source, int key, String msg) {
        Boolean value = source.lookup(key);
        // checkNotNull throws with msg when lookup returned null, so the unboxing below never sees
        // null.
        Intrinsics.checkNotNull(value, msg);
        return value.booleanValue();
    }
    public static void validateOption(Settings check) {

        // Reads CHECKED_OPTION with a null default and passes the result, which may be null, to
        // OptionValidator.validate.
        OptionValidator.validate(check.retrieve(SettingKeys.CHECKED_OPTION, null));
    }
    public static FieldDescriptor withByteProperty(int i, FieldDescriptor.Builder builder) {
        // Builds a property holding i, attaches it to the builder and builds; withIntProperty and
        // withLongProperty differ only in the property class.
        zzbk property = new zzbk();
        property.zza(i);
        return builder.withProperty(property.zzb()).build();
    }

    public static FieldDescriptor withIntProperty(int i, FieldDescriptor.Builder builder) {
        zzae property = new zzae();
        property.zza(i);
        return builder.withProperty(property.zzb()).build();
    }

    public static FieldDescriptor withLongProperty(int i, FieldDescriptor.Builder builder) {
        zzcw property = new zzcw();
        property.zza(i);
        return builder.withProperty(property.zzb()).build();
    }
    public static int hashCombine(String str, int seed, int prime) {
        // Example: hashCombine("a", 0, 31) is (97 + 0) * 31 = 3007; overflow wraps silently.
        return (str.hashCode() + seed) * prime;
    }

    public static String workStateNameOrThrow(int workState) {
        if (workState == 1) {
            return "ENQUEUED";
        }
        if (workState == 2) {
            return "RUNNING";
        }
        if (workState == 3) {
            return "SUCCEEDED";
        }
        if (workState == 4) {
            return "FAILED";
        }
        if (workState == 5) {
            return "BLOCKED";
        }
        // Same mapping as workStateName, but codes outside 1 to 6 reach throw null, which raises
        // NullPointerException.
        if (workState != 6) {
            throw null;
        }
        return "CANCELLED";
    }


    public static String concatUri(String s, Uri uri) {
        // A null uri is appended as the text "null".
        return new StringBuilder(s)
                .append(uri)
                .toString();
    }


}
