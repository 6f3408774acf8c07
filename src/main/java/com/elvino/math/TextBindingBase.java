package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextBindingBase extends androidx.databinding.a {
    public final AppCompatTextView titleView;
    public Object secondaryView;

    public TextBindingBase(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(0, view, obj);
        this.titleView = appCompatTextView;
        this.secondaryView = appCompatTextView2;
    }

    public TextBindingBase(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(0, view, obj);
        this.titleView = appCompatTextView;
    }
}
