package com.elvino.math

import androidx.lifecycle.ViewModel

/**
 * Common base of the app's view models; ViewModelFactory hands them out under this type.
 */
abstract class BaseViewModel : ViewModel()
