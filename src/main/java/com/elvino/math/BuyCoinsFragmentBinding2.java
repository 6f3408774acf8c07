/*
 * Holds the views and nested bindings of a buy-coins screen layout for data binding, plus the view
 * model it binds to. The constructor receives every view already resolved and keeps each one in a
 * final field. viewModel is the only mutable field, so it can be assigned after construction.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM;

public abstract class BuyCoinsFragmentBinding2 extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView iconView;
    public final ButtonBinding button;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public BuyCoinsFragmentVM viewModel;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final ToolbarBinding toolbarBinding;
    public final AppCompatTextView footerView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public BuyCoinsFragmentBinding2(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, ToolbarBinding toolbarBinding, View view2, AppCompatTextView appCompatTextView2, ButtonBinding buttonBinding, AppCompatTextView appCompatTextView3) {
        // The third argument is the number of observable local fields the base binding tracks,
        // here two.
        super(obj, view, 2);
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.rootLayout = constraintLayout;
        this.toolbarBinding = toolbarBinding;
        this.divider = view2;
        this.subtitleView = appCompatTextView2;
        this.button = buttonBinding;
        this.footerView = appCompatTextView3;
    }
}
