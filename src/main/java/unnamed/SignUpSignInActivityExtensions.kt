package unnamed

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.miralix.godog.R
import com.miralix.godog.activity.SignUpSignInActivity
import com.miralix.godog.data.entity.User
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import androidx.lifecycle.LiveData

/** The email form shows its sign-in controls while this is true. */
var SignUpSignInActivity.isSignInWithEmailShown: Boolean
    get() = hasTransitioned
    set(value) { hasTransitioned = value }

/** True while the email form is open over the options. */
val SignUpSignInActivity.isOnSubScreen: Boolean get() = hasTransitioned

/** True when the screen offers sign-up first (an anonymous account is being upgraded). */
val SignUpSignInActivity.isSignIn: Boolean get() = isSignUpFromAnonymousAccount

/** Moves from the options to the email sign-in form. */
fun SignUpSignInActivity.switchMode() = navigateToEmailSignIn()

fun SignUpSignInActivity.Companion.updateVisibility(view: TextView, show: Boolean) = animateVisibility(view, show)
