/*
 * Abstract data-binding base whose three constructors map different concrete view types onto the
 * same generic fields. Because the fields are declared as View, ViewGroup and TextView, callers
 * must cast them to use subtype methods such as those of RecyclerView. The role of each field
 * depends on which constructor ran. For example, contentView is a plain View in the first
 * constructor, a TextView in the second and a RecyclerView in the third.
 */
package com.elvino.math;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final View contentView;
    public final View footerView;
    public final ViewGroup listContainer;
    public final TextView titleText;
    public Object cachedData;
    /**
     * Only the second constructor sets subtitleText; after the other two it stays null.
     */
    public Object subtitleText;

    public ItemLayoutBinding(Object owner, View parent, View contentView, AppCompatImageView footerView, ConstraintLayout listContainer, AppCompatTextView titleText) {
        // The 0 passed to ViewDataBinding is its count of observed local fields, so this binding
        // tracks no observable variables.
        super(owner, parent, 0);
        this.contentView = contentView;
        this.footerView = footerView;
        this.listContainer = listContainer;
        this.titleText = titleText;
    }

    public ItemLayoutBinding(Object owner, View parent, ConstraintLayout listContainer, TextView contentView, TextView footerView, TextView titleText, TextView subtitleText) {
        super(owner, parent, 0);
        this.listContainer = listContainer;
        this.contentView = contentView;
        this.footerView = footerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ItemLayoutBinding(Object owner, View parent, ViewGroup listContainer, RecyclerView contentView, AppCompatTextView footerView, AppCompatTextView titleText) {
        super(owner, parent, 0);
        this.listContainer = listContainer;
        this.contentView = contentView;
        this.footerView = footerView;
        this.titleText = titleText;
    }
}
