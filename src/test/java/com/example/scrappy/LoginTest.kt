/*
 * Drives the login and registration screens through their buttons and checks where each leads. It
 * uses AppHarness's signUp, start, click, nextStarted and toast together with its auth and db
 * handles. Each sign-in test creates an account and signs it out first, so the screen's own
 * sign-in call is what gets checked.
 */
package com.example.scrappy

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppHarness() {
    /**
     * Types both fields and taps login, returning the screen so callers can check what it started
     * or whether it is finishing.
     */
    private fun signIn(email: String, password: String): LoginActivity {
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.email_edit_text).setText(email)
        login.findViewById<EditText>(R.id.password_edit_text).setText(password)
        click(login, R.id.login_button)
        return login
    }

    @Test
    fun adminSignInOpensAdminDashboard() {
        signUp("admin@scrappy.test", role = "admin")
        // Signing out first makes the screen perform the sign-in instead of finding a live
        // session.
        auth.signOut()
        val login = signIn("admin@scrappy.test", "secret1")
        // The role given to signUp decides the dashboard: admin here, while the default role in
        // the next test leads to the seller one.
        assertEquals(AdminMainActivity::class.java.name, nextStarted(login)?.component?.className)
    }

    @Test
    fun sellerSignInOpensSellerDashboard() {
        signUp("seller@scrappy.test")
        auth.signOut()
        val login = signIn("seller@scrappy.test", "secret1")
        assertEquals(SellerMainActivity::class.java.name, nextStarted(login)?.component?.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun emptyFieldOrWrongPasswordGivesMessageAndStays() {
        signUp("seller@scrappy.test")
        auth.signOut()
        // An empty password is refused with the fill-all-fields message before any sign-in is
        // attempted, so nothing is started.
        var login = signIn("seller@scrappy.test", "")
        assertEquals(app.getString(R.string.please_fill_all_fields), toast())
        assertNull(nextStarted(login))
        login = signIn("seller@scrappy.test", "wrong-pass")
        assertTrue(toast()!!.startsWith("Login failed"))
        assertNull(nextStarted(login))
        // After a failed sign-in the screen stays open and no user is signed in.
        assertFalse(login.isFinishing)
        assertNull(auth.currentUser)
    }

    @Test
    fun registerLinkAndGuestMode() {
        val login = start(LoginActivity::class.java)
        click(login, R.id.register_text_view)
        assertEquals(RegisterActivity::class.java.name, nextStarted(login)?.component?.className)
        // Guest mode opens the seller dashboard directly, marked by the isGuest extra, without any
        // account.
        click(login, R.id.guest_mode_text_view)
        val guest = nextStarted(login)!!
        assertEquals(SellerMainActivity::class.java.name, guest.component?.className)
        assertTrue(guest.getBooleanExtra("isGuest", false))
    }

    @Test
    fun registerCreatesAccountAndSellerUserDoc() {
        val register = start(RegisterActivity::class.java)
        fun type(id: Int, text: String) = register.findViewById<EditText>(id).setText(text)
        type(R.id.name_edit_text, "Karim Uddin")
        type(R.id.username_edit_text, "karim")
        type(R.id.email_edit_text, "karim@scrappy.test")
        type(R.id.phone_edit_text, "01800000000")
        type(R.id.password_edit_text, "secret1")
        type(R.id.confirm_password_edit_text, "secret2")
        click(register, R.id.register_button)
        // A mismatched confirmation is rejected before any account is made, so no user is signed
        // in yet.
        assertEquals("Passwords do not match", toast())
        assertNull(auth.currentUser)
        type(R.id.confirm_password_edit_text, "secret1")
        click(register, R.id.register_button)
        val uid = auth.currentUser!!.uid
        // The user document is keyed by the new account's uid and carries the seller role with the
        // typed username and email.
        val doc = db.collection("users").document(uid).get().result!!
        assertEquals("seller", doc.getString("role"))
        assertEquals("karim", doc.getString("username"))
        assertEquals("karim@scrappy.test", doc.getString("email"))
        assertEquals(SellerMainActivity::class.java.name, nextStarted(register)?.component?.className)
        auth.signOut()
        // Signing in again with the typed password shows the account was created with it.
        assertNotNull(auth.signInWithEmailAndPassword("karim@scrappy.test", "secret1").result)
    }
}
