/*
 * Abstract data binding that holds a subtitle text view, a title view and an optional data object.
 * Its three constructors differ in which of these they set and in the field count passed to
 * ViewDataBinding.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public abstract class TextViewsDataBinding
extends androidx.databinding.ViewDataBinding
{
    public Object mData;
    public final AppCompatTextView subtitleView;
    public final View titleView;

    /**
     * Stores the extra text view as mData and declares zero observable local fields.
     */
    public TextViewsDataBinding(final View view, final AppCompatTextView subtitleView, final AppCompatTextView titleView, final AppCompatTextView data, final Object o) {
        super(o, view, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.mData = data;
    }

    /**
     * Leaves mData null.
     */
    public TextViewsDataBinding(final Object o, final View view, final AppCompatTextView subtitleView, final AppCompatTextView titleView) {
        super(o, view, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Accepts a card as the title view and declares one observable local field instead of zero.
     */
    public TextViewsDataBinding(final Object o, final View view, final AppCompatTextView subtitleView, final MaterialCardView titleView) {
        super(o, view, 1);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
