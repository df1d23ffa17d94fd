/*
 * Ends one dog's deletion among several awaited on a shared latch, keeping the first error text in
 * a shared holder.
 */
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

/** Told when one dog's deletion ends: records a failure in errors, then counts the latch down. */
class DogDeletionCallback(private val kind: Int, private val errors: ErrorHolder, private val latch: java.util.concurrent.CountDownLatch) : (String?) -> Unit {
    override fun invoke(errorText: String?) {
        // Only an empty holder takes the text, so the first non-null error is kept: calls with
        // null, "A", "B" leave "A".
        if (errors.message == null) errors.message = errorText
        // The latch is counted down on success and failure alike, so each call, whatever its
        // result, takes one count off it.
        latch.countDown()
    }
}
