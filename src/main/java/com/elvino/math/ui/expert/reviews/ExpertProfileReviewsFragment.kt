/*
 * Shows an expert's reviews screen in Compose from its view model. collectState does not return on
 * its own: it suspends until something resumes the continuation it stores.
 */
package com.elvino.math.ui.expert.reviews

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.elvino.math.BaseComposeFragment
import com.elvino.math.ExpertReviewsScreenContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class ExpertProfileReviewsFragment : BaseComposeFragment() {

    private val viewModel: ExpertProfileReviewsVM by viewModels()

    /**
     * Set only once collectState runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var continuation: Continuation<Unit>

    // Suspends until the stored continuation is resumed
    override suspend fun collectState() {
        suspendCoroutine<Unit> { continuation = it }
    }

    @Composable
    override fun Content() {
        ExpertReviewsScreenContent(viewModel)
    }
}
