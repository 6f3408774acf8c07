/*
 * Resolves the support-reason screen's views: five reason rows, an e-mail field and three
 * navigation buttons, each looked up once in the constructor. The screen's view model is only held
 * in a field: setting it requests no rebind, and executeBindings and invalidateAll have empty
 * bodies. The screen therefore attaches any behaviour for these views itself, through the public
 * fields.
 */
package com.elvino.math;

import android.view.View;
import android.widget.EditText;

import com.elvino.math.ui.support.SupportReasonFragmentVM;

/**
 * Binding of fragment_support_reason: the five reasons, the e-mail field and the send, back and
 * close buttons; variable vm (the screen's view model, which the layout reads nothing from yet).
 */
public class FragmentSupportReasonBinding extends androidx.databinding.ViewDataBinding {
    public final View sendButton;
    public final EditText emailField;
    public final View backButton;
    public final View closeButton;
    public final View expertSolutionIssue;
    public final View cancelSubscriptionIssue;
    public final View techIssue;
    public final View generalIssue;
    public final View otherIssue;

    private SupportReasonFragmentVM vm;

    public FragmentSupportReasonBinding(View view) {
        // The binding declares no observable fields, and hasPendingBindings always returns false,
        // so the data-binding framework never has pending work to run here.
        super(null, view, 0);
        this.sendButton = view.findViewById(R.id.send_button);
        this.emailField = view.findViewById(R.id.email_field);
        this.backButton = view.findViewById(R.id.back_button);
        this.closeButton = view.findViewById(R.id.close_button);
        this.expertSolutionIssue = view.findViewById(R.id.expert_solution_issue);
        this.cancelSubscriptionIssue = view.findViewById(R.id.cancel_subscription_issue);
        this.techIssue = view.findViewById(R.id.tech_issue);
        this.generalIssue = view.findViewById(R.id.general_issue);
        this.otherIssue = view.findViewById(R.id.other_issue);
        view.setTag(R.id.dataBinding, this);
    }

    public SupportReasonFragmentVM getVm() {
        return vm;
    }

    public void setVm(SupportReasonFragmentVM vm) {
        // Only stores the reference. getVm returns it to callers, and nothing in this class reacts
        // to the change.
        this.vm = vm;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
