package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The coins discount block's binding (item_coins_discount, a merge layout): its two texts, the
 * list of discount options and the group shown only while showDiscount (variable 31) is true.
 */
public abstract class ItemCoinsDiscountBase extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final Group group;
    public final RecyclerView recyclerView;
    public boolean showDiscount;

    public ItemCoinsDiscountBase(Object bindingComponent, View root, AppCompatTextView primaryText,
                                 AppCompatTextView secondaryText, Group group, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.group = group;
        this.recyclerView = recyclerView;
    }

    public abstract void setShowDiscount(boolean showDiscount);
}
