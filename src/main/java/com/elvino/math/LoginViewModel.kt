package com.elvino.math

/**
 * View model of the login sheet (LoginMainDialogFragment), bound to its layout; the steps of the
 * flow have their own view models.
 */
class LoginViewModel : BaseViewModel()
