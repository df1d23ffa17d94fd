package unnamed

import com.google.firebase.auth.FirebaseUser

/** The signed-in account as the app shows and stores it. */
class UserInfoView(user: FirebaseUser) {
    val userId: String = user.uid
    val name: String? = user.displayName
    val email: String? = user.email
}
