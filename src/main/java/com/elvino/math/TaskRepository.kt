package com.elvino.math

/** Creating a new task for the experts (the create-task dialog's repository; CreateTaskUseCase). */
interface TaskRepository {
    companion object {
        /** Bundle key of the picked image's Uri in the "request_image_result_key" fragment result. */
        const val IMAGES = "image_uri"
    }
}
