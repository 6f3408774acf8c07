package com.elvino.math

/** The account session as the login screens see it: its syncs after a sign-in. */
interface SessionRepository : SyncManager
