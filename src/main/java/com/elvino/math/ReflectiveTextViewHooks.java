package com.elvino.math;

import android.os.Build;
import android.widget.AutoCompleteTextView;

import java.lang.reflect.Method;

/**
 * Holds reflective handles to AutoCompleteTextView methods. Each field stays null when its lookup
 * fails, so callers must null-check before invoking.
 */
public final class ReflectiveTextViewHooks {
    public Method beforeTextChangedMethod = null;
    public Method afterTextChangedMethod = null;

    /** @noinspection JavaReflectionMemberAccess*/
    public Method ensureImeVisibleMethod = null;

    public ReflectiveTextViewHooks() {
        // This check runs before any lookup. On API 29 and above, construction throws
        // UnsupportedClassVersionError and no handle is set.
        requireBelowApi29();
        try {
            beforeTextChangedMethod =
                    AutoCompleteTextView.class
                            .getDeclaredMethod("doBeforeTextChanged");
            beforeTextChangedMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            // The method doBeforeTextChanged may not exist on all Android versions.
        }
        try {
            afterTextChangedMethod = AutoCompleteTextView.class
                .getDeclaredMethod("doAfterTextChanged");
            afterTextChangedMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            // The method doAfterTextChanged may not exist on all Android versions.
        }
        try {
            // getMethod sees only public methods, including inherited ones. The two lookups above
            // use getDeclaredMethod, which sees any method declared on AutoCompleteTextView
            // itself.
            ensureImeVisibleMethod =
                    AutoCompleteTextView.class.getMethod("ensureImeVisible", boolean.class);
            ensureImeVisibleMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            // The method ensureImeVisible may not exist in some Android versions.
        }
    }

    public static void requireBelowApi29() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }
}
