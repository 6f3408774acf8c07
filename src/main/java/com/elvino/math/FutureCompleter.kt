package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter

/** The completer of a future made by CallbackToFutureAdapter.getFuture. */
typealias FutureCompleter = CallbackToFutureAdapter.Completer<Any?>
