/*
 * Compose UI and send logic for the new-task dialog. The composable reads the view model's state
 * and loading flag, writes text edits back with saveState and opens the camera, drawing or
 * keyboard screen with one shared Pick. submitNewTask turns the shown state into optional text and
 * an optional cached file, then sends them through the repository cast to CreateTaskUseCase. On
 * success it hides the state, posts a fragment result and dismisses the dialog, with fileFromUri
 * supplying the file.
 */
package com.elvino.math

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elvino.math.ui.create_new_task.CreateNewTaskDialog
import com.elvino.math.ui.ticket.model.NewTaskState
import com.elvino.math.ui.ticket.model.Pick
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The new-task dialog: the task's text, its picture (taken with the camera, drawn or typed on the
 * math keyboard; it comes back under "request_image_result_key") and the send button.
 */
@Composable
fun CreateNewTaskContent(dialog: CreateNewTaskDialog) {
    val vm = dialog.viewModel
    val state by vm.state.collectAsState()
    // Any state other than Shown renders nothing, leaving the dialog empty.
    val shown = state as? NewTaskState.Shown ?: return
    val loading by vm.loadingDelegate.loading.collectAsState()
    val pick = Pick("request_image_result_key", TaskRepository.IMAGES)
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.create_new_task))
        OutlinedTextField(
            value = shown.text,
            onValueChange = { vm.saveState(shown.copy(text = it)) },
            modifier = Modifier.fillMaxWidth().testTag("new_task_text"),
        )
        Row {
            TextButton(onClick = { dialog.findNavController().navigate(OpenCameraPick(pick)) }) { Text(stringResource(R.string.snap_a_pic)) }
            TextButton(onClick = { dialog.findNavController().navigate(OpenDrawPick(pick)) }) { Text(stringResource(R.string.draw_a_task)) }
            TextButton(onClick = { dialog.findNavController().navigate(OpenInput(pick)) }) { Text(stringResource(R.string.math_keyboard)) }
        }
        (shown.imageUri ?: shown.math)?.let { Text(it, Modifier.testTag("new_task_picture")) }
        // Any one of non-blank text, an image URI or math is enough; for example, blank text with
        // only math still enables the button. It stays disabled while a send is loading.
        Button(
            onClick = { submitNewTask(dialog) },
            enabled = !loading && (shown.text.isNotBlank() || shown.imageUri != null || shown.math != null),
            modifier = Modifier.fillMaxWidth().testTag("new_task_send"),
        ) { Text(stringResource(R.string.create_new_task)) }
    }
}

/**
 * Sends the task (CreateNewTaskLambda's work: blank text becomes none, the picture is read from its
 * URI into a file), then closes the dialog and tells the opening screen ("new_task_created").
 */
fun submitNewTask(dialog: CreateNewTaskDialog) {
    val vm = dialog.viewModel
    // The state is read once, when the button is tapped, so edits made during the send are not
    // included.
    val state = vm.state.value as? NewTaskState.Shown ?: return
    val context = dialog.requireContext().applicationContext
    dialog.lifecycleScope.launch {
        vm.loadingDelegate.setLoading(true)
        try {
            val text = state.text.takeIf { it.isNotBlank() }
            // The image URI is used over math when both are set; the copy runs on the IO
            // dispatcher because it reads a stream into the cache.
            val file = (state.imageUri ?: state.math)?.let { uri ->
                withContext(Dispatchers.IO) { fileFromUri(context, Uri.parse(uri)) }
            }
            // The post id is always empty here; a failed result is only logged and leaves the
            // dialog open.
            val result = (vm.repository as CreateTaskUseCase).createTask("", text, file)
            result.onSuccess {
                vm.saveState(NewTaskState.Hidden)
                dialog.parentFragmentManager.setFragmentResult("new_task_created", bundleOf())
                dialog.dismissAllowingStateLoss()
            }.onFailure { ErrorLogger.e(it) }
        } finally {
            // Loading is cleared in finally, so it resets even when the copy or the send throws or
            // the coroutine is cancelled.
            vm.loadingDelegate.setLoading(false)
        }
    }
}

/** A copy of the content at [uri] in the cache folder (a file path is used as it is). */
fun fileFromUri(context: android.content.Context, uri: Uri): File? {
    // A URI with no scheme or a file scheme is a local path: it is returned if that file exists,
    // else null, and nothing is copied.
    if (uri.scheme == null || uri.scheme == "file") return uri.path?.let(::File)?.takeIf { it.exists() }
    // The last segment is kept only if it has a dot. For example, ".../photo.png" gives
    // new_task_photo.png, while a segment without a dot gives new_task_picked_image.jpg.
    val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { '.' in it } ?: "picked_image.jpg"
    val target = File(context.cacheDir, "new_task_$name")
    // A null input stream makes the result null; an earlier copy with the same name is
    // overwritten.
    context.contentResolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } } ?: return null
    return target
}
