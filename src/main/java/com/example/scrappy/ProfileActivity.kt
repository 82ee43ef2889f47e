/*
 * Loads the signed-in user's users document into the profile form and writes the edited username,
 * phone and address back as a partial update. A picked image is uploaded to Storage at
 * profile_images/<uid>.jpg, then its download URL is stored in profileImageUrl and shown. The
 * language switch saves "bn" or "en" and recreates the screen, and the theme button flips the
 * app-wide night mode. Each Firebase step returns early when auth has no current user.
 */
package com.example.scrappy

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import com.example.scrappy.databinding.ActivityProfileBinding
import com.example.scrappy.models.User
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.squareup.picasso.Picasso

/**
 * Edits the signed-in user's username, phone, address and picture, and switches language and
 * theme.
 */
class ProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityProfileBinding
    private lateinit var firestore: FirebaseFirestore
    private lateinit var storage: FirebaseStorage

    // Registered before the activity starts, as the result API requires.
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { uploadProfileImage(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated into BaseActivity's content frame so the toolbar and drawer stay.
        binding = ActivityProfileBinding.inflate(layoutInflater, findViewById(R.id.activity_content), true)

        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()

        loadProfile()

        binding.saveProfileButton.setOnClickListener { saveProfile() }
        binding.changeImageButton.setOnClickListener { pickImage.launch("image/*") }

        val prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        // Set before the listener is attached, so showing the saved value does not recreate.
        binding.languageSwitch.isChecked = prefs.getString(PREF_KEY_LANGUAGE, "en") == "bn"
        binding.languageSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.edit().putString(PREF_KEY_LANGUAGE, if (isChecked) "bn" else "en").apply()
            // attachBaseContext applies the saved language to the recreated screen.
            recreate()
        }

        binding.themeButton.setOnClickListener {
            // Any mode but MODE_NIGHT_YES, follow-system included, switches to night; only an
            // explicit YES switches back to day.
            val newMode = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
                AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
            // The default night mode applies to every AppCompat activity, and those already
            // started are recreated with it.
            AppCompatDelegate.setDefaultNightMode(newMode)
        }
    }

    private fun loadProfile() {
        val userId = auth.currentUser?.uid ?: return
        firestore.collection("users").document(userId).get()
            .addOnSuccessListener { document ->
                val user = document.toObject(User::class.java) ?: return@addOnSuccessListener
                binding.usernameEditText.setText(user.username)
                binding.phoneEditText.setText(user.phone)
                binding.addressEditText.setText(user.address)
                // An empty URL leaves whatever image the layout already shows.
                if (user.profileImageUrl.isNotEmpty()) {
                    Picasso.get().load(user.profileImageUrl).into(binding.profileImageView)
                }
            }
    }

    private fun saveProfile() {
        val userId = auth.currentUser?.uid ?: return
        // Only these three fields are sent. update fails when the document does not exist, and
        // that case ends in the failure toast.
        val updates = mapOf(
            "username" to binding.usernameEditText.text.toString().trim(),
            "phone" to binding.phoneEditText.text.toString().trim(),
            "address" to binding.addressEditText.text.toString().trim()
        )
        firestore.collection("users").document(userId).update(updates)
            .addOnSuccessListener {
                Toast.makeText(this, "Profile updated", Toast.LENGTH_SHORT).show()
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, "Failed to update profile: ${e.message}", Toast.LENGTH_SHORT).show()
            }
    }

    private fun uploadProfileImage(imageUri: Uri) {
        val userId = auth.currentUser?.uid ?: return
        binding.profileProgressBar.visibility = View.VISIBLE
        // The path is fixed per user, so a new picture replaces the previous file instead of
        // adding another.
        val imageRef = storage.reference.child("profile_images/$userId.jpg")
        imageRef.putFile(imageUri)
            .addOnSuccessListener {
                // The download URL is requested only after the upload succeeds, because the object
                // has to exist before it has a URL.
                imageRef.downloadUrl.addOnSuccessListener { downloadUrl ->
                    firestore.collection("users").document(userId).update("profileImageUrl", downloadUrl.toString())
                    Picasso.get().load(downloadUrl).into(binding.profileImageView)
                    binding.profileProgressBar.visibility = View.GONE
                }
            }
            .addOnFailureListener { e ->
                binding.profileProgressBar.visibility = View.GONE
                Toast.makeText(this, getString(R.string.image_upload_failed) + ": ${e.message}", Toast.LENGTH_SHORT).show()
            }
    }
}
