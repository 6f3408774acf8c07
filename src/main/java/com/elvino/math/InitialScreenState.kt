package com.elvino.math

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The AI tutor's start sheet is shown (AIChatState.initialScreenState; null once the chat has started). */
@Parcelize
object InitialScreenState : Parcelable
