/*
 * Abstract data-binding base that holds seven views of one layout as final fields, each set once
 * in the constructor; subclasses supply the binding logic.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final View divider;

    public final AppCompatTextView subtitle;

    public final RecyclerView recycler;

    public final NestedScrollView scrollView;

    public final AppCompatTextView footer;

    public FragmentBindingBase(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, View view2, AppCompatTextView appCompatTextView2, RecyclerView recyclerView, NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView3) {
        // The 0 passed to ViewDataBinding is the count of observed local fields, so this base
        // watches no observables itself.
        super(obj, view, 0);
        this.icon = appCompatImageView;
        this.title = appCompatTextView;
        this.divider = view2;
        this.subtitle = appCompatTextView2;
        this.recycler = recyclerView;
        this.scrollView = nestedScrollView;
        this.footer = appCompatTextView3;
    }
}
