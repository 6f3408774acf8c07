/*
 * Parcelable sealed parent of NoPick and Pick.
 */
package com.elvino.math.ui.ticket.model

import android.os.Parcelable

sealed interface PickMode : Parcelable
