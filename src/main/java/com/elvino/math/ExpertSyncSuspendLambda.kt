/*
 * Refreshes the consultation view model by delegating the given value to refresh.
 */
package com.elvino.math

private suspend fun ConsultationFragmentVM.syncExperts(value: Int) {
    refresh(value)
}
