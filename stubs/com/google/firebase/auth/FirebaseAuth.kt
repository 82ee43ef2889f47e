// Stand-in for Firebase Auth: e-mail/password accounts held in memory for the process, and the
// signed-in user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    private val accounts = HashMap<String, Pair<String, FirebaseUser>>()

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accounts[email]
        if (account == null || account.first != password) {
            // Any failure here is a plain FirebaseAuthException; Firebase raises one of its
            // subclasses.
            return Tasks.forException(FirebaseAuthException("The supplied auth credential is incorrect, malformed or has expired."))
        }
        currentUser = account.second
        return Tasks.forResult(AuthResult(account.second))
    }

    // A new account is signed in at once.
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        // There is no password-strength or e-mail-format check; Firebase rejects passwords under
        // six characters.
        if (email in accounts) {
            return Tasks.forException(FirebaseAuthException("The email address is already in use by another account."))
        }
        val user = FirebaseUser(UUID.randomUUID().toString().replace("-", "").take(28), email)
        accounts[email] = password to user
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(val uid: String, val email: String?)

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseAuthException(message: String) : Exception(message)
