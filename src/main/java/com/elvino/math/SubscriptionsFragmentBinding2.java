/*
 * Data binding for a subscription screen. Static tables route three included layouts and twelve
 * id-only views into a 23-slot array, and the constructor casts those slots into fields. A long
 * bitmask records what changed: bits 1, 2, 4, 8 and 16 come from observed fields, 64 from the view
 * model and 128 from a full rebind. executeBindings takes a snapshot of the mask and reapplies
 * only the parts it selects. Every pass, invalidation and lifecycle owner is also forwarded to the
 * four included bindings.
 */
package com.elvino.math;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.elvino.math.ui.subscription.regular.SubscriptionsFragmentVM;

public final class SubscriptionsFragmentBinding2 extends SubscriptionsFragmentBinding {

    /**
     * Lists which include layouts sit inside which parent slot, for all 23 slots.
     */
    public static final LayoutIncludes sFlowsIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        LayoutIncludes includes = new LayoutIncludes(23);
        String[] strArr = {"common_subscription_views"};
        // The root, slot 0, includes the shared views at slot 10.
        includes.addIncludes(0, new int[]{10}, new int[]{R.layout.common_subscription_views}, strArr);
        String[] strArr2 = {"item_subscription_parents", "item_subscriptions_salary", "item_subscriptions_and_policy"};
        // The inner layout, slot 1, includes three layouts at slots 7, 8 and 9, matched by
        // position across the three arrays.
        includes.addIncludes(1, new int[]{7, 8, 9}, new int[]{R.layout.item_subscription_parents, R.layout.item_subscriptions_salary, R.layout.item_subscriptions_and_policy}, strArr2);
        sFlowsIncludes = includes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views with only an id and no binding expression go to slots 11 to 22.
        sparseIntArray.put(R.id.bg_image, 11);
        sparseIntArray.put(R.id.gradient_bg, 12);
        sparseIntArray.put(R.id.scroll_container, 13);
        sparseIntArray.put(R.id.btn_skip, 14);
        sparseIntArray.put(R.id.btn_restore, 15);
        sparseIntArray.put(R.id.title, 16);
        sparseIntArray.put(R.id.subscriptions_anchor, 17);
        sparseIntArray.put(R.id.check_1, 18);
        sparseIntArray.put(R.id.check_2, 19);
        sparseIntArray.put(R.id.check_3, 20);
        sparseIntArray.put(R.id.check_4, 21);
        sparseIntArray.put(R.id.check_5, 22);
    }

    public SubscriptionsFragmentBinding2(View view) {
        // mapBindings walks the view tree once and fills all 23 slots, which the private
        // constructor then casts.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 23, sFlowsIncludes, sViewsWithIds));
    }

    private SubscriptionsFragmentBinding2(View view, Object[] bindings) {
        // The slots handed to the superclass must follow its parameter order. Slots 2 to 6 are the
        // five text views that the full rebind fills with accent spans.
        super(null, view, (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[14], (CommonSubscriptionViewsBinding) bindings[10], (View) bindings[12], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (ItemSubscriptionParentsBinding) bindings[7], (ItemSubscriptionsSalaryBinding) bindings[8], (Flow) bindings[17], (SubscriptionsListBinding) bindings[9], (AppCompatTextView) bindings[16]);
        AppCompatImageView bgImage = (AppCompatImageView) bindings[11];
        AppCompatImageView check1 = (AppCompatImageView) bindings[18];
        AppCompatImageView check2 = (AppCompatImageView) bindings[19];
        AppCompatImageView check3 = (AppCompatImageView) bindings[20];
        AppCompatImageView check4 = (AppCompatImageView) bindings[21];
        AppCompatImageView check5 = (AppCompatImageView) bindings[22];
        NestedScrollView scrollContainer = (NestedScrollView) bindings[13];
        // All bits start set until invalidateAll() replaces them with the full-rebind bit 128.
        this.mDirtyFlags = -1L;
        androidx.databinding.ViewDataBinding buttons = buttonsLayout;
        // Each included binding that is present gets its j set to this binding. A missing include
        // is skipped by the null check.
        if (buttons != null) {
            buttons.j = this;
        }
        // Clears the tags that mapBindings used to locate the views that carry bindings.
        this.btnLoginFb.setTag(null);
        this.btnLoginGoogle.setTag(null);
        tvPolicyTitle.setTag(null);
        terms.setTag(null);
        policy.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        androidx.databinding.ViewDataBinding termsBinding = termsSection;
        if (termsBinding != null) {
            termsBinding.j = this;
        }
        androidx.databinding.ViewDataBinding policyBinding = policySection;
        if (policyBinding != null) {
            policyBinding.j = this;
        }
        androidx.databinding.ViewDataBinding legalBinding = legalSection;
        if (legalBinding != null) {
            legalBinding.j = this;
        }
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // from the view.
        view.setTag(R.id.dataBinding, this);
        // Runs last because it touches every included binding field assigned above.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int textRes;
        ValueProvider2 valueProvider2;
        long dirtyFlags;
        BaseSubscriptionViewModel baseSubscriptionViewModel;
        long branchFlag;
        Boolean bool;
        // The mask is read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 196 is 128 + 64 + 4, meaning a full rebind, a new view model or a change in the
        // selected-index provider.
        long selectionDirty = dirtyFlags & 196;
        String buttonText = null;
        if (selectionDirty != 0) {
            baseSubscriptionViewModel = this.viewModel;
            if (baseSubscriptionViewModel != null) {
                valueProvider2 = baseSubscriptionViewModel.getSelectedIndex();
            } else {
                valueProvider2 = null;
            }
            // Uses local field id 2, which onFieldChange routes to onChangeFunnelModel (bit 4), so
            // a later change to this provider triggers a recompute.
            CursorColumns.updateRegistration(this, 2, valueProvider2);
            if (valueProvider2 != null) {
                bool = (Boolean) valueProvider2.getValue();
            } else {
                bool = null;
            }
            // The Boolean is null when the view model or its provider is absent. For example, true
            // picks 512 and start_free_trial_button, while false or null picks 256 and
            // action_continue.
            boolean trialAvailable = androidx.databinding.ViewDataBinding.p(bool);
            if (selectionDirty != 0) {
                if (trialAvailable) {
                    branchFlag = 512;
                } else {
                    branchFlag = 256;
                }
                dirtyFlags = dirtyFlags | branchFlag;
            }
            if (trialAvailable) {
                textRes = R.string.start_free_trial_button;
            } else {
                textRes = R.string.action_continue;
            }
            Resources resources = this.e.getResources();
            buttonText = resources.getString(textRes);
        } else {
            baseSubscriptionViewModel = null;
            valueProvider2 = null;
        }
        // Outside these bits buttonText stays null and the button text is left untouched.
        if ((196 & dirtyFlags) != 0) {
            buttonsLayout.setButtonText(buttonText);
        }
        // Bit 128 is set only by invalidateAll(), so colors, icon and span texts are applied once per full
        // rebind.
        if ((dirtyFlags & 128) != 0) {
            buttonsLayout.setPrimaryColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.e, R.color.white));
            buttonsLayout.setSecondaryColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.e, R.color.black));
            buttonsLayout.setIcon(CursorColumns.getDrawableCompat(this.e.getContext(), R.drawable.ic_secured));
            AppCompatTextView appCompatTextView = this.btnLoginFb;
            String string = appCompatTextView.getResources().getString(R.string.premium_label_1_span);
            // All five text views follow the same pattern: they load their span string and apply
            // it with the accent color.
            CommonUtils.bindTextWithColor(R.color.accent, this.btnLoginFb, appCompatTextView, string);
            AppCompatTextView appCompatTextView2 = this.btnLoginGoogle;
            String string2 = appCompatTextView2.getResources().getString(R.string.premium_label_2_span);
            CommonUtils.bindTextWithColor(R.color.accent, this.btnLoginGoogle, appCompatTextView2, string2);
            AppCompatTextView appCompatTextView3 = tvPolicyTitle;
            String string3 = appCompatTextView3.getResources().getString(R.string.premium_label_3_span);
            CommonUtils.bindTextWithColor(R.color.accent, tvPolicyTitle, appCompatTextView3, string3);
            AppCompatTextView appCompatTextView4 = terms;
            String string4 = appCompatTextView4.getResources().getString(R.string.premium_label_4_span);
            CommonUtils.bindTextWithColor(R.color.accent, terms, appCompatTextView4, string4);
            AppCompatTextView appCompatTextView5 = policy;
            String string5 = appCompatTextView5.getResources().getString(R.string.premium_label_5_span);
            CommonUtils.bindTextWithColor(R.color.accent, policy, appCompatTextView5, string5);
            // The legal section gets black text and primary_light links on a full rebind only.
            legalSection.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.e, R.color.black));
            legalSection.setLinkColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.e, R.color.primary_light));
        }
        // 192 is 128 + 64. The view model is pushed down whenever it changes or on a full rebind,
        // and it may be null.
        if ((dirtyFlags & 192) != 0) {
            legalSection.setViewModel(baseSubscriptionViewModel);
        }
        // d() runs on each included binding every pass, after this binding has pushed its values
        // into them, whatever the mask is.
        termsSection.d();
        policySection.d();
        legalSection.d();
        buttonsLayout.d();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending means either this binding's own mask is non-zero or any included binding still
        // has work queued.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (termsSection.hasPendingBindings()) {
            return true;
        }
        if (policySection.hasPendingBindings()) {
            return true;
        }
        if (legalSection.hasPendingBindings()) {
            return true;
        }
        if (buttonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any bits set earlier. 128 alone passes every mask check in
            // executeBindings.
            this.mDirtyFlags = 128L;
        }
        termsSection.invalidateAll();
        policySection.invalidateAll();
        legalSection.invalidateAll();
        buttonsLayout.invalidateAll();
        // Included bindings are invalidated before the rebind is requested, so they are already
        // dirty when it runs.
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local ids 0 to 4 map to bits 1, 2, 4, 8 and 16. Only fieldId 0 marks a change, and any
        // other id returns false. For example, a provider change (local 2, field 0) sets bit 4,
        // which falls within 196, so the button text is recomputed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        CommonSubscriptionViewsBinding buttons = (CommonSubscriptionViewsBinding) obj;
                        return onChangeButtonsLayout(fieldId);
                    }
                    ItemSubscriptionParentsBinding parents = (ItemSubscriptionParentsBinding) obj;
                    return onChangeTitleModel(fieldId);
                }
                ValueProvider2 valueProvider2 = (ValueProvider2) obj;
                return onChangeFunnelModel(fieldId);
            }
            ItemSubscriptionsSalaryBinding salary = (ItemSubscriptionsSalaryBinding) obj;
            return onChangeBillingModel(fieldId);
        }
        SubscriptionsListBinding subscriptionsListBinding = (SubscriptionsListBinding) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void q(tr4 owner) {
        // The same owner passes to super and then to each included binding.
        super.q(owner);
        termsSection.q(owner);
        policySection.q(owner);
        legalSection.q(owner);
        buttonsLayout.q(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 1 returns true without being stored. Id 45 sets the view model and bit 64. Any other
        // id returns false, so the caller sees it as not handled.
        if (1 == variableId) {
            SubscriptionsRecyclerAdapter subscriptionsRecyclerAdapter = (SubscriptionsRecyclerAdapter) obj;
        } else if (45 != variableId) {
            return false;
        } else {
            SubscriptionsFragmentVM subscriptionsFragmentVM = (SubscriptionsFragmentVM) obj;
            // Stored in the field that executeBindings reads as a BaseSubscriptionViewModel.
            viewModel = subscriptionsFragmentVM;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(45);
            requestRebind();
        }
        return true;
    }

    /**
     * Like the three helpers below, this sets its bit only when fieldId is 0 and reports whether
     * it did.
     */
    public final boolean onChangeButtonsLayout(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBillingModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFunnelModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}
