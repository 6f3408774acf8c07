package com.elvino.math

import android.os.Bundle

/** Receives a fragment result: the result bundle and the key it was sent under. */
interface FragmentResultCallback {
    fun onFragmentResult(bundle: Bundle?, requestKey: String)
}
