package com.elvino.math

import com.google.common.util.concurrent.ListenableFuture

/** A future that callers listen to for a camera operation's end. */
typealias PendingFuture = ListenableFuture<Any?>
