package com.elvino.math.ui.expert.profile

import androidx.compose.runtime.Composable
import com.elvino.math.BaseComposeFragment
import com.elvino.math.ExpertProfileScreen

/**
 * Hosts the Compose expert profile screen; all UI comes from ExpertProfileScreen.
 */
class ExpertProfileFragment : BaseComposeFragment() {
    @Composable
    override fun Content() {
        ExpertProfileScreen()
    }
}
