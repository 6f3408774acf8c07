package com.elvino.math

/**
 * The assisted factory of one worker (providers 1, 12, 27, 30 and 33): [id] 0 to 4 picks the worker
 * AppWorkerFactory builds (AnalyticsWorker, ChatSyncWorker, InstallTrackWorker, IpCheckWorker,
 * PushRegisterWorker), with its dependencies drawn from [holder]'s component.
 */
class AssistedWorkerFactory(
    @JvmField val holder: ComponentProvider,
    @JvmField val id: Int
)
