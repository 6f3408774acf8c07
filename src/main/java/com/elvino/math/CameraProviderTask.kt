package com.elvino.math

/** The camera provider's set-up; `initFuture` ends when the provider is ready. */
class CameraProviderTask(@JvmField val initFuture: PendingFuture)
