/*
 * Binds a CoinOfferUiModel to a purchase-offer card. The constructor maps the layout's views, tags
 * the root with this binding and marks everything dirty, and executeBindings later copies the
 * model's texts, visibilities, background and badge color onto those views. dirtyFlags records
 * what needs rebinding: bit 1 is set when setVariable assigns a model or the observed model
 * reports field 0 changed, and bit 2 comes from invalidateAll. executeBindings takes and clears
 * the flags under the object's lock and writes to the views only when bit 1 or 2 was set.
 */
package com.elvino.math;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class Item5CoinsBinding extends DataBindingBase {
    /**
     * Gives the root layout slot 8 and the coins icon slot 9 in the array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * All bits start set, and the constructor's call to invalidateAll() then narrows the mask to 2.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.root, 8);
        VIEW_IDS.put(R.id.coins_icon, 9);
    }

    public Item5CoinsBinding(View view) {
        // Asks for 10 slots, covering the indexes 0 to 9 that the private constructor reads.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 10, null, VIEW_IDS));
    }

    private Item5CoinsBinding(View view, Object[] os) {
        super(null, view, (View) os[1], (AppCompatTextView) os[3], (AppCompatTextView) os[4], (AppCompatTextView) os[2], (AppCompatTextView) os[6], (AppCompatTextView) os[5], (AppCompatTextView) os[7]);
        AppCompatImageView coinsIcon = (AppCompatImageView) os[9];
        ConstraintLayout root = (ConstraintLayout) os[8];
        this.card.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.discountView.setTag(null);
        ((MaterialCardView) os[0]).setTag(null);
        this.coinsView.setTag(null);
        this.priceView.setTag(null);
        this.badgeView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get it back with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        // Must come after the views are assigned: it sets dirtyFlags to 2 and requests a rebind,
        // so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Any set bit counts as pending, including the initial 2 from invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of ORing it, dropping a bit 1 already set; bit 2 alone
            // still passes the (j & 3) check in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the model registered in setVariable, is observed; any other id
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        CoinOfferUiModel data = (CoinOfferUiModel) object;
        // Only property id 0 on the model marks the binding dirty; every other property id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means a change that arrives while views are
            // being written sets a new bit for a later pass instead of being wiped by this one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CoinOfferUiModel model = (CoinOfferUiModel) this.model;
        String badge = null;
        Drawable drawable = null;
        // Keeps bits 1 and 2, the new-model and full-refresh bits. Example: after invalidateAll j
        // is 2, 2 & 3 = 2, so every view is rewritten.
        long modelFlags = j & 3L;
        String title;
        String discount;
        String subtitle;
        String price;
        int badgeVisibility;
        String badgeColor;
        String coins;
        int discountVisibility;
        if (modelFlags != 0L) {
            boolean selected;
            boolean badgeVisible;
            boolean discountVisible;
            // A null model leaves every text null and all three flags false, which hides the badge
            // with GONE and the discount with INVISIBLE.
            if (model != null) {
                price = model.price;
                selected = model.selected;
                coins = model.coins;
                title = model.title;
                badgeVisible = model.badgeVisible;
                discount = model.discount;
                badge = model.badge;
                subtitle = model.subtitle;
                discountVisible = model.discountVisible;
                badgeColor = model.badgeColor;
            } else {
                badgeColor = null;
                price = null;
                subtitle = null;
                coins = null;
                title = null;
                discount = null;
                discountVisible = false;
                selected = false;
                badgeVisible = false;
            }
            if (modelFlags != 0L) {
                if (selected) {
                    j |= 128;
                } else {
                    j |= 64;
                }
            }
            if ((j & 3) != 0) {
                if (badgeVisible) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            if ((j & 3) != 0) {
                if (discountVisible) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            Context context;
            int drawableId;
            // Picks the selected or plain card background; both branches resolve it from the card
            // view's context.
            if (selected) {
                context = this.card.getContext();
                drawableId = R.drawable.purchase_card_selected;
            } else {
                context = this.card.getContext();
                drawableId = R.drawable.purchase_card;
            }
            drawable = CursorColumns.getDrawable(context, drawableId);
            // 8 is View.GONE, so a hidden badge frees its space, while 4 is View.INVISIBLE, so a
            // hidden discount keeps its space in the layout.
            badgeVisibility = badgeVisible ? 0 : 8;
            discountVisibility = discountVisible ? 0 : 4;
        } else {
            coins = null;
            price = null;
            badge = null;
            badgeColor = null;
            subtitle = null;
            title = null;
            discount = null;
            discountVisibility = 0;
            badgeVisibility = 0;
        }
        if ((j & 3) != 0) {
            this.card.setBackground(drawable);
            FlowLifecycles.setText(this.titleView, title);
            FlowLifecycles.setText(this.subtitleView, subtitle);
            FlowLifecycles.setText(this.discountView, discount);
            this.discountView.setVisibility(discountVisibility);
            FlowLifecycles.setText(this.coinsView, coins);
            FlowLifecycles.setText(this.priceView, price);
            FlowLifecycles.setText(this.badgeView, badge);
            this.badgeView.setVisibility(badgeVisibility);
            MathUtils.applyColor(this.badgeView, badgeColor);
        }
    }

    @Override
    public final boolean setVariable(int fieldId, Object variable) {
        boolean changed = false;
        // Id 23 is the only variable this binding accepts; it stores the model, and any other id
        // returns false.
        if (23 == fieldId) {
            CoinOfferUiModel data = (CoinOfferUiModel) variable;
            u(0, data, androidx.databinding.ViewDataBinding.q);
            this.model = data;
            synchronized (this) {
                // Sets bit 1 so the rebind requested below rewrites every view from the new model.
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            changed = true;
        }
        return changed;
    }
}
