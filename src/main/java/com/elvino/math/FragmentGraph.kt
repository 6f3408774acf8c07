package com.elvino.math

import androidx.fragment.app.Fragment

/**
 * The application's graph as a screen without a generated Hilt base reaches it, to fill its
 * @Inject fields when it attaches (what the Hilt base of the other screens does).
 */
fun Fragment.appGraph(): AppComponent =
    (requireContext().applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent
