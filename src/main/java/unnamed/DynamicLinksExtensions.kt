package unnamed

import com.google.firebase.dynamiclinks.DynamicLink

/** The invite link (CaseFunction kind 18): the app's link, its domain and the store parameters. */
fun DynamicLink.Builder.configureInviteLink() {
    CaseFunction(18)(this)
}
