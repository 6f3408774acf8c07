package com.elvino.math

/** What the new-task dialog is given by the screen that opens it (CreateNewTaskDialog.dependency). */
interface CreateTaskDependency
