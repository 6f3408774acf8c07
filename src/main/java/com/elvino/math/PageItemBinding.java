/*
 * Data-binding class for a page item layout, holding its icon view, title and subtitle text views
 * and a PageViewModel variable. It tells ViewDataBinding there are 0 local observable fields.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class PageItemBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public PageViewModel viewModel;

    public PageItemBinding(View root, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
