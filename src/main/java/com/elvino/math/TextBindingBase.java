/*
 * Abstract data-binding base holding a title text view and an optional secondary view, registering
 * zero observed fields with ViewDataBinding.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView titleView;
    public Object secondaryView;

    public TextBindingBase(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.titleView = appCompatTextView;
        this.secondaryView = appCompatTextView2;
    }

    /**
     * This constructor leaves secondaryView null.
     */
    public TextBindingBase(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.titleView = appCompatTextView;
    }
}
