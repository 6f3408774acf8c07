/*
 * Helpers that read colors from the current theme: one attribute as a color or as a
 * ColorStateList, the disabled variant of an attribute's color, and a check that logs when a view
 * runs without an AppCompat theme. Every TypedArray is recycled in a finally block. The attribute
 * lookups share one static one-element array that is rewritten at the start of each call.
 */
package com.elvino.math;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColorUtils {
  /**
   * A negative attribute id matches a state in which that attribute is not set, here a view that
   * is not enabled.
   */
  public static final int[] DISABLED_STATE_SET = new int[] {-android.R.attr.state_enabled};
  public static final int[] FOCUSED_STATE_SET = new int[] {android.R.attr.state_focused};
  public static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};
  public static final int[] CHECKED_STATE_SET = new int[] {android.R.attr.state_checked};
  public static final int[] EMPTY_STATE_SET = new int[0];

  public static void checkAppCompatTheme(Context context, View view) {
    TypedArray array = context.obtainStyledAttributes(AppStyleables.appCompatTheme);

    try {
      // A missing value at this index of the AppCompat theme styleable is taken to mean the theme
      // isn't AppCompat; the check only logs and never throws.
      boolean hasThemeValue = array.hasValue(117);
      if (!hasThemeValue) {
        Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
      }
    } finally {
      array.recycle();
    }
  }

  public static int getDisabledThemeAttrColor(int attr, Context context) {
    ColorStateList stateList = getThemeAttrColorStateList(attr, context);
    // A stateful list already defines a disabled color, so that color is used, with the list's
    // default as the fallback.
    if (stateList != null && stateList.isStateful()) {
      return stateList.getColorForState(DISABLED_STATE_SET, stateList.getDefaultColor());
    } else {
      // Otherwise the disabled color is derived from the theme's disabled alpha; one TypedValue
      // per thread is reused for that lookup.
      ThreadLocal<TypedValue> typedValues = threadLocalTypedValue;
      TypedValue value = (TypedValue) typedValues.get();
      if (value == null) {
        value = new TypedValue();
        typedValues.set(value);
      }

      Resources.Theme theme = context.getTheme();
      // android.R.attr.disabledAlpha
      theme.resolveAttribute(16842803, value, true);
      float disabledAlpha = value.getFloat();
      int color = getThemeAttrColor(attr, context);
      // For example, a color alpha of 255 with disabledAlpha 0.5 gives round(127.5) = 128.
      return ColorHelper.withAlpha(color, Math.round(Color.alpha(color) * disabledAlpha));
    }
  }

  public static int getThemeAttrColor(int attr, Context context) {
    int[] attrs = singleAttrBuffer;
    attrs[0] = attr;
    TypedArray array = context.obtainStyledAttributes(null, attrs);

    int color;
    try {
      // An attribute that the theme does not set yields 0.
      color = array.getColor(0, 0);
    } finally {
      array.recycle();
    }

    return color;
  }

  public static ColorStateList getThemeAttrColorStateList(int attr, Context context) {
    int[] attrs = singleAttrBuffer;
    attrs[0] = attr;
    TypedArray array = context.obtainStyledAttributes(null, attrs);

    try {
      // A resource reference is tried first as a ColorStateList; if there is none, the
      // TypedArray's own conversion is used, and that can return null.
      if (array.hasValue(0)) {
        int resourceId = array.getResourceId(0, 0);
        if (resourceId != 0) {
          ColorStateList stateList = ContextResources.getColorStateList(context, resourceId);
          if (stateList != null) {
            return stateList;
          }
        }
      }

      return array.getColorStateList(0);
    } finally {
      array.recycle();
    }
  }

  public static final ThreadLocal<TypedValue> threadLocalTypedValue = new ThreadLocal<>();
  public static final int[] singleAttrBuffer = new int[1];
}
