/*
 * Abstract data-binding base for a stars item layout, holding five view references that subclasses
 * supply to the constructor; it declares no variables or binding logic itself.
 */
package com.elvino.math;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvino.math.ui.components.StarsView;

public abstract class StarsItemBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView avatarView;
    public final TextView countView;
    public final AppCompatImageView iconView;
    public final TextView labelView;
    public final StarsView ratingView;

    public StarsItemBinding(Object component, View root, TextView labelView, AppCompatImageView avatarView, AppCompatImageView iconView, StarsView ratingView, TextView countView) {
        // Zero observable local fields are registered with ViewDataBinding.
        super(component, root, 0);
        this.labelView = labelView;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.ratingView = ratingView;
        this.countView = countView;
    }
}
