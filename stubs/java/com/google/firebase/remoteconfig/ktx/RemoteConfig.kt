// Compile-time stand-in for Firebase Remote Config KTX (`Firebase.remoteConfig`), which the registry does not
// serve. Gives the defaults-backed FirebaseRemoteConfig stand-in of the default app.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
