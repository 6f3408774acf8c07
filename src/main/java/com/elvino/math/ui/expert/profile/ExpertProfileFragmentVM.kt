package com.elvino.math.ui.expert.profile

import androidx.lifecycle.viewModelScope
import com.elvino.math.BaseViewModel
import com.elvino.math.ChatNavigator
import com.elvino.math.ExpertActionReference
import com.elvino.math.ExpertProfileLoadJob
import com.elvino.math.ExpertProfileState
import com.elvino.math.ExpertRepository
import com.elvino.math.ExpertRepositoryImpl
import com.elvino.math.MutableStateFlowHolder
import com.elvino.math.R
import com.elvino.math.ToolbarState2
import com.elvino.math.cc7
import com.elvino.math.createStateFlow
import com.elvino.math.ui.expert.profile.models.ExpertProfileSetup
import com.elvino.math.TextData.TextRes
import kotlinx.coroutines.launch

class ExpertProfileFragmentVM(
    savedStateHandle: cc7,
    repository: ExpertRepositoryImpl,
    private val navigator: ChatNavigator
) : BaseViewModel() {

    private val repository: ExpertRepository = repository
    /**
     * The !! throws during construction if the saved state lacks "expert_profile_setup", so this
     * screen must always be opened with that argument.
     */
    private val setup = savedStateHandle.b<ExpertProfileSetup>("expert_profile_setup")!!
    /**
     * Seeded from the setup with an empty reviews list, so id, image and name show before anything
     * loads.
     */
    private val uiState = createStateFlow(
        ExpertProfileState(
            toolbarState = ToolbarState2(
                titleState = TextRes(R.string.expert_profile),
                startButtonState = ExpertActionReference(navigator, 0)
            ),
            id = setup.id,
            image = setup.image,
            name = setup.name,
            reviews = listOf()
        )
    )
    val stateHolder = MutableStateFlowHolder(uiState)

    init {
        // Runs once per view model instance and is cancelled when viewModelScope ends.
        viewModelScope.launch(block = ExpertProfileLoadJob(this, null))
    }
}
