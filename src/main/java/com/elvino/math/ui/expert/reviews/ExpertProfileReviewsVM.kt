/*
 * Builds the paged review list for one expert, plus a fixed header state. A Pager reads reviews
 * from the local paging source, while a RemoteMediator fills that source from the API. Pages are
 * mapped through asModel and then asItem, and cached in viewModelScope so new collectors share one
 * stream instead of reloading. The header is a constant flow of image, review count and a toolbar
 * whose back action pops the navigator.
 */
package com.elvino.math.ui.expert.reviews

import com.elvino.math.R
import com.elvino.math.BaseViewModel
import com.elvino.math.ChatNavigator
import com.elvino.math.ComponentProvider
import com.elvino.math.ExpertProfileRepository
import com.elvino.math.ExpertReviewRemoteMediator
import com.elvino.math.ExpertReviewsContent
import com.elvino.math.TextData
import com.elvino.math.ToolbarState2
import com.elvino.math.UserPreferences
import com.elvino.math.asItem
import com.elvino.math.asModel
import com.elvino.math.createTextData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.viewModelScope
import com.elvino.math.ui.expert.profile.models.ExpertProfileReviewsInfo
import com.elvino.math.ui.expert.review.app_review.models.ExpertReviewItem

class ExpertProfileReviewsVM(
    savedStateHandle: SavedStateHandle,
    expertRepository: ExpertProfileRepository,
    navigator: ChatNavigator
) : BaseViewModel() {

    val reviewsContentFlow: Flow<PagingData<ExpertReviewItem>>
    val reviewsContentState: StateFlow<ExpertReviewsContent>

    init {
        // Required argument; the `!!` throws if it is missing.
        val reviewsInfo =
            savedStateHandle.get<ExpertProfileReviewsInfo>("reviewsInfo")!!
        // Loads 20 items per page and asks for the next page when access comes within 5 items of a
        // loaded edge.
        val config = PagingConfig(pageSize = 20, prefetchDistance = 5, initialLoadSize = 20)
        val reviewsApi = expertRepository.api
        val reviewDao = expertRepository.mapper
        val userPreferences = settingsOf(expertRepository)
        val expertId = reviewsInfo.id
        val remoteMediator = ExpertReviewRemoteMediator(reviewsApi, reviewDao, userPreferences, expertId)
        @OptIn(ExperimentalPagingApi::class)
        val pagingFlow = Pager(config, null, remoteMediator) { reviewDao.reviewsPagingSource(expertId) }.flow
        val mappedFlow = pagingFlow.map { data -> data.map { it.asModel() } }

        // cachedIn comes after both maps, so the cached pages are already in their final item
        // form.
        reviewsContentFlow =
            mappedFlow.map { data -> data.map { it.asItem() } }.cachedIn(viewModelScope)
        val name = reviewsInfo.name
        // A plain string name is passed as its text; any other TextData is passed unchanged as the
        // format argument.
        val title = R.string.expert_review_toolbar_title.createTextData(
            if (name is TextData.TextString) name.text else name
        )
        val toolbar = ToolbarState2(title, onBack = { navigator.popBackStack() })
        reviewsContentState = MutableStateFlow(
            ExpertReviewsContent(reviewsInfo.image, reviewsInfo.reviewsCount, toolbar)
        ).asStateFlow()
    }

    private companion object {
        /**
         * The settings held by the dependency graph behind the repository's TaskLocalSource (its
         * ComponentProvider's appComponent).
         */
        fun settingsOf(repository: ExpertProfileRepository): UserPreferences =
            (repository.mediatorFactory.component as ComponentProvider).appComponent.userPreferences.get()
    }
}
