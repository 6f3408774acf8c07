/*
 * One text watcher shared by four forms, with kind choosing which view model it updates.
 * afterTextChanged serves kind 1 (email login) and kind 2 (password login). onTextChanged serves
 * kind 0 (invite) and any other value (support reason). Each path casts target to the type its
 * kind expects, and beforeTextChanged does nothing.
 */
package com.elvino.math;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;

import com.elvino.math.ui.invite.InviteFragment;
import com.elvino.math.ui.invite.InviteFragmentVM;
import com.elvino.math.ui.login.login_email.LoginEmailFragmentVM;
import com.elvino.math.ui.login.login_password.LoginPasswordFragmentVM;
import com.elvino.math.ui.support.SupportReasonFragment;
import com.elvino.math.ui.support.SupportReasonFragmentVM;

import kotlin.text.StringsKt;

public final class FormTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in that branch throws ClassCastException.
     */
    public final Object target;

    public FormTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 1:
                // The binding's view model may be null, in which case the edit changes nothing.
                LoginEmailFragmentVM vm = ((LoginEmailBindingBase) target).viewModel;
                if (vm != null) {
                    // Clears any shown error on every edit before the text is checked again.
                    vm.isErrorShown().setValue(Boolean.FALSE);
                    if (editable != null) {
                        String str = editable.toString();
                        if (str != null) {
                            // True only when the whole text matches Patterns.EMAIL_ADDRESS.
                            vm.getEmailExists().setValue(Patterns.EMAIL_ADDRESS.matcher(str).matches());
                        }
                        return;
                    }
                    return;
                }
                return;

            case 2:
                LoginPasswordFragmentVM vm2 = ((FragmentLoginPasswordBinding) target).viewModel;
                if (vm2 != null) {
                    // Clears the error flag on every edit before the length check.
                    vm2.isError().setValue(Boolean.FALSE);
                    if (editable != null) {
                        String str2 = editable.toString();
                        if (str2 != null) {
                            MutableLiveData<Boolean> passwordValid = vm2.isPasswordValid();
                            int length = str2.length();
                            // Valid for 6 to 255 characters: length 5 gives false, 6 gives true,
                            // and 256 gives false.
                            passwordValid.setValue(6 <= length && length < 256);
                        }
                        return;
                    }
                    return;
                }
                return;
            // Kind 0 and other values are handled only in onTextChanged.
            default:
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        boolean z = false;
        switch (kind) {
            // isLoading becomes true only at exactly six characters; 5 or 7 characters, or null
            // text, give false.
            case 0:

                ((InviteFragment) target).getViewModel().isLoading().setValue(charSequence != null && charSequence.length() == 6 ? true : z);
                return;
            case 1:
            // Kinds 1 and 2 react only after the change, in afterTextChanged.
            case 2:
                return;
            default:
                SupportReasonFragmentVM value = ((SupportReasonFragment) target).getViewModel();
                // Submit is allowed once the text has a non-blank character; null text passes
                // null, with false as the fallback.
                boolean canSubmit = CommonUtils2.INSTANCE.booleanOrDefault(charSequence != null ? Boolean.valueOf(!StringsKt.isBlank(charSequence)) : null, false);
                value.getCanSubmit().setValue(canSubmit);
                return;
        }
    }

}
