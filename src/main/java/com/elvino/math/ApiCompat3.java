/*
 * Static pass-throughs to methods on StaticLayout.Builder, Context and MediaDescription.Builder.
 * Each helper forwards its arguments unchanged, so callers can reach these calls through one
 * class. The class is abstract and has only static members, so it is never instantiated.
 */
package com.elvino.math;

import android.content.Context;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

public abstract class ApiCompat3 {

    public static void setBreakStrategy(StaticLayout.Builder builder, int i) {
        builder.setBreakStrategy(i);
    }

    /**
     * The resource id comes first and the Context second, which is the reverse of
     * Context.getColor's own receiver-then-argument order.
     */
    public static int getColorCompat(int i, Context context) {
        return context.getColor(i);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    /**
     * Like the two checks below, this returns PackageManager.PERMISSION_GRANTED or
     * PERMISSION_DENIED for one named permission.
     */
    public static int checkNotificationPermission(Context context) {
        return context.checkSelfPermission("android.permission.POST_NOTIFICATIONS");
    }

    public static int checkCameraPermission(Context context) {
        return context.checkSelfPermission("android.permission.CAMERA");
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean z) {
        builder.setIncludePad(z);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }

    /**
     * The arguments pass through in StaticLayout.Builder order: the added spacing first, then the
     * multiplier.
     */
    public static void setLineSpacing(StaticLayout.Builder builder, float f, float f2) {
        builder.setLineSpacing(f, f2);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int i) {
        builder.setMaxLines(i);
    }

    public static void setEllipsizedWidth(StaticLayout.Builder builder, int i) {
        builder.setEllipsizedWidth(i);
    }

    /**
     * The two arrays are passed straight on as the per-line left and right indents.
     */
    public static void setIndents(StaticLayout.Builder builder, int[] iArr, int[] iArr2) {
        builder.setIndents(iArr, iArr2);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
