package com.elvino.math

import androidx.work.Configuration

/**
 * The application as the owner of the app graph: WorkManager takes its configuration, with the
 * graph's worker factory, from here.
 */
interface ComponentOwner : Configuration.Provider
