package com.elvino.math.ui.support

import com.elvino.math.BaseViewModel
import com.elvino.math.MutableValueFlow
import com.elvino.math.SupportProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SupportReasonFragmentVM @Inject constructor(
    val supportProvider: SupportProvider
): BaseViewModel(){

    /**
     * Starts false. The fragment sets it when an email is prefilled or typed.
     */
    val canSubmit = MutableValueFlow(false)
}
