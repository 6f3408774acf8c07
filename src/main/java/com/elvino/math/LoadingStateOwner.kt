package com.elvino.math

import kotlinx.coroutines.flow.MutableStateFlow

/** Has a loading flag that is true while a block of its work runs (LoadingWrapperBlock). */
interface LoadingStateOwner {
    val loadingState: MutableStateFlow<Boolean>
}
