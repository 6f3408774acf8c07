package com.elvino.math

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * What a screen navigates with: the directions go to [navController], the NavController of the
 * screen's host (FragmentNavigation.navigatorOf gives a fragment's; AppUiUtils' billing routes and
 * Compose screens take one too).
 */
class ScreenNavigator(val navController: NavController) {

    fun navigate(directions: NavDirections) {
        navController.navigate(directions)
    }
}
