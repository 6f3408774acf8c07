/*
 * Builds the expert profile screen state from an ExpertProfileSetup taken from the saved state, so
 * the name and image show at once, then adds the expert details when they load. uiState is the
 * private mutable source, and stateHolder is the read-only view the UI collects. The loader
 * started in init feeds its values into uiState, and onReviewsClick reads the current state to
 * move on to the reviews screen.
 */
package com.elvino.math.ui.expert.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.elvino.math.BaseViewModel
import com.elvino.math.ChatNavigator
import com.elvino.math.ExpertInfo
import com.elvino.math.ExpertProfileLoader
import com.elvino.math.ExpertProfileRepository
import com.elvino.math.ExpertProfileState
import com.elvino.math.OpenExpertReviewsAction
import com.elvino.math.R
import com.elvino.math.ToolbarState2
import com.elvino.math.ui.expert.profile.models.ExpertProfileReviewsInfo
import com.elvino.math.ui.expert.profile.models.ExpertProfileSetup
import com.elvino.math.TextData.TextRes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExpertProfileFragmentVM(
    savedStateHandle: SavedStateHandle,
    repository: ExpertProfileRepository,
    val navigator: ChatNavigator
) : BaseViewModel() {

    private val repository: ExpertProfileRepository = repository
    /**
     * The `!!` makes the "expert_profile_setup" argument a precondition: opening this screen
     * without it throws while the ViewModel is being built.
     */
    private val setup = savedStateHandle.get<ExpertProfileSetup>("expert_profile_setup")!!
    /**
     * Starts with no expert and an empty reviews list; the toolbar's back action pops the
     * navigator's back stack.
     */
    private val uiState = MutableStateFlow(
        ExpertProfileState(
            toolbarState = ToolbarState2(
                title = TextRes(R.string.expert_profile),
                onBack = { navigator.popBackStack() }
            ),
            expertId = setup.id,
            image = setup.image,
            name = setup.name,
            reviews = listOf()
        )
    )
    val stateHolder: StateFlow<ExpertProfileState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A null emission is skipped, so an expert that has already loaded stays on screen.
            // Each non-null ExpertInfo replaces only the expert field through copy, leaving
            // toolbar, id, name and image as they are.
            ExpertProfileLoader(repository, setup.id).invoke(FlowCollector { loaded ->
                val expert = loaded as ExpertInfo? ?: return@FlowCollector
                uiState.update { it.copy(expert = expert) }
            })
        }
    }

    /** "See all reviews": opens the expert's reviews once the profile (with its review count) is loaded. */
    fun onReviewsClick() {
        val state = stateHolder.value
        // A tap before the expert has loaded is ignored, because the review count comes from the
        // loaded expert.
        val expert = state.expert ?: return
        navigator.navigate(
            OpenExpertReviewsAction(ExpertProfileReviewsInfo(state.expertId, state.name, state.image, expert.reviewsCount))
        )
    }
}
