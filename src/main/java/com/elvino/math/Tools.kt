package com.elvino.math

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Tools {
    /** Today's date as "yyyy-MM-dd" in the default time zone. */
    fun getToDayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
