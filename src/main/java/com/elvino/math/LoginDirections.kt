package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvino.math.data.model.common.analylics.LoginOpenedFrom
import java.io.Serializable

/** Opens the login sheet (R.id.openLogin), telling it where it was opened from. */
data class LoginDirections(val trigger: LoginOpenedFrom) : NavDirections {
    override val actionId: Int get() = R.id.openLogin

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("trigger", trigger as Serializable) }
}
