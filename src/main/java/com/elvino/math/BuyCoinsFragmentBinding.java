/*
 * Binds the buy-coins layout to BuyCoinsFragmentVM. The view model's product flow supplies texts,
 * prices and flags, and whether the settings store reports in-app purchases decides what is shown.
 * setVm, onFieldChange and invalidateAll only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and rewrites only the
 * views they cover. The flow is registered again on every pass that covers bits 1, 2 or 4, so
 * swapping the view model also swaps the watched flow.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM;
import com.jaygoo.widget.RangeSeekBar;

public final class BuyCoinsFragmentBinding extends BuyCoinsFragmentBindingBase {
    // Dirty bits: 1 = product state, 2 = view model, 4 = full rebind.
    public long dirtyFlags = -1L;

    public BuyCoinsFragmentBinding(View[] viewArr) {
        // mapBindings returns a ten-entry array, and the private constructor reads entries 0 to 9
        // by position to fill the inherited view fields.
        this(viewArr, androidx.databinding.ViewDataBinding.mapBindings(null, viewArr, 10, null, null));
    }

    private BuyCoinsFragmentBinding(View[] viewArr, Object[] bindings) {
        super((Object) null, viewArr[0], (AppCompatTextView) bindings[7], (Group) bindings[0], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (RangeSeekBar) bindings[8], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6]);
        // The views have already been found, so their tags are cleared one by one.
        this.badgeText.setTag((Object) null);
        this.offerGroup.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        this.perCoinText.setTag((Object) null);
        this.rangeSeekBar.setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.perPackText.setTag((Object) null);
        setRootTag(viewArr);
        // Sets the full-rebind bit and requests a pass, so the first executeBindings() fills every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Taking and clearing the bits in one locked step means a change that arrives mid-pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BuyCoinsFragmentVM buyCoinsFragmentVM = this.vm;
        int badgeVisibility = 0;
        String perCoinPrice = null;
        BuyCoinsProduct buyCoinsProduct;
        boolean showDetails;
        String title;
        String heading;
        String perPackPrice;
        String description;
        String badge;
        int groupVisibility;
        // Mask 7 covers product, view model and full rebind; if none is set, every computed value
        // keeps its default and no view is touched.
        if ((j & 7L) != 0L) {
            MutableStateFlowHolder mutableStateFlowHolder;
            boolean unavailable;
            if (buyCoinsFragmentVM != null) {
                mutableStateFlowHolder = buyCoinsFragmentVM.productState;
                SettingsStore store = ((SettingsProvider) buyCoinsFragmentVM.settings).store;
                // unavailable is true when the store's hasInAppPurchases state is false; with no
                // view model it stays false, so details count as shown.
                unavailable = !(Boolean) ComposeHelpers.getStateValue(store.hasInAppPurchases);
            } else {
                mutableStateFlowHolder = null;
                unavailable = false;
            }
            // Watches the flow in slot 0 so that updates reach onFieldChange() and set bit 1. A null holder is
            // passed here when there is no view model.
            CursorColumns.updateFlowRegistration(this, 0, mutableStateFlowHolder);
            if ((j & 6L) != 0L) {
                j |= unavailable ? 16L : 8L;
            }
            if (mutableStateFlowHolder != null) {
                buyCoinsProduct = (BuyCoinsProduct) mutableStateFlowHolder.getValue();
            } else {
                buyCoinsProduct = null;
            }
            showDetails = !unavailable;
            // Bits 0x400 and 0x1000 are added only when details are shown, and later they gate
            // reading showTitle and showBadge from the product.
            if ((j & 7L) != 0L) {
                if (showDetails) {
                    j = j | 0x400L | 0x1000L;
                } else {
                    j = j | 0x200L | 0x800L;
                }
            }
            if (buyCoinsProduct != null) {
                title = buyCoinsProduct.title;
                heading = buyCoinsProduct.heading;
                Context context = this.e.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                // Example: a product of 5 coins gives the arguments [price.formatted(), "5 " plus
                // the quantity string for 5], which fill R.string.per_pack_coins.
                Object[] args = new Object[2];
                args[0] = buyCoinsProduct.price.formatted();
                Resources resources = context.getResources();
                int coinCount = buyCoinsProduct.coinCount;
                args[1] = coinCount + " " + resources.getQuantityString(R.plurals.coins, coinCount);
                perPackPrice = context.getString(R.string.per_pack_coins, args);
                Intrinsics.checkNotNullExpressionValue(perPackPrice, "getString(...)");
                description = buyCoinsProduct.description;
                Context context1 = this.e.getContext();
                Intrinsics.checkNotNullParameter(context1, "context");
                perCoinPrice = context1.getString(R.string.per_coin, buyCoinsProduct.price.perCoin);
                Intrinsics.checkNotNullExpressionValue(perCoinPrice, "getString(...)");
                badge = buyCoinsProduct.badge;
            } else {
                perPackPrice = null;
                description = null;
                title = null;
                heading = null;
                badge = null;
            }
            // 8 is View.GONE: the offer group is removed when purchases are unavailable and is
            // visible otherwise.
            groupVisibility = (j & 6L) != 0L && unavailable ? 8 : 0;
        } else {
            perPackPrice = null;
            description = null;
            title = null;
            heading = null;
            perCoinPrice = null;
            buyCoinsProduct = null;
            badge = null;
            groupVisibility = 0;
            showDetails = false;
        }
        boolean showTitle;
        if ((0x400L & j) != 0L && buyCoinsProduct != null) {
            showTitle = buyCoinsProduct.showTitle;
        } else {
            showTitle = false;
        }
        boolean showBadge;
        if ((0x1000L & j) != 0L && buyCoinsProduct != null) {
            showBadge = buyCoinsProduct.showBadge;
        } else {
            showBadge = false;
        }
        long maskedFlags = j & 7L;
        int titleVisibility;
        if (maskedFlags != 0L) {
            // When purchases are unavailable, the title and badge are hidden whatever the product
            // says.
            if (!showDetails) {
                showTitle = false;
            }
            if (!showDetails) {
                showBadge = false;
            }
            if (maskedFlags != 0L) {
                j |= showTitle ? 256L : 128L;
            }
            if ((j & 7L) != 0L) {
                j |= showBadge ? 64L : 32L;
            }
            // 4 is View.INVISIBLE, so a hidden title or badge keeps its space in the layout.
            titleVisibility = showTitle ? 0 : 4;
            if (!showBadge) {
                badgeVisibility = 4;
            }
        } else {
            titleVisibility = 0;
        }
        if ((7L & j) != 0L) {
            SpannableExtensions.setText(this.badgeText, badge);
            this.badgeText.setVisibility(badgeVisibility);
            SpannableExtensions.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            AnalyticsLogger.applyHeading(this.titleText, heading);
            SpannableExtensions.setText(this.descriptionText, description);
            SpannableExtensions.setText(this.perCoinText, perCoinPrice);
            SpannableExtensions.setText(this.perPackText, perPackPrice);
        }
        // The group depends on the view model, not on the product flow, so a change to bit 1 alone
        // leaves it as it is.
        if ((j & 6L) != 0L) {
            this.offerGroup.setVisibility(groupVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1, so a binding is pending before its first pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them; 4 alone still passes every mask checked in
            // executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 45 is the only one accepted and is routed to setVm; any other id returns
        // false.
        if (45 != i) {
            return false;
        }
        setVm((BuyCoinsFragmentVM) obj);
        return true;
    }

    @Override
    public final void setVm(BuyCoinsFragmentVM buyCoinsFragmentVM) {
        this.vm = buyCoinsFragmentVM;
        synchronized (this) {
            // Bit 2 makes the next pass reread availability and the offer group's visibility.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }
}
