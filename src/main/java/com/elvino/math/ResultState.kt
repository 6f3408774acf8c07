package com.elvino.math

/** An action's outcome as a screen shows it: IdleState, Success or ErrorResult. */
interface ResultState : UIState<Nothing>
