package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

/**
 * The salary row's binding (item_subscriptions_salary, a merge layout): its text, its two images
 * and the group that holds them.
 */
public abstract class ItemSubscriptionsSalaryBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView textView;
    public final AppCompatImageView imageView;
    public final AppCompatImageView secondImageView;
    public final Group group;

    public ItemSubscriptionsSalaryBindingBase(Object bindingComponent, View root, AppCompatTextView textView,
                                              AppCompatImageView imageView, AppCompatImageView secondImageView, Group group) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.group = group;
    }
}
