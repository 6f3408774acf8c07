// Compile-time stand-in for Firebase KTX (com.google.firebase:firebase-common-ktx, the `Firebase` receiver object),
// which the registry does not serve. The service extensions (`Firebase.analytics`, `Firebase.messaging`,
// `Firebase.remoteConfig`) live beside their stand-ins.
package com.google.firebase.ktx

object Firebase
