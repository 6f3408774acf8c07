package com.elvino.math

import com.elvino.math.ui.create_new_task.CreateNewTaskDialogVM

/** The new-task dialog side that receives a picked image's URI (its view model holds the state). */
interface NewTaskImageTarget {
    val viewModel: CreateNewTaskDialogVM
}
