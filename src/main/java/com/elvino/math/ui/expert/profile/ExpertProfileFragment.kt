package com.elvino.math.ui.expert.profile

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.elvino.math.BaseComposeFragment
import com.elvino.math.ExpertProfileContent

/**
 * Hosts the Compose expert profile screen; all UI comes from ExpertProfileContent.
 */
class ExpertProfileFragment : BaseComposeFragment() {
    private val viewModel: ExpertProfileFragmentVM by viewModels()

    @Composable
    override fun Content() {
        ExpertProfileContent(viewModel)
    }
}
