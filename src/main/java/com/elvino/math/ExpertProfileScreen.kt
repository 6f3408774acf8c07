package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvino.math.ui.expert.profile.models.ExpertProfileSetup

/** Opens the expert's profile; the profile screen reads the setup under "expert_profile_setup". */
data class ExpertProfileScreen(val setup: ExpertProfileSetup) : NavDirections {
    override val actionId: Int
        get() = R.id.expertProfileFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("expert_profile_setup", setup) }
}
