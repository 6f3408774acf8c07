package com.elvino.math

import kotlinx.coroutines.Job

/** Keeps the jobs it has running; a job leaves [jobs] once its work has ended (ScopedJobRunner). */
interface JobOwner {
    val jobs: MutableCollection<Job>
}
