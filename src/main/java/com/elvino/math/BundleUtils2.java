/*
 * Static wrappers around typed Android platform calls. They read parcelable, parcelable-array and
 * serializable values from a Bundle under fixed keys with a required class, build BoringLayout and
 * EditorBoundsInfo objects, make empty ApplicationInfoFlags and register a back callback. Each
 * method is one delegating call, so callers get class-checked Bundle lookups without repeating key
 * strings and classes. The Bundle getters return Object or Object[], so callers cast the result
 * themselves.
 */
package com.elvino.math;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedDispatcher;

import com.elvino.math.ui.ai_chat.models.AIChatSetup;
import com.elvino.math.ui.chat.models.ReplyInfo;
import com.elvino.math.ui.components.models.DrawViewPathStateSaver;
import com.elvino.math.ui.compose_common.FieldState;
import com.elvino.math.ui.knowledge.models.ScreenState;
import com.elvino.math.ui.ticket.model.PickMode;

import java.io.Serializable;

public abstract class BundleUtils2 {
   public static Object[] getUndonePaths(Bundle bundle) {
      // Each key must match the key used when the bundle was written; an absent key gives null.
      return bundle.getParcelableArray("undone_paths", DrawViewPathStateSaver.class);
   }

   public static Object getPickMode(Bundle bundle) {
      return bundle.getParcelable("pickMode", PickMode.class);
   }

   public static Object getSuperState(Bundle bundle) {
      return bundle.getParcelable("super_state", Parcelable.class);
   }

   public static Object getQuiz(Bundle bundle) {
      return bundle.getParcelable("quiz", ScreenState.Quiz.class);
   }

   public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
      // A flags value of 0 requests no extra application info fields.
      return PackageManager.ApplicationInfoFlags.of(0L);
   }

   public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
      // Passes true for useFallbackLineSpacing and null for reusable metrics, so a new Metrics is
      // allocated when the text fits on one line; otherwise the platform returns null.
      return BoringLayout.isBoring(text, paint, heuristic, true, null);
   }

   public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMultiplier, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, boolean useFallbackLineSpacing) {
      return new BoringLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
   }

   public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
      return new EditorBoundsInfo.Builder();
   }

   public static Serializable getDrawMode(Bundle bundle) {
      return bundle.getSerializable("draw_mode", DrawMode.class);
   }

   public static Object getChatSetup(Bundle bundle) {
      return bundle.getParcelable("chat_setup", AIChatSetup.class);
   }

   public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, android.window.OnBackInvokedCallback callback) {
      // Registers at priority 1000000; higher priorities are offered back events before lower ones
      // such as the default 0.
      dispatcher.registerOnBackInvokedCallback(1000000, callback);
   }

   public static Object[] getGalleryList(Bundle bundle) {
      return bundle.getParcelableArray("gallery_list", GalleryItem.class);
   }

   public static Object getReplyInfo(Bundle bundle) {
      return bundle.getParcelable("reply_info", ReplyInfo.class);
   }

   public static Object[] getPaths(Bundle bundle) {
      return bundle.getParcelableArray("paths", DrawViewPathStateSaver.class);
   }

   public static Object getFieldState(Bundle bundle) {
      return bundle.getParcelable("field_state", FieldState.class);
   }
}
