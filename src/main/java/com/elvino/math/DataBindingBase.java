/*
 * An abstract data binding for the trial subscription card that keeps the card's views as final
 * fields. A concrete subclass passes them in from the inflated layout and passes zero observable
 * fields to the base class.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

/**
 * The trial subscriptions card's binding (item_subscriptions_card_trial): the label with its
 * background and group, the content background, the period, the monthly and total prices and the
 * divider.
 */
public abstract class DataBindingBase extends androidx.databinding.ViewDataBinding {
    public final View contentBg;
    public final View divider;
    public final AppCompatTextView label;
    public final View labelBg;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    public final Group labelGroup;
    public final AppCompatTextView monthPrice;
    public final AppCompatTextView periodNumber;
    public final AppCompatTextView periodTitle;
    public final AppCompatTextView totalPrice;
    public final AppCompatTextView totalPriceHint;

    public DataBindingBase(Object bindingComponent, View root, View contentBg, View divider, AppCompatTextView label,
                           View labelBg, Group labelGroup, AppCompatTextView monthPrice, AppCompatTextView periodNumber,
                           AppCompatTextView periodTitle, AppCompatTextView totalPrice, AppCompatTextView totalPriceHint) {
        // Zero local field count: the base class tracks no observable fields for this binding.
        super(bindingComponent, root, 0);
        this.contentBg = contentBg;
        this.divider = divider;
        this.label = label;
        this.labelBg = labelBg;
        this.labelGroup = labelGroup;
        this.monthPrice = monthPrice;
        this.periodNumber = periodNumber;
        this.periodTitle = periodTitle;
        this.totalPrice = totalPrice;
        this.totalPriceHint = totalPriceHint;
    }
}
