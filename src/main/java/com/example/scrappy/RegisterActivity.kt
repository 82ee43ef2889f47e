/*
 * Checks six trimmed form fields, creates the Firebase Auth account, and stores a User with role
 * "seller" under users/<uid>. Only after that document is written does it open SellerMainActivity
 * and finish the whole task, so the user arrives signed in with no login screen behind them. An
 * Auth failure shows its message in a toast and keeps the form filled. The login link just
 * finishes this screen.
 */
package com.example.scrappy

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.scrappy.databinding.ActivityRegisterBinding
import com.example.scrappy.models.User
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Creates the account and its users document with role "seller", then opens the seller dashboard
 * signed in.
 */
class RegisterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterBinding
    private lateinit var auth: FirebaseAuth
    private lateinit var firestore: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()

        binding.registerButton.setOnClickListener { registerUser() }
        // The login screen is still below this one, so finishing returns to it.
        binding.loginTextView.setOnClickListener { finish() }
    }

    private fun registerUser() {
        val name = binding.nameEditText.text.toString().trim()
        val username = binding.usernameEditText.text.toString().trim()
        val email = binding.emailEditText.text.toString().trim()
        val phone = binding.phoneEditText.text.toString().trim()
        // Both passwords are trimmed before they are compared, so " abc " and "abc" count as
        // equal.
        val password = binding.passwordEditText.text.toString().trim()
        val confirmPassword = binding.confirmPasswordEditText.text.toString().trim()

        // Any empty field stops the flow here, before anything is sent to Auth.
        if (name.isEmpty() || username.isEmpty() || email.isEmpty() || phone.isEmpty() || password.isEmpty() || confirmPassword.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_fill_all_fields), Toast.LENGTH_SHORT).show()
            return
        }
        if (password != confirmPassword) {
            Toast.makeText(this, "Passwords do not match", Toast.LENGTH_SHORT).show()
            return
        }

        // Auth failures, such as an e-mail that is already in use or a weak password, end in the
        // failure toast with the message Auth returns.
        auth.createUserWithEmailAndPassword(email, password)
            .addOnSuccessListener {
                val userId = auth.currentUser?.uid ?: return@addOnSuccessListener
                // Fields that are not passed keep the User defaults.
                val user = User(name = name, username = username, email = email, phone = phone, role = "seller")
                // The document is keyed by the Auth uid, which is how the login and profile
                // screens find it again.
                firestore.collection("users").document(userId).set(user)
                    .addOnSuccessListener {
                        Toast.makeText(this, "Registration successful", Toast.LENGTH_SHORT).show()
                        startActivity(Intent(this, SellerMainActivity::class.java))
                        // Closes the login screen too, so back does not return to it.
                        finishAffinity()
                    }
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, "Registration failed: ${e.message}", Toast.LENGTH_SHORT).show()
            }
    }
}
