/*
 * Turns the saved new-task dialog state into a repository createTask call and passes the result to
 * onResult. The loading flag is set around this work, and the saved state is switched to Hidden
 * afterwards.
 */
package com.elvino.math

import androidx.core.net.toUri
import com.elvino.math.ui.create_new_task.CreateNewTaskDialogVM
import com.elvino.math.ui.ticket.model.NewTaskState
import kotlin.Result

class CreateNewTaskLambda(
  private val taskId: CreateNewTaskDialogVM,
  private val height: String,
  private val onResult: (Result<Any?>) -> Unit,
) {
  suspend operator fun invoke() {
    val loading = taskId.loadingState as LoadingState
    loading.setLoading(true)
    // Stops when there is no saved state or it is not the Shown variant.
    val get = taskId.savedStateHandle.get("create_new_task_saved_state") as SavedTaskState? ?: return
    val state = IllegalPreviewDataException.castOrNull(NewTaskState.Shown::class.java, get) ?: return
    // Blank or empty text goes to createTask as null.
    val value =
      state.text.takeIf {
        !StringUtils.isBlank(it) && it.length > 0
      }
    val file =
      state.math?.toUri()?.let { fileFromUri(it) }
    var result: Any?
    result =
      taskId.repository.createTask(height,value,file)
    onResult(result as Result<Any?>)
    taskId.savedStateHandle.set(key = "create_new_task_saved_state", value = NewTaskState.Hidden)
    loading.setLoading(false)
  }
}
