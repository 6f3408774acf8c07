/*
 * Keeps the support-reason dialog's submit flag, starting false; the fragment writes it from the
 * e-mail field and shows it on the send button.
 */
package com.elvino.math.ui.support

import com.elvino.math.BaseViewModel
import com.elvino.math.SupportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class SupportReasonFragmentVM @Inject constructor(
    val supportProvider: SupportRepository
): BaseViewModel(){

    val canSubmit = MutableStateFlow(false)
}
