package com.elvino.math

import com.google.common.util.concurrent.ListenableFuture

/** The camera provider's set-up; `initFuture` ends when the provider is ready. */
class CameraProviderTask(@JvmField val initFuture: ListenableFuture<Any?>)
