/*
 * Two one-shot deletions against Firebase: a Storage file located by its download URL, and a
 * Firestore document located by entity class and document id. Each returns the Task without
 * waiting, so callers attach listeners to learn the outcome. Neither touches local state.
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

/**
 * Holds no state: each call fetches the Storage or Firestore instance afresh. getReferenceFromUrl
 * throws IllegalArgumentException for a URL that is not a Storage URL, before any task exists.
 */
object FirebaseHelper {
    /** Deletes the stored file at url (an avatar). */
    fun deleteFile(url: String): Task<Void> = com.google.firebase.storage.FirebaseStorage.getInstance().getReferenceFromUrl(url).delete()

    /** Deletes entity's document from type's collection. */
    fun delete(type: Class<*>, entity: com.miralix.godog.data.entity.BaseManagedEntity): Task<Void> =
        FirestoreRepository.getFirestore().collection(FirestoreRepository.getCollectionName(type)).document(entity.documentId).delete()
}
