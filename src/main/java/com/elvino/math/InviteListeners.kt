package com.elvino.math

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elvino.math.ui.invite.InviteFragment
import kotlinx.coroutines.launch

/**
 * The invite screen's clicks: 0 the invite button and 2 share send the code through the share
 * sheet, 1 copies it, 3 (a tap on the code field) scrolls the field into view, 4 redeems the code
 * typed in.
 */
class InviteClickListener(private val fragment: InviteFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0, 2 -> fragment.shareReferralCode()
            1 -> fragment.copyReferralCode()
            3 -> fragment.scrollToCodeInput()
            else -> fragment.suspendAction.invoke()
        }
    }
}

/** Focus on the code field scrolls it into view (kind 0). */
class InviteFocusListener(private val fragment: InviteFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) fragment.scrollToCodeInput()
    }
}

/**
 * Redeems the friend's code typed in: the view model applies it on the server (billing/referral)
 * and refreshes the purchases; the answer is told with a toast.
 */
class InviteSuspendAction(private val fragment: InviteFragment, private val code: String?) {
    fun invoke() {
        val code = code ?: fragment.binding.codeInput.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val result = fragment.viewModel.redeemCode(code)
            val message = result.fold(
                onSuccess = { fragment.getString(R.string.invite_redeemed) },
                onFailure = { it.message ?: fragment.getString(R.string.error_title) },
            )
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }
}
