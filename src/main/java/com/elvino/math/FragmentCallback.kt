package com.elvino.math

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.elvino.math.ui.login.LoginMainDialogFragment
import com.elvino.math.ui.profile.ProfileFragment

/**
 * A value handler of a screen, picked by [kind]: 1 the login sheet's login state (false, set by
 * every login that succeeds, closes the sheet); 6 the profile screen's actions (directions to
 * navigate to).
 */
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> if (value == false) (fragment as LoginMainDialogFragment).dismissAllowingStateLoss()
            6 -> if (value is NavDirections) (fragment as ProfileFragment).navigate(value)
        }
    }
}
