package com.elvino.math.ui.expert.reviews

import com.elvino.math.R
import com.elvino.math.BaseViewModel
import com.elvino.math.ChatNavigator
import com.elvino.math.ExpertRepository
import com.elvino.math.ExpertReviewRemoteMediator
import com.elvino.math.ExpertReviewSourceFactory
import com.elvino.math.ExpertReviewsContent
import com.elvino.math.MappedFlow
import com.elvino.math.NavigateBackAction
import com.elvino.math.PageConfig
import com.elvino.math.PageLoader
import com.elvino.math.PagingFlows
import com.elvino.math.ReadOnlySharedFlow
import com.elvino.math.ReadOnlyStateFlow
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import com.elvino.math.TextDataUtils
import com.elvino.math.ToolbarState
import androidx.lifecycle.viewModelScope
import com.elvino.math.ui.expert.profile.models.ExpertProfileReviewsInfo

/**
 * Paged reviews for one expert, built from the "reviewsInfo" argument. Construction throws if that
 * argument is missing.
 */
class ExpertProfileReviewsVM(
    savedStateHandle: SavedStateHandle,
    expertRepository: ExpertRepository,
    navigator: ChatNavigator
) : BaseViewModel() {

    val reviewsContentFlow: ReadOnlySharedFlow
    val reviewsContentState: ReadOnlyStateFlow

    init {
        val reviewsInfo =
            savedStateHandle.get<ExpertProfileReviewsInfo>("reviewsInfo")!!
        val config = PageConfig(20, 5, 20, 52)
        val retainedComponent = expertRepository.component.retainedComponent
        val reviewsApi = retainedComponent.singletonComponent.expertReviewsApiProvider.get()
        val singletonComponent = retainedComponent.singletonComponent
        val database = singletonComponent.databaseProvider.get()
        val reviewDao = database.expertReviewDao()
        val userPreferences = singletonComponent.userPreferencesProvider.get()
        val expertId = reviewsInfo.expertId
        // Mediator and source factory take the same expertId, so remote fetching and local reading
        // stay on one expert.
        val remoteMediator = ExpertReviewRemoteMediator(reviewsApi, reviewDao, userPreferences, expertId)
        val sourceFactory = ExpertReviewSourceFactory(expertRepository, expertId)
        val pagingFlow = PageLoader(config, remoteMediator, sourceFactory).flow
        val mappedFlow = MappedFlow(pagingFlow, 6)

        // Cached in the view model scope, so new collectors reuse loaded pages until the view
        // model is cleared.
        reviewsContentFlow =
            PagingFlows.cachedIn(MappedFlow(mappedFlow, 21), viewModelScope)
        val navigateBack = NavigateBackAction(navigator)
        val title = TextDataUtils.formattedText(R.string.expert_review_toolbar_title, reviewsInfo.expertName)
        val toolbar = ToolbarState(title, null, null, navigateBack, null, 22)
        // Header content is fixed for the screen's lifetime. Nothing writes to this flow after
        // creation.
        reviewsContentState = ReadOnlyStateFlow(
            MutableStateFlow(
                ExpertReviewsContent(reviewsInfo.summary, reviewsInfo.subtitle, toolbar)
            )
        )
    }
}
