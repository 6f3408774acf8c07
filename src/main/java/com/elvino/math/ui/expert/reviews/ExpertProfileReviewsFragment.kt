package com.elvino.math.ui.expert.reviews

import androidx.compose.runtime.Composable
import com.elvino.math.BaseFragment
import com.elvino.math.ComposeUtils
import com.elvino.math.FragmentContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class ExpertProfileReviewsFragment : BaseFragment() {

    /**
     * Set each time awaitResult suspends. Reading it before the first call throws, and resuming
     * one continuation twice throws.
     */
    lateinit var continuation: Continuation<Unit>

    // Suspends until the stored continuation is resumed
    override suspend fun awaitResult() {
        suspendCoroutine<Unit> { continuation = it }
    }

    @Composable
    override fun Content() {
        ComposeUtils.Screen(content = FragmentContent(this, 24))
    }
}
