package com.elvino.math.ui.create_new_task

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.elvino.math.BaseViewModel
import com.elvino.math.GlobalMessageData
import com.elvino.math.LoadingDelegate
import com.elvino.math.ParcelableMarker
import com.elvino.math.TaskRepository
import com.elvino.math.TicketOpenRequest
import com.elvino.math.ui.ticket.model.NewTaskState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreateNewTaskDialogVM(
    val repository: TaskRepository,
    val savedStateHandle: SavedStateHandle,
    val loadingDelegate: LoadingDelegate
) : BaseViewModel() {

    /**
     * Starts as an empty Shown when nothing is saved; saveState writes under the same key, so both must
     * change together.
     */
    val state = savedStateHandle.getStateFlow<NewTaskState>("create_new_task_saved_state", NewTaskState.Shown())

    fun saveState(newState: ParcelableMarker) {
        savedStateHandle["create_new_task_saved_state"] = newState
    }

    init {
        // A picture picked for the task (the dialog passes it on as a TicketOpenRequest) joins it.
        GlobalMessageData.messages.filterIsInstance<TicketOpenRequest>().onEach { request ->
            val shown = state.value as? NewTaskState.Shown ?: NewTaskState.Shown()
            saveState(shown.copy(imageUri = request.uri.toString()))
        }.launchIn(viewModelScope)
    }
}
