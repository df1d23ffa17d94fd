// Stands for Firebase Authentication (com.google.firebase:firebase-auth), which is not served here:
// accounts known only on this machine, kept in the app's SharedPreferences (passwords as SHA-256),
// with the public members the app calls. Failures use Firebase's exception classes and codes.
package com.google.firebase.auth

import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import com.google.firebase.firestore.stubContext
import java.security.MessageDigest
import java.util.UUID
import org.json.JSONObject

/**
 * Keeps one set of accounts in SharedPreferences, with the signed-in uid stored under "current";
 * each sign-in path ends in result, which records that uid and notifies the listeners. Unlike
 * Firebase, whose tasks finish later on a server's answer, each task here is already complete when
 * returned.
 */
class FirebaseAuth private constructor() {
    /** Read on every call, so each Robolectric test sees its own application's accounts. */
    private val prefs: SharedPreferences
        get() = stubContext().getSharedPreferences("firebase_auth_accounts", 0)

    private fun accounts() = JSONObject(prefs.getString("accounts", "{}")!!)

    internal fun account(uid: String): JSONObject? = accounts().optJSONObject(uid)

    internal fun saveAccount(uid: String, account: JSONObject?) {
        val all = accounts().apply { if (account == null) remove(uid) else put(uid, account) }
        prefs.edit().putString("accounts", all.toString()).apply()
        if (account == null && prefs.getString("current", null) == uid) signOut()
    }

    /** The uid of the account holding key = value, if any. */
    internal fun find(key: String, value: String): String? =
        accounts().let { all -> all.keys().asSequence().firstOrNull { all.getJSONObject(it).optString(key) == value } }

    val currentUser: FirebaseUser?
        get() = prefs.getString("current", null)?.takeIf { account(it) != null }?.let { FirebaseUser(this, it) }

    fun signInAnonymously(): Task<AuthResult> =
        currentUser?.takeIf { it.isAnonymous }?.let { result(it.uid) }
            ?: newAccount(JSONObject().put("anonymous", true))

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        check(email, password)?.let { return Tasks.forException(it) }
        return newAccount(JSONObject().put("email", email).put("password", hash(password)))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val uid = find("email", email)
            ?: return Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
        if (account(uid)!!.optString("password") != hash(password)) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."))
        }
        return result(uid)
    }

    /** A Facebook credential signs in the account keyed by its token, made on first use. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = when (credential.provider) {
        EmailAuthProvider.PROVIDER_ID -> signInWithEmailAndPassword(credential.id, credential.secret!!)
        else -> find(credential.provider, credential.id)?.let { result(it) }
            ?: newAccount(JSONObject().put(credential.provider, credential.id))
    }

    /** No mail leaves this machine; an unknown address fails as Firebase's does. */
    fun sendPasswordResetEmail(email: String): Task<Void> {
        if (find("email", email) == null) {
            return Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
        }
        Log.i("FirebaseAuth", "Password reset requested for $email")
        return Tasks.forResult(null)
    }

    fun signOut() {
        prefs.edit().remove("current").apply()
        notifyListeners()
    }

    /** Called on sign-in and sign-out, and once when added, as Firebase's listeners are. */
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = mutableListOf<AuthStateListener>()

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners() = listeners.toList().forEach { it.onAuthStateChanged(this) }

    internal fun result(uid: String): Task<AuthResult> {
        prefs.edit().putString("current", uid).apply()
        notifyListeners()
        val signedIn = FirebaseUser(this, uid)
        return Tasks.forResult(object : AuthResult {
            override val user = signedIn
        })
    }

    /** Null when email and password may make an account; otherwise Firebase's failure. */
    internal fun check(email: String, password: String): FirebaseAuthException? = when {
        !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) ->
            FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        password.length < 6 -> FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]")
        find("email", email) != null -> FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        else -> null
    }

    private fun newAccount(account: JSONObject): Task<AuthResult> {
        val uid = UUID.randomUUID().toString().replace("-", "").take(28)
        saveAccount(uid, account)
        return result(uid)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance

        /**
         * The app argument is ignored and every app gets the one instance, unlike Firebase, which
         * keeps an instance per FirebaseApp.
         */
        @JvmStatic
        fun getInstance(app: FirebaseApp) = instance

        internal fun hash(password: String) =
            MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

class FirebaseUser internal constructor(private val auth: FirebaseAuth, val uid: String) {
    private val account get() = auth.account(uid) ?: JSONObject()

    val email: String? get() = account.optString("email").ifEmpty { null }

    val displayName: String? get() = account.optString("displayName").ifEmpty { null }

    val isAnonymous: Boolean get() = account.optBoolean("anonymous")

    /**
     * Fetches nothing, unlike Firebase, which refreshes the profile from its server; here each
     * property is read from the stored account anyway.
     */
    fun reload(): Task<Void> = Tasks.forResult(null)

    /**
     * Deletes without the recent-sign-in check that Firebase applies, which can fail there with
     * ERROR_REQUIRES_RECENT_LOGIN.
     */
    fun delete(): Task<Void> {
        auth.saveAccount(uid, null)
        return Tasks.forResult(null)
    }

    /** Adds the credential's sign-in to this account, which stops being anonymous. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = account
        // An email link replaces any email the account already has, where Firebase refuses a
        // second link of the same provider with ERROR_PROVIDER_ALREADY_LINKED.
        if (credential.provider == EmailAuthProvider.PROVIDER_ID) {
            auth.check(credential.id, credential.secret!!)?.let { return Tasks.forException(it) }
            account.put("email", credential.id).put("password", FirebaseAuth.hash(credential.secret))
        } else {
            if (auth.find(credential.provider, credential.id).let { it != null && it != uid }) {
                return Tasks.forException(FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."))
            }
            account.put(credential.provider, credential.id)
        }
        auth.saveAccount(uid, account.put("anonymous", false))
        return auth.result(uid)
    }

    override fun equals(other: Any?) = other is FirebaseUser && other.uid == uid

    override fun hashCode() = uid.hashCode()
}

interface AuthResult {
    val user: FirebaseUser?
}

open class AuthCredential internal constructor(val provider: String, internal val id: String, internal val secret: String?)

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String) = AuthCredential(PROVIDER_ID, email, password)
}

object FacebookAuthProvider {
    const val PROVIDER_ID = "facebook.com"

    @JvmStatic
    fun getCredential(accessToken: String) = AuthCredential(PROVIDER_ID, accessToken, null)
}

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthWeakPasswordException(errorCode: String, message: String) : FirebaseAuthInvalidCredentialsException(errorCode, message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
