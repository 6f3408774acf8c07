/*
 * Abstract data binding base for a subscriptions fragment layout. It holds final references to its
 * text views, flow, divider and included sub-bindings, all passed in by the concrete binding
 * through the constructor, plus a mutable view model field.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;

import com.elvino.math.ui.subscription.regular.SubscriptionsFragmentVM;

public abstract class SubscriptionsFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView andText;
    public final AppCompatTextView btnLoginFb;
    public final AppCompatTextView btnLoginGoogle;
    public final ButtonsLayoutBinding buttonsLayout;
    public final Flow buttonsFlow;
    public final View dividerView;
    public final SubscriptionsListBinding legalSection;
    public final AppCompatTextView policy;
    public final PolicySectionBinding policySection;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView terms;
    public final TermsSectionBinding termsSection;
    public final AppCompatTextView title;
    public final AppCompatTextView tvPolicyTitle;
    /**
     * The constructor never sets the view model, so it stays null until assigned.
     */
    public SubscriptionsFragmentVM viewModel;

    public SubscriptionsFragmentBinding(Object bindingComponent, View root, AppCompatTextView title, AppCompatTextView subtitle, ButtonsLayoutBinding buttonsLayout, View dividerView, AppCompatTextView btnLoginFb, AppCompatTextView btnLoginGoogle, AppCompatTextView tvPolicyTitle, AppCompatTextView terms, AppCompatTextView policy, TermsSectionBinding termsSection, PolicySectionBinding policySection, Flow buttonsFlow, SubscriptionsListBinding legalSection, AppCompatTextView andText) {
        // The third argument tells ViewDataBinding how many observable local fields this binding
        // tracks.
        super(bindingComponent, root, 5);
        this.title = title;
        this.subtitle = subtitle;
        this.buttonsLayout = buttonsLayout;
        this.dividerView = dividerView;
        this.btnLoginFb = btnLoginFb;
        this.btnLoginGoogle = btnLoginGoogle;
        this.tvPolicyTitle = tvPolicyTitle;
        this.terms = terms;
        this.policy = policy;
        this.termsSection = termsSection;
        this.policySection = policySection;
        this.buttonsFlow = buttonsFlow;
        this.legalSection = legalSection;
        this.andText = andText;
    }
}
