package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Receives a future's completer (CallbackToFutureAdapter.getFuture) and returns a tag naming the operation. */
typealias CompleterResolver = CallbackToFutureAdapter.Resolver<Any?>
