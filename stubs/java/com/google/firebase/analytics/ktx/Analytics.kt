// Compile-time stand-in for Firebase Analytics KTX (`Firebase.analytics`), which the registry does not serve.
// Gives the logging FirebaseAnalytics stand-in of the default app.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
