package com.elvino.math

/** The Remote Config repository that the graph builds (ComponentProvider id 20) is [AIChatConfigProvider]. */
typealias FirebaseRemoteConfigRepositoryImpl = AIChatConfigProvider
