// Part of the Firebase Authentication stand-in (see FirebaseAuth.kt): Java's FirebaseUser.isAnonymous()
// is also called as a method from Kotlin.
package com.google.firebase.auth

fun FirebaseUser.isAnonymous(): Boolean = isAnonymous
