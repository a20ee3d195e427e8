// Stand-in for Firebase's Kotlin extensions (com.google.firebase:firebase-common-ktx), which are not
// served: only what the app calls (v3/ui/MainViewModel.kt), written from that caller.
package com.google.firebase.ktx

/** The receiver of the Firebase.<product> extension properties. */
object Firebase
