package com.elvino.math;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.elvino.math.ui.invite.InviteFragmentVM;

/**
 * Binding of fragment_invite: the user's referral code with copy, share and invite, and the card
 * to redeem a friend's code (shown while the account is new). Variable viewModel: its LiveData are
 * observed for the lifecycle owner that is set.
 */
public class FragmentInviteBinding extends androidx.databinding.ViewDataBinding {
    public final View icBack;
    public final NestedScrollView scrollContainer;
    public final TextView tvCode;
    public final View cvCopy;
    public final View cvShare;
    public final View cvBtn;
    public final View inputCard;
    public final TextView daysLeftText;
    public final EditText codeInput;
    public final View cvRedeem;

    private InviteFragmentVM viewModel;

    public FragmentInviteBinding(View view) {
        super(null, view, 0);
        this.icBack = view.findViewById(R.id.ic_back);
        this.scrollContainer = view.findViewById(R.id.scroll_container);
        this.tvCode = view.findViewById(R.id.tv_code);
        this.cvCopy = view.findViewById(R.id.cv_copy);
        this.cvShare = view.findViewById(R.id.cv_share);
        this.cvBtn = view.findViewById(R.id.cv_btn);
        this.inputCard = view.findViewById(R.id.input_card);
        this.daysLeftText = view.findViewById(R.id.days_left_text);
        this.codeInput = view.findViewById(R.id.code_input);
        this.cvRedeem = view.findViewById(R.id.cv_redeem);
        view.setTag(R.id.dataBinding, this);
    }

    public InviteFragmentVM getViewModel() {
        return viewModel;
    }

    public void setViewModel(InviteFragmentVM viewModel) {
        this.viewModel = viewModel;
        executeBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        InviteFragmentVM vm = viewModel;
        LifecycleOwner owner = getLifecycleOwner();
        if (vm == null || owner == null) {
            return;
        }
        vm.getReferralState().observe(owner, code -> tvCode.setText(code));
        // The redeem card is offered only to recently registered accounts.
        vm.getSettingsState().observe(owner, recent ->
                inputCard.setVisibility(Boolean.TRUE.equals(recent) ? View.VISIBLE : View.GONE));
        vm.getDaysLeftText().observe(owner, text -> daysLeftText.setText(text));
        // isLoading is what the code field sets: true once the code has its six characters.
        vm.isLoading().observe(owner, ready -> cvRedeem.setEnabled(Boolean.TRUE.equals(ready)));
    }
}
