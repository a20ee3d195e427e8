// Stand-in for com.google.firebase:firebase-messaging-ktx, which is not served: only what the app calls
// (v3/ui/MainViewModel.kt), written from that caller.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
