package com.elvino.math

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation of a fragment: the NavController of the host it is shown in. */
object FragmentNavigation {

    /** The NavController of [fragment]'s nav host; throws when the fragment is not in one. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** A ScreenNavigator over [fragment]'s NavController. */
    @JvmStatic
    fun navigatorOf(fragment: Fragment): ScreenNavigator = ScreenNavigator(findNavController(fragment))
}
