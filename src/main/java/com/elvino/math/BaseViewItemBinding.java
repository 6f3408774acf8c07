/*
 * Keeps the three views of an icon-title-subtitle row, passed in at construction, and leaves
 * binding the icon, title and subtitle to a subclass through three abstract setters.
 */
package com.elvino.math;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A row of an icon, a title and a subtitle, bound from variables icon (19), title (42) and
 * subtitle (36).
 */
public abstract class BaseViewItemBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public Drawable icon;
    public String title;
    public String subtitle;

    /**
     * Unlike the other bindings here, the binding component comes last in this constructor; it is
     * still handed to the base first.
     */
    public BaseViewItemBinding(View root, AppCompatImageView iconView, AppCompatTextView subtitleView,
                               AppCompatTextView titleView, Object bindingComponent) {
        // The 0 is the base's count of local observable fields, so none is tracked here.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
