/*
 * Signs a user in with Firebase Auth, then reads their Firestore users document and opens
 * AdminMainActivity for the role "admin" or SellerMainActivity for anything else, closing this
 * screen. A failed sign-in shows the error message in a toast and leaves the form as it is. The
 * register link opens RegisterActivity on top of this screen, and guest mode opens the seller
 * screen with isGuest set and no sign-in.
 */
package com.example.scrappy

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Launcher screen: signs in with e-mail and password and routes by the users document's role, or
 * continues as a guest.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var auth: FirebaseAuth
    private lateinit var firestore: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()

        val emailEditText = findViewById<EditText>(R.id.email_edit_text)
        val passwordEditText = findViewById<EditText>(R.id.password_edit_text)

        findViewById<Button>(R.id.login_button).setOnClickListener {
            val email = emailEditText.text.toString().trim()
            // The password is trimmed too, so leading or trailing spaces typed into the field are
            // never sent.
            val password = passwordEditText.text.toString().trim()
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, getString(R.string.please_fill_all_fields), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            auth.signInWithEmailAndPassword(email, password)
                .addOnSuccessListener {
                    // If no current user is found after a successful sign-in, the screen stays as
                    // it is.
                    val userId = auth.currentUser?.uid ?: return@addOnSuccessListener
                    // A missing users document or role opens the seller dashboard.
                    firestore.collection("users").document(userId).get()
                        .addOnSuccessListener { document ->
                            val target = if (document.getString("role") == "admin") AdminMainActivity::class.java else SellerMainActivity::class.java
                            startActivity(Intent(this, target))
                            // Finishing removes the login screen, so back from the dashboard does
                            // not come back here.
                            finish()
                        }
                }
                .addOnFailureListener { e ->
                    Toast.makeText(this, "Login failed: ${e.message}", Toast.LENGTH_SHORT).show()
                }
        }

        findViewById<TextView>(R.id.register_text_view).setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        findViewById<TextView>(R.id.guest_mode_text_view).setOnClickListener {
            // isGuest travels as a Boolean extra; this path does no sign-in at all.
            startActivity(Intent(this, SellerMainActivity::class.java).putExtra("isGuest", true))
            finish()
        }
    }
}
