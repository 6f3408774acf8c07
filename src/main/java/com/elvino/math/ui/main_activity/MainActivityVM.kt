package com.elvino.math.ui.main_activity

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvino.math.AnalyticsManager
import com.elvino.math.BaseViewModel
import com.elvino.math.BottomBarItemClicked
import com.elvino.math.CameraPermissionDirections
import com.elvino.math.ChangeBottomBarHeight
import com.elvino.math.ChatNavigator
import com.elvino.math.DismissContextMenu
import com.elvino.math.MainActivityAction
import com.elvino.math.MainActivityState
import com.elvino.math.LoadingState
import com.elvino.math.PermissionStatusProvider
import com.elvino.math.R
import com.elvino.math.SetTaskGuideStep
import com.elvino.math.SetUpBaseURLsUseCase
import com.elvino.math.SocketHandler
import com.elvino.math.StableHolder
import com.elvino.math.TaskGuideAction
import com.elvino.math.TaskGuideStep
import com.elvino.math.TaskGuideStepEvent
import com.elvino.math.TaskGuideSteps
import com.elvino.math.UserPreferences
import com.elvino.math.createBottomBarItem
import com.elvino.math.isFeatureEnabled
import com.elvino.math.openAIChatDirections
import com.elvino.math.ui.ai_chat.AIChatFragment
import com.elvino.math.ui.ai_chat.ai_assistants.AIAssistantsFragment
import com.elvino.math.ui.camera.CameraFragment
import com.elvino.math.ui.knowledge.KnowledgeFragment
import com.elvino.math.ui.profile.ProfileFragment
import com.elvino.math.ui.ticket.TicketFragment
import com.elvino.math.ui.ticket.model.NoPick
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class MainActivityVM @Inject constructor(
    private val settings: UserPreferences,
    private val permissionStatusProvider: Lazy<PermissionStatusProvider>,
    private val savedStateHandle: SavedStateHandle,
    loadingDelegate: LoadingState,
    private val setUpBaseURLsUseCase: SetUpBaseURLsUseCase,
    private val analyticsManager: AnalyticsManager,
    private val socketHandler: SocketHandler,
    private val navigator: ChatNavigator,
) : BaseViewModel() {

    private val _cameraPermissionEvent = MutableLiveData(false)

    private val _state = MutableStateFlow(
        MainActivityState(BottomBarState.DEFAULT, TaskGuideStep.Hidden, null, false, false, null)
    )
    val state = _state.asStateFlow()

    private val _navigationEvents = MutableSharedFlow<NavDirections>()
    val navigationEvents = _navigationEvents.asSharedFlow()

    val loadingState = loadingDelegate.loading

    /**
     * Guide position stored in SavedStateHandle so it survives process recreation; it defaults to
     * 9 when the key was never written.
     */
    private val firstTaskGuideRequest = savedStateHandle.getStateFlow("first_task_guide_request", 9)

    /**
     * Re-emits the mapped step every time the saved index is written.
     */
    private val firstTaskGuideStep = firstTaskGuideRequest.map { TaskGuideSteps.stepAt(it) }

    /**
     * Collector of firstTaskGuideStep; cancelled before replacement so at most one collector
     * writes taskGuideStep.
     */
    private var navigationJob: Job? = null

    /**
     * These three coroutines run independently and are cancelled when viewModelScope is cleared.
     */
    init {
        viewModelScope.launch {
            setUpBaseURLsUseCase()
        }

        viewModelScope.launch {
            socketHandler.connect()
        }

        viewModelScope.launch {
            // A SharedFlow with no replay: directions emitted while nothing collects
            // navigationEvents are dropped.
            navigator.directions.collect { _navigationEvents.emit(it) }
        }
    }

    /**
     * Advances the guide one step: it shows the current step, then saves the index of the next
     * one.
     */
    fun handleInitialRoute() {
        navigationJob?.cancel()
        navigationJob = null

        val currentStep = TaskGuideSteps.fromIndex(firstTaskGuideRequest.value)

        // At EighthStep the task is opened through the navigator, and taskGuideStep keeps its
        // previous value.
        if (currentStep == TaskGuideStep.EighthStep::class) {
            viewModelScope.launch {
                navigator.openTaskGuideTask()
            }
        } else {
            // Hidden is set first, then the collector restores the step from the saved index and
            // follows the write at the end of this method.
            _state.update { it.copy(taskGuideStep = TaskGuideStep.Hidden) }
            navigationJob = viewModelScope.launch {
                firstTaskGuideStep.collect { step ->
                    _state.update { it.copy(taskGuideStep = step) }
                }
            }
        }

        // Example: from Intro, the index of SecondStep is saved. FinalStep marks the guide shown
        // and leads to Hidden. Any other step returns early with no event and no save.
        val nextStep = when (currentStep) {
            TaskGuideStep.Intro::class -> TaskGuideStep.SecondStep::class
            TaskGuideStep.SecondStep::class -> TaskGuideStep.ThirdStep::class
            TaskGuideStep.ThirdStep::class -> TaskGuideStep.FourthStep::class
            TaskGuideStep.FourthStep::class -> TaskGuideStep.FifthStep::class
            TaskGuideStep.FifthStep::class -> TaskGuideStep.SixthStep::class
            TaskGuideStep.SixthStep::class -> TaskGuideStep.SeventhStep::class
            TaskGuideStep.SeventhStep::class -> TaskGuideStep.EighthStep::class
            TaskGuideStep.EighthStep::class -> TaskGuideStep.FinalStep::class
            TaskGuideStep.FinalStep::class -> {
                settings.isFirstTaskGuideShown = true
                TaskGuideStep.Hidden::class
            }
            else -> return
        }

        analyticsManager.logEvent(TaskGuideStepEvent(nextStep))
        // This write triggers the firstTaskGuideStep collector, if one is active.
        savedStateHandle["first_task_guide_request"] = TaskGuideSteps.indexOf(nextStep)
    }

    fun onAction(action: MainActivityAction) {
        when (action) {
            // Ignored once the guide was marked shown. Otherwise the saved index and the displayed
            // step both become Intro.
            TaskGuideAction.Start -> {
                if (!settings.isFirstTaskGuideShown) {
                    _state.update { state ->
                        analyticsManager.logEvent(TaskGuideStepEvent(TaskGuideStep.Intro::class))
                        savedStateHandle["first_task_guide_request"] =
                            TaskGuideSteps.indexOf(TaskGuideStep.Intro::class)
                        state.copy(taskGuideStep = TaskGuideStep.Intro)
                    }
                }
            }

            TaskGuideAction.Next -> handleInitialRoute()

            is SetTaskGuideStep -> {
                // Cancelling the collector stops the saved index from overwriting the step set
                // here.
                navigationJob?.cancel()
                navigationJob = null
                _state.update { it.copy(taskGuideStep = action.step) }
            }

            is DismissContextMenu -> {
                // The navigator is told about the dismissal asynchronously, but the menu is
                // cleared at once without waiting.
                viewModelScope.launch {
                    navigator.onContextMenuDismissed(action)
                }
                _state.update { it.copy(contextMenu = null) }
            }

            is CloseContextMenu -> {
                // The bar is rebuilt on each call with a fixed tab order. The fourth slot depends
                // on the AI assistants flag, which counts as off when unset.
                _state.update { state ->
                    val tabs = listOf(
                        CameraFragment::class.java,
                        KnowledgeFragment::class.java,
                        TicketFragment::class.java,
                        if (isFeatureEnabled(settings.aiAssistantsFeature, false)) {
                            AIAssistantsFragment::class.java
                        } else {
                            AIChatFragment::class.java
                        },
                        ProfileFragment::class.java,
                    )
                    // 2 is the Ticket tab's position. It stays selected when the target matches no
                    // tab, even though no item is marked selected.
                    var selectedIndex = 2
                    val items = tabs.mapIndexed { index, fragmentClass ->
                        val selected = fragmentClass == action.navigationTarget
                        if (selected) {
                            selectedIndex = index
                        }
                        createBottomBarItem(fragmentClass, selected)
                    }.toImmutableList()
                    // The bar is shown only after navigation has completed.
                    state.copy(
                        bottomBar = state.bottomBar.copy(
                            items = items,
                            selectedIndex = selectedIndex,
                            isVisible = action.navigationCompleted,
                        ),
                        currentScreen = StableHolder(action.navigationTarget),
                    )
                }
            }

            is OpenContextMenu -> {
                // Example: anchor 40..300 with min 100 and max 250 gives 100..250 with all four
                // corners unrounded. An edge that equals its limit is also treated as clipped.
                _state.update { state ->
                    var bounds = action.anchor.bounds
                    var corners = action.anchor.corners
                    val minTop = action.verticalBounds.min
                    val maxBottom = action.verticalBounds.max
                    // Keep the menu inside the allowed vertical range
                    if (minTop != null || maxBottom != null) {
                        var top = bounds.top
                        if (minTop != null && minTop >= bounds.top) {
                            top = minTop
                            corners = corners.copy(topLeft = false, topRight = false)
                        }
                        var bottom = bounds.bottom
                        if (maxBottom != null && maxBottom <= bottom) {
                            bottom = maxBottom
                            corners = corners.copy(bottomLeft = false, bottomRight = false)
                        }
                        bounds = bounds.copy(top = top, bottom = bottom)
                    }
                    val (menuBounds, menuCorners) = bounds to corners
                    state.copy(
                        contextMenu = ContextMenuState(menuBounds, action.items, menuCorners, action.alignment)
                    )
                }
            }

            is BottomBarItemClicked -> {
                // Reads the current state outside update; an index outside the item list is
                // ignored.
                val items = _state.value.bottomBar.items
                val item = items.getOrNull(action.index)
                if (item != null) {
                    val fragmentClass = item.screen.value
                    val currentScreen = _state.value.currentScreen
                    // Tapping the tab already on screen does nothing.
                    if (currentScreen?.value != fragmentClass) {
                        val directions: NavDirections? = when (fragmentClass) {
                            TicketFragment::class.java -> ActionOnlyNavDirections(R.id.openTickets)
                            AIChatFragment::class.java -> openAIChatDirections()
                            KnowledgeFragment::class.java -> ActionOnlyNavDirections(R.id.openKnowledge)
                            ProfileFragment::class.java -> ActionOnlyNavDirections(R.id.openProfile)
                            AIAssistantsFragment::class.java -> ActionOnlyNavDirections(R.id.openAIAssistants)
                            // Without camera permission, the tap leads to the permission screen
                            // instead of the solver.
                            CameraFragment::class.java ->
                                if (!permissionStatusProvider.get().isCameraPermissionGranted()) {
                                    CameraPermissionDirections(NoPick, R.id.main)
                                } else {
                                    ActionOnlyNavDirections(R.id.openAutoSolver)
                                }
                            else -> null
                        }
                        if (directions != null) {
                            // onAction is not suspending, so the emit runs in a launched
                            // coroutine.
                            viewModelScope.launch {
                                _navigationEvents.emit(directions)
                            }
                        }
                    }
                }
            }

            is ChangeBottomBarHeight -> {
                _state.update { it.copy(bottomBar = it.bottomBar.copy(height = action.height)) }
            }

            else -> {}
        }
    }

    /**
     * Whether a login sheet is asking for the user: the sheet sets it to true when it opens, and
     * every login that succeeds sets it to false, which closes the sheet.
     */
    val permissionState = androidx.lifecycle.MutableLiveData<Boolean>()
}
