/*
 * Static one-line wrappers, each taking its target object as a parameter and forwarding to a
 * single View, AudioManager, PrecomputedText, JobInfo, StaticLayout or WindowManager call, so
 * callers reach these platform calls through one class.
 */
package com.elvino.math;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;

public abstract class ApiCompat {
    public static void setOutlineAmbientShadowColor(int i, View view) {
        view.setOutlineAmbientShadowColor(i);
    }

    public static int getStreamMinVolume(AudioManager audioManager) {
        // The stream type is fixed at 3, so callers cannot ask about any other stream through this
        // helper.
        return audioManager.getStreamMinVolume(3);
    }

    public static PrecomputedText.Params.Builder createPrecomputedTextParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setOutlineSpotShadowColor(int i, View view) {
        view.setOutlineSpotShadowColor(i);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        // Always passes true; this helper offers no way to clear the flag.
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void buildPrecomputedTextParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean z) {
        builder.setUseLineSpacingFromFallbacks(z);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        // Writes the public field directly; the new mode only matters once these params are
        // applied to a window.
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    public static void setAccessibilityHeading(View view) {
        // Always marks the view as a heading; there is no way to unset it through this helper.
        view.setAccessibilityHeading(true);
    }
}
