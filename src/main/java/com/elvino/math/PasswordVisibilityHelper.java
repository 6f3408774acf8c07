/*
 * Keeps a TextView's transformation method and input filters in step with an enabled flag.
 * setEnabled stores the flag, then rewraps the current transformation method and rewrites the
 * filter array from it. onRevealChanged reapplies only the transformation method, and only when
 * passed true. When enabled, the helper wraps non-password transformation methods and appends its
 * own TextInputFilter once. When disabled, it unwraps the method and strips every TextInputFilter.
 */
package com.elvino.math;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class PasswordVisibilityHelper extends TextViewHelperBase {

    public final TextInputFilter passwordFilter;
    public final TextView textView;
    public boolean enabled;

    public PasswordVisibilityHelper(TextView textView) {
        super(6);
        this.textView = textView;
        this.enabled = true;
        this.passwordFilter = new TextInputFilter(textView);
    }

    // Removes this helper's filters when disabled, appends its own filter once when enabled.
    @Override
    public final InputFilter[] filterInputs(InputFilter[] filters) {
        if (!this.enabled) {
            // Disabled: the indexes of every TextInputFilter are recorded, including ones this
            // helper did not add, and the other filters are copied in order. For example, [A, T,
            // B] with T a TextInputFilter yields [A, B]. With no matches, the original array is
            // returned.
            SparseArray matches = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof TextInputFilter) {
                    matches.put(i, inputFilter);
                }
            }
            if (matches.size() != 0) {
                InputFilter[] remaining = new InputFilter[filters.length - matches.size()];
                int length = filters.length;
                int next = 0;
                for (int index = 0; index < length; index++) {
                    if (matches.indexOfKey(index) < 0) {
                        remaining[next] = filters[index];
                        next++;
                    }
                }
                return remaining;
            }
            return filters;
        }
        int count = filters.length;
        // Enabled: the identity check against this helper's own filter stops repeated calls from
        // appending it twice. For example, [A] becomes [A, passwordFilter], and a second call
        // returns that array unchanged.
        for (int index = 0; index < count; index++) {
            if (filters[index] == this.passwordFilter) {
                return filters;
            }
        }
        InputFilter[] extended = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, extended, 0, count);
        extended[count] = this.passwordFilter;
        return extended;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void onRevealChanged(boolean z) {
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        // The flag must be set first, because wrapTransformationMethod and filterInputs both read
        // it.
        this.enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(filterInputs(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        // Enabled: an existing WrappingTransformationMethod or PasswordTransformationMethod is
        // returned as is, so wrappers never nest; anything else, null included, gets wrapped.
        if (this.enabled) {
            if (!(transformationMethod instanceof WrappingTransformationMethod)
                    && !(transformationMethod instanceof PasswordTransformationMethod)) {
                return new WrappingTransformationMethod(transformationMethod);
            }
            return transformationMethod;
        }
        // Disabled: a wrapper is replaced by the method held in its a field, and other methods
        // pass through unchanged.
        if (transformationMethod instanceof WrappingTransformationMethod) {
            return ((WrappingTransformationMethod) transformationMethod).a;
        }
        return transformationMethod;
    }
}
