/*
 * Dialog form of the policy screen: it resolves the same close, title and content views, without a
 * scroll view, and hands all text loading to FragmentPolicyBinding.bindPolicy, so both screens
 * pick and parse the raw HTML the same way. Binding runs when the binding is constructed and again
 * on each setShowTerm or invalidateAll call, and no pending state is kept.
 */
package com.elvino.math;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/** Binding of fragment_policy_dialog: the bottom-sheet form of the terms or policy text. */
public class FragmentPolicyDialogBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView policyCloseIV;
    public final TextView titleText;
    public final TextView contentText;

    private boolean showTerm;

    public FragmentPolicyDialogBinding(View view) {
        super(null, view, 0);
        this.policyCloseIV = view.findViewById(R.id.policy_close_iv);
        this.titleText = view.findViewById(R.id.title_text);
        this.contentText = view.findViewById(R.id.content_text);
        view.setTag(R.id.dataBinding, this);
        executeBindings();
    }

    public boolean getShowTerm() {
        return showTerm;
    }

    public void setShowTerm(boolean showTerm) {
        // There is no dirty tracking, so each call parses the raw file again, even when the flag
        // is unchanged.
        this.showTerm = showTerm;
        executeBindings();
    }

    @Override
    public void invalidateAll() {
        executeBindings();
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
        FragmentPolicyBinding.bindPolicy(titleText, contentText, showTerm);
    }
}
