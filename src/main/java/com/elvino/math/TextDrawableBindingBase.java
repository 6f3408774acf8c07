package com.elvino.math;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A merge layout of a title, a tinted icon, a subtitle and a label with a leading drawable, bound
 * from variables icon (18), label (4), textColor (17) and tint (15).
 */
public abstract class TextDrawableBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView labelView;
    public Drawable icon;
    public String label;
    public int textColor;
    public int tint;

    public TextDrawableBindingBase(Object bindingComponent, View root, AppCompatTextView titleView, AppCompatImageView iconView,
                                   AppCompatTextView subtitleView, AppCompatTextView labelView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setLabel(String label);

    public abstract void setTextColor(int textColor);

    public abstract void setTint(int tint);
}
