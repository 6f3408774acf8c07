// Compile-time stand-in for Firebase Messaging KTX (`Firebase.messaging`), which the registry does not serve.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
