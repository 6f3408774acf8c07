/*
 * Stores the eight views of the default subscriptions card, which a subclass finds in the inflated
 * layout and hands to the constructor; beyond keeping them as final fields for callers to read,
 * the class has no logic.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The default subscriptions card's binding (item_subscriptions_card_default): the background image,
 * the container, the five premium labels and the premium title.
 */
public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {
    public final View bgImage;
    public final ConstraintLayout container;
    public final AppCompatTextView premiumLabel1;
    public final AppCompatTextView premiumLabel2;
    public final AppCompatTextView premiumLabel3;
    public final AppCompatTextView premiumLabel4;
    public final AppCompatTextView premiumLabel5;
    public final AppCompatTextView premiumTitle;

    public ViewBindingBase(Object bindingComponent, View root, View bgImage, ConstraintLayout container,
                           AppCompatTextView premiumLabel1, AppCompatTextView premiumLabel2, AppCompatTextView premiumLabel3,
                           AppCompatTextView premiumLabel4, AppCompatTextView premiumLabel5, AppCompatTextView premiumTitle) {
        // The third argument 0 tells ViewDataBinding that there are no observable local fields, so
        // no observable is registered for changes on this binding.
        super(bindingComponent, root, 0);
        // Each field is assigned only here and is final, so the card's views cannot be swapped
        // after construction.
        this.bgImage = bgImage;
        this.container = container;
        this.premiumLabel1 = premiumLabel1;
        this.premiumLabel2 = premiumLabel2;
        this.premiumLabel3 = premiumLabel3;
        this.premiumLabel4 = premiumLabel4;
        this.premiumLabel5 = premiumLabel5;
        this.premiumTitle = premiumTitle;
    }
}
