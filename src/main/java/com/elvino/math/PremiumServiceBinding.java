/*
 * Abstract data binding for a premium plan card: title, price and duration texts inside a
 * MaterialCardView, plus a PremiumServiceVM reference. Subclasses supply setViewModel to bind the
 * view model.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.elvino.math.ui.premium.PremiumServiceVM;
import com.google.android.material.card.MaterialCardView;

public abstract class PremiumServiceBinding extends androidx.databinding.ViewDataBinding {

    public PremiumServiceVM viewModel;

    public final AppCompatTextView planTitle;

    public final AppCompatTextView planPrice;

    public final AppCompatTextView planDuration;

    public final MaterialCardView planCard;

    public PremiumServiceBinding(Object dataBindingComponent, View root, AppCompatTextView planTitle, AppCompatTextView planPrice, AppCompatTextView planDuration, MaterialCardView planCard) {
        // The 1 tells ViewDataBinding to track one observable local field.
        super(dataBindingComponent, root, 1);
        this.planTitle = planTitle;
        this.planPrice = planPrice;
        this.planDuration = planDuration;
        this.planCard = planCard;
    }

    public abstract void setViewModel(PremiumServiceVM viewModel);
}
