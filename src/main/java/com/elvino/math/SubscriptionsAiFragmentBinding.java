package com.elvino.math;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a layout with two included layouts, slots 5 and 4. dirtyFlags bits: 1 selectedIndex
 * changed, 2 item binding changed, 4 common binding changed, 8 viewModel set, 16 full rebind. Bits
 * 32 and 64 are only set locally in executeBindings().
 */
public final class SubscriptionsAiFragmentBinding extends DataBindingBase {
    public static final yf9 INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 16.
     */
    public long dirtyFlags = -1;

    static {
        // The 14 slots match the size passed to androidx.databinding.ViewDataBinding.mapBindings below; slots 0 and 1 are
        // the containers of the two includes.
        yf9 includedLayouts = new yf9(14);
        INCLUDED_LAYOUTS = includedLayouts;
        includedLayouts.y(0, new int[]{5}, new int[]{R.layout.common_subscription_views}, new String[]{"common_subscription_views"});
        includedLayouts.y(1, new int[]{4}, new int[]{R.layout.item_subscriptions_and_policy}, new String[]{"item_subscriptions_and_policy"});
        // Ids mapped to slots 6 to 13 are located but not kept as fields.
        VIEWS_BY_ID.put(R.id.scroll_container, 6);
        VIEWS_BY_ID.put(R.id.subscriptions_ai_image, 7);
        VIEWS_BY_ID.put(R.id.header_underline, 8);
        VIEWS_BY_ID.put(R.id.subscriptions_anchor, 9);
        VIEWS_BY_ID.put(R.id.tip_1, 10);
        VIEWS_BY_ID.put(R.id.tip_2, 11);
        VIEWS_BY_ID.put(R.id.tip_3, 12);
        VIEWS_BY_ID.put(R.id.tip_4, 13);
    }

    public SubscriptionsAiFragmentBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, INCLUDED_LAYOUTS, VIEWS_BY_ID));
    }

    private SubscriptionsAiFragmentBinding(View view, Object[] objArr) {
        super((Object) null, view, (AppCompatImageView) objArr[2], (CommonSubscriptionViewsBinding) objArr[5], (SubscriptionsListBinding) objArr[4], (AppCompatTextView) objArr[3]);
        this.imageView.setTag((Object) null);
        androidx.databinding.ViewDataBinding commonViews = this.commonBinding;
        if (commonViews != null) {
            commonViews.j = this;
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        ((ConstraintLayout) objArr[1]).setTag((Object) null);
        androidx.databinding.ViewDataBinding itemViews = this.itemBinding;
        if (itemViews != null) {
            itemViews.j = this;
        }
        this.titleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        Boolean bool;
        String str;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseSubscriptionViewModel baseSubscriptionViewModel = this.viewModel;
        boolean freeTrial = false;
        // 25 = 1 | 8 | 16: the selected value changed, viewModel was replaced, or a full rebind is
        // due.
        if ((flags & 25) != 0) {
            ValueProvider2 selectedIndex = baseSubscriptionViewModel != null ? baseSubscriptionViewModel.getSelectedIndex() : null;
            // Field id 0 pairs with the i == 0 branch of onFieldChange(), which sets bit 1. It is
            // re-registered each pass so a replaced viewModel's source is the one followed.
            CursorColumns.observeField(this, 0, selectedIndex);
            if (selectedIndex != null) {
                bool = (Boolean) selectedIndex.getValue();
            } else {
                bool = null;
            }
            freeTrial = androidx.databinding.ViewDataBinding.p(bool);
            if ((flags & 25) != 0) {
                if (freeTrial) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
            if (freeTrial) {
                str = this.e.getResources().getString(R.string.start_free_trial_button);
            } else {
                str = this.e.getResources().getString(R.string.action_continue);
            }
        } else {
            str = null;
        }
        // Bit 16 comes only from invalidateAll(), so this fixed styling runs once per full rebind, not on
        // every change.
        if ((16 & flags) != 0) {
            // View.setForeground needs API level 23; older devices keep no ripple foreground.
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 23) {
                AppCompatImageView appCompatImageView = this.imageView;
                appCompatImageView.setForeground(CursorColumns.getDrawable(appCompatImageView.getContext(), R.drawable.ripple_bg_circle));
            }
            this.commonBinding.setTopBarColor(Color.parseColor("#181A20"));
            this.commonBinding.setIconTint(androidx.databinding.ViewDataBinding.getColorFromResource(this.e, R.color.white));
            this.commonBinding.setIconDrawable(CursorColumns.getDrawable(this.e.getContext(), R.drawable.ic_secured_white));
            this.itemBinding.setCardIconTint(androidx.databinding.ViewDataBinding.getColorFromResource(this.e, R.color.white));
            this.itemBinding.setCardTextColor(Color.parseColor("#2E2D70"));
            AppCompatTextView appCompatTextView = this.titleView;
            AnalyticsLogger.setColoredText(appCompatTextView, appCompatTextView.getResources().getString(R.string.subscriptions_ai_title_span), Color.parseColor("#918FFF"));
        }
        if ((flags & 25) != 0) {
            this.commonBinding.setButtonText(str);
        }
        // 24 = 8 | 16: the item binding gets the view model only when it was replaced or on a full
        // rebind.
        if ((flags & 24) != 0) {
            this.itemBinding.setViewModel(baseSubscriptionViewModel);
        }
        // Called last, after both included bindings have received this pass's values.
        this.itemBinding.d();
        this.commonBinding.d();
    }

    /**
     * Reports pending work if this binding or either included binding does; the included checks
     * run outside this lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemBinding.hasPendingBindings() || this.commonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so pending bits are dropped. Bit 16 is in every mask in executeBindings(), so one
     * full pass still covers them.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.itemBinding.invalidateAll();
        this.commonBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field ids: 0 selectedIndex, 1 item binding, 2 common binding. Only property id 0 marks
     * anything dirty.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            ValueProvider2 valueProvider2 = (ValueProvider2) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        } else if (i == 1) {
            SubscriptionsListBinding subscriptionsListBinding = (SubscriptionsListBinding) obj;
            return onChangeItemSubscriptionsAndPolicy(i2);
        } else if (i != 2) {
            return false;
        } else {
            CommonSubscriptionViewsBinding commonSubscriptionViewsBinding = (CommonSubscriptionViewsBinding) obj;
            return onChangeCommonSubscriptionViews(i2);
        }
        return false;
    }

    @Override
    public final void q(tr4 lifecycleOwner) {
        super.q(lifecycleOwner);
        this.itemBinding.q(lifecycleOwner);
        this.commonBinding.q(lifecycleOwner);
    }

    /**
     * Only variable id 45 is accepted, and it sets viewModel. Any other id returns false and
     * changes nothing.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (45 != i) {
            return false;
        }
        this.viewModel = (BaseSubscriptionViewModel) obj;
        synchronized (this) {
            // Bit 8 reaches both the button text mask 25 and the view model mask 24.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(45);
        requestRebind();
        return true;
    }

    /**
     * No mask in executeBindings() tests bit 4. It only makes hasPendingBindings() report pending work.
     */
    public final boolean onChangeCommonSubscriptionViews(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * No mask in executeBindings() tests bit 2. It only makes hasPendingBindings() report pending work.
     */
    public final boolean onChangeItemSubscriptionsAndPolicy(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
