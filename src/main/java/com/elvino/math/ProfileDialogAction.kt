package com.elvino.math

import androidx.lifecycle.lifecycleScope
import com.elvino.math.ui.profile.ProfileFragment
import kotlinx.coroutines.launch

/**
 * What the profile screen's confirmations do, by [kind]: 1 deletes the account, 2 logs out.
 */
class ProfileDialogAction(private val fragment: ProfileFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        fragment.lifecycleScope.launch {
            when (kind) {
                1 -> DeleteAccount(viewModel).run()
                else -> viewModel.verify()
            }.onFailure { ErrorLogger.e(it) }
        }
    }
}
