package com.elvino.math

import android.net.Uri

/** Opens a content picker; `onUriPicked` gets the chosen URI (nothing when the picker was closed). */
class UriPickerLauncher(@JvmField val onUriPicked: (Uri) -> Unit)
