package com.elvino.math

import android.content.DialogInterface
import android.view.KeyEvent
import com.elvino.math.data.model.common.analylics.LoginClickType
import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.ui.login.LoginMainDialogFragment

/**
 * The back key on the login sheet: it goes one step back in the login flow while there is a step
 * to go back to (a Back click is logged), and otherwise lets the sheet close.
 */
class LoginKeyListener(private val fragment: LoginMainDialogFragment) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event?.action != KeyEvent.ACTION_UP) return false
        val controller = fragment.navController()
        if (controller.previousBackStackEntry == null) return false
        (fragment.loginFlowAnalyticsUseCase as LoginFlowAnalyticsUseCaseImpl)
            .log(LoginEvent.ClickEvent(LoginClickType.Back), fragment.screenName)
        return controller.popBackStack()
    }
}
