package com.elvino.math

/**
 * Binds the fragment to a BaseViewModel subtype.
 */
abstract class BaseVmFragment2<VM : BaseViewModel> : BaseFragment4()
