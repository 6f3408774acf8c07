package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

/**
 * The invite card's binding (item_invite_card): the invite button, the card and the free-solutions
 * text.
 */
public abstract class InviteCardBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView btnInvite;
    public final MaterialCardView card;
    public final AppCompatTextView freeSolutionsText;

    public InviteCardBinding(Object bindingComponent, View root, AppCompatTextView btnInvite, MaterialCardView card,
                             AppCompatTextView freeSolutionsText) {
        super(bindingComponent, root, 0);
        this.btnInvite = btnInvite;
        this.card = card;
        this.freeSolutionsText = freeSolutionsText;
    }
}
