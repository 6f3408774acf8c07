/*
 * Builds the AI assistants screen state from the "aiAssistants" remote config and handles the
 * screen's events. At construction, each category becomes an option list of assistant items keyed
 * by a pair of category and assistant index. These lists go into one toolbar state along with
 * callbacks for choosing an assistant, choosing a tab and going back. The screen observes state,
 * and its callbacks lead to handleChooseAssistant, onIndexSelected and the navigator. A billing
 * data flow keeps the toolbar's trailing subscription action matched to whether the user is
 * subscribed.
 */
package com.elvino.math.ui.ai_chat.ai_assistants

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.elvino.math.AIAssistantItem
import com.elvino.math.BaseViewModel
import com.elvino.math.ChatNavigator
import com.elvino.math.NavigateToChatEvent
import com.elvino.math.FirebaseRemoteConfigRepository
import com.elvino.math.FirebaseRemoteConfigRepositoryImpl
import com.elvino.math.OptionList
import com.elvino.math.StablePair
import com.elvino.math.ToolbarState
import com.elvino.math.ToolbarState2
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.ai_chat.AIAssistantsScreenConfig
import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.openSubscription
import com.elvino.math.ui.ai_chat.models.AIChatSetup
import com.elvino.math.savedStateProperty
import com.elvino.math.toImageUrl
import com.elvino.math.toStableList
import com.elvino.math.toTextString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class AIAssistantsFragmentVM @Inject constructor(
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    savedStateHandle: SavedStateHandle,
    private val settings: UserPreferences,
    val navigator: ChatNavigator,
) : BaseViewModel() {

    /**
     * The selected tab index is delegated to the saved state handle under "index_key". It seeds
     * selectedIndex when uiState is built, onIndexSelected writes it, and null means no tab is
     * selected.
     */
    private var index: Int? by savedStateHandle.savedStateProperty("index_key")

    /**
     * Read once at construction. The cast requires the injected repository to be
     * FirebaseRemoteConfigRepositoryImpl, and a missing config gives an empty list.
     */
    val categories: List<AIAssistantsScreenConfig.Category> =
        (firebaseRemoteConfigRepository as FirebaseRemoteConfigRepositoryImpl)
            .getConfig(AIAssistantsScreenConfig::class.java, "aiAssistants")
            ?.categories.orEmpty()

    /**
     * The initial trailing action comes from a one-time subscription check, so the toolbar is
     * already right before the billing flow in init first emits.
     */
    private val uiState = MutableStateFlow(
        ToolbarState(
            ToolbarState2(
                trailing = if (!settings.hasSubscription()) ({ navigator.openSubscription() }) else null
            ),
            categories
                .map { category ->
                    OptionList(
                        category.name.toTextString(),
                        category.assistants.map {
                            // the id is (category index, assistant index)
                            val id = StablePair(category.index, it.index)
                            AIAssistantItem(
                                id,
                                it.image.toImageUrl(),
                                it.title.toTextString(),
                                it.subtitle.toTextString(),
                            )
                        }.toStableList()
                    )
                }
                .toStableList(),
            index,
            { id -> handleChooseAssistant((id.first as Number).toInt(), (id.second as Number).toInt()) },
            { selected -> onIndexSelected(selected) },
            { navigator.back() },
        )
    )

    val state: StateFlow<ToolbarState> = uiState.asStateFlow()

    fun onIndexSelected(index: Int?) {
        val s = uiState.value
        uiState.value = uiState.value.copy(
            data = s.data,
            selectedIndex = index,
        )
        this.index = index
    }

    /**
     * Opens the AI chat with the assistant at [assistant] in the category at [category]: the chat
     * gets the assistant's id (category * 100 + assistant) and its tips.
     */
    fun handleChooseAssistant(category: Int, assistant: Int) {
        // For category 1 and assistant 4 the id is 104. Both values are also used as positions in
        // categories, so they must be in range or the lookup throws.
        val setup = AIChatSetup(category * 100 + assistant, categories[category].assistants[assistant].tips)
        navigator.navigate(NavigateToChatEvent(setup))
    }

    init {
        // A null billing value, or one without a subscription, maps to false and shows the
        // subscription action. Each emission replaces the whole toolbar state.
        settings.billingDataField
            .map { (it as BillingDataV2?)?.hasSubscription == true }
            .onEach { flowHasPremium ->
                uiState.value = uiState.value.copy(
                    toolbarState = ToolbarState2(
                        trailing = if (!flowHasPremium) ({ navigator.openSubscription() }) else null
                    ),
                )
            }
            .launchIn(viewModelScope)
    }

    companion object
}
