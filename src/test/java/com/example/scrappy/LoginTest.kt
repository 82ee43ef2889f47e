package com.example.scrappy

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginTest : AppHarness() {
    @Test
    fun adminSignInOpensAdminDashboard() {
        signUp("admin@scrappy.test", role = "admin")
        auth.signOut()
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.email_edit_text).setText("admin@scrappy.test")
        login.findViewById<EditText>(R.id.password_edit_text).setText("secret1")
        click(login, R.id.login_button)
        assertEquals(AdminMainActivity::class.java.name, nextStarted(login)?.component?.className)
    }
}
