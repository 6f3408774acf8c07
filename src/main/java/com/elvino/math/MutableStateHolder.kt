package com.elvino.math

import androidx.lifecycle.MutableLiveData

/** An observable value holder of the view models: AndroidX MutableLiveData. */
typealias MutableStateHolder<T> = MutableLiveData<T>
