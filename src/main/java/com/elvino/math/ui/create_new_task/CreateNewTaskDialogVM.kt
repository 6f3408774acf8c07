package com.elvino.math.ui.create_new_task

import androidx.lifecycle.SavedStateHandle
import com.elvino.math.BaseViewModel
import com.elvino.math.LoadingDelegate
import com.elvino.math.ParcelableMarker
import com.elvino.math.TaskRepository
import com.elvino.math.ui.ticket.model.NewTaskState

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
}
