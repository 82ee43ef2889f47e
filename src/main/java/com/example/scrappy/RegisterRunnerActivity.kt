/*
 * Collects a runner's details and two pictures, uploads the pictures to Firebase Storage, and
 * stores the record in the Firestore "runners" collection. On creation the screen binds its views,
 * wires three buttons and the birth-date field, and fills the area spinner from the "areas"
 * collection. Picked image URIs arrive through onActivityResult and are kept in two nullable
 * fields, which registerRunner requires before it starts. The uploads run one after the other, and
 * only once both download URLs are known does saveRunnerToFirestore write the record and close the
 * screen.
 */
package com.example.scrappy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.example.scrappy.models.Runner
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class RegisterRunnerActivity : AppCompatActivity() {

    private lateinit var firestore: FirebaseFirestore
    private lateinit var storage: FirebaseStorage

    private lateinit var profileImageView: CircleImageView
    private lateinit var nidImageView: ImageView
    /**
     * Both stay null until a picture is chosen, and registration refuses to start while either is
     * null, which is what makes the later `!!` uses hold.
     */
    private var profileImageUri: Uri? = null
    private var nidImageUri: Uri? = null

    // UI elements
    private lateinit var nameEditText: EditText
    private lateinit var phoneEditText: EditText
    private lateinit var shopAddressEditText: EditText
    private lateinit var areaSpinner: Spinner
    private lateinit var nidNumberEditText: EditText
    private lateinit var dobEditText: EditText

    /**
     * These request codes let onActivityResult tell which picker returned, so each URI lands in
     * the right field and view.
     */
    companion object {
        private const val REQUEST_PICK_PROFILE_IMAGE = 1
        private const val REQUEST_PICK_NID_IMAGE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_runner)

        // Initialize Firestore and Storage
        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()

        // Initialize UI elements
        profileImageView = findViewById(R.id.runner_profile_image)
        nidImageView = findViewById(R.id.runner_nid_image)
        nameEditText = findViewById(R.id.runner_name_edit_text)
        phoneEditText = findViewById(R.id.runner_phone_edit_text)
        shopAddressEditText = findViewById(R.id.runner_shop_address_edit_text)
        areaSpinner = findViewById(R.id.runner_area_spinner)
        nidNumberEditText = findViewById(R.id.runner_nid_number_edit_text)
        dobEditText = findViewById(R.id.runner_dob_edit_text)

        findViewById<Button>(R.id.select_runner_image_btn).setOnClickListener {
            selectImage(REQUEST_PICK_PROFILE_IMAGE)
        }
        findViewById<Button>(R.id.select_nid_image_btn).setOnClickListener {
            selectImage(REQUEST_PICK_NID_IMAGE)
        }
        findViewById<Button>(R.id.register_runner_submit_btn).setOnClickListener {
            registerRunner()
        }

        dobEditText.setOnClickListener {
            showDatePickerDialog()
        }

        populateAreaSpinner()
    }

    private fun populateAreaSpinner() {
        firestore.collection("areas")
            .get()
            .addOnSuccessListener { documents ->
                val areas = documents.map { it.getString("name") ?: "" }.toMutableList()
                areas.add(0, getString(R.string.select_area))

                val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, areas)
                areaSpinner.adapter = adapter
            }
            .addOnFailureListener {
                // On failure no adapter is set, so selectedItem stays null and registerRunner
                // treats the area as unset.
                Toast.makeText(this, "Failed to load areas", Toast.LENGTH_SHORT).show()
            }
    }

    private fun selectImage(requestCode: Int) {
        // ACTION_PICK over external image media; the chosen picture's content URI comes back as
        // the result intent's data.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, requestCode)
    }

    private fun showDatePickerDialog() {
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Date of Birth")
            .build()
        // The selection is milliseconds since the epoch at UTC midnight of the picked day.
        // Formatting in UTC keeps that day: 0 becomes "1970-01-01", whereas a zone behind UTC
        // would print the day before.
        datePicker.addOnPositiveButtonClickListener { selection ->
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val date = sdf.format(Date(selection))
            dobEditText.setText(date)
        }
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Reads and trims the form, validates it, then chains the two uploads and the save. An early
     * return on missing input leaves the button enabled.
     */
    private fun registerRunner() {
        val name = nameEditText.text.toString().trim()
        val phone = phoneEditText.text.toString().trim()
        val shopAddress = shopAddressEditText.text.toString().trim()
        // This is the displayed text of the chosen spinner item, which is what gets stored as the
        // runner's area. Before the areas have loaded nothing is selected, which counts as the
        // placeholder.
        val area = areaSpinner.selectedItem?.toString() ?: getString(R.string.select_area)
        val nidNumber = nidNumberEditText.text.toString().trim()
        val dob = dobEditText.text.toString().trim()

        // Validate inputs
        if (name.isEmpty() || phone.isEmpty() || shopAddress.isEmpty() || area == getString(R.string.select_area) ||
            nidNumber.isEmpty() || dob.isEmpty() || profileImageUri == null || nidImageUri == null
        ) {
            // One message covers every missing piece; nothing is uploaded and the form keeps what
            // was entered.
            Toast.makeText(this, "Please fill all fields, select an area, and select both images", Toast.LENGTH_LONG).show()
            return
        }

        // Off while uploading, so another tap cannot register the runner twice; failures turn it
        // back on.
        val submitButton = findViewById<Button>(R.id.register_runner_submit_btn)
        submitButton.isEnabled = false

        // Upload images to Firebase Storage
        val profileImageRef = storage.reference.child("runner_images/${UUID.randomUUID()}")
        val nidImageRef = storage.reference.child("runner_nids/${UUID.randomUUID()}")

        // First upload the profile image
        profileImageRef.putFile(profileImageUri!!).continueWithTask {
            profileImageRef.downloadUrl
        }.continueWithTask { profileDownloadTask ->
            val profileImageUrl = profileDownloadTask.result.toString()
            // Then upload the NID image
            nidImageRef.putFile(nidImageUri!!).continueWithTask {
                nidImageRef.downloadUrl
            }.addOnSuccessListener { nidDownloadUrl ->
                val nidImageUrl = nidDownloadUrl.toString()
                // Save all data in a single Firestore write
                saveRunnerToFirestore(name, phone, shopAddress, area, nidNumber, dob, profileImageUrl, nidImageUrl)
            }
        }.addOnFailureListener {
            // Re-enabling allows a retry, and each retry uploads both pictures again under new
            // names.
            Toast.makeText(this, "Failed to upload images", Toast.LENGTH_SHORT).show()
            submitButton.isEnabled = true
        }
    }

    private fun saveRunnerToFirestore(
        name: String, phone: String, shopAddress: String, area: String, nidNumber: String,
        dob: String, profileImageUrl: String, nidImageUrl: String
    ) {
        // The area stored here is the spinner's display text, not a document ID from the "areas"
        // collection.
        val runner = Runner(
            name = name,
            phone = phone,
            shopAddress = shopAddress,
            nidNumber = nidNumber,
            dateOfBirth = dob,
            profileImageUrl = profileImageUrl,
            nidImageUrl = nidImageUrl,
            area = area
        )

        // Add the runner to Firestore and only finish on success
        firestore.collection("runners").add(runner)
            .addOnSuccessListener {
                // add gives the document a generated ID, so each successful submission creates a
                // new runner rather than updating an existing one.
                Toast.makeText(this, "Runner registered successfully", Toast.LENGTH_SHORT).show()
                finish()
            }
            .addOnFailureListener {
                Toast.makeText(this, "Failed to register runner", Toast.LENGTH_SHORT).show()
                // The button is looked up again by ID because registerRunner does not pass its
                // reference here. A retry after this failure repeats both uploads as well.
                findViewById<Button>(R.id.register_runner_submit_btn).isEnabled = true
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result with no URI, leaves the earlier choice untouched; unknown
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                when (requestCode) {
                    REQUEST_PICK_PROFILE_IMAGE -> {
                        profileImageUri = uri
                        profileImageView.setImageURI(profileImageUri)
                    }
                    REQUEST_PICK_NID_IMAGE -> {
                        nidImageUri = uri
                        nidImageView.setImageURI(nidImageUri)
                        // This is the only view whose visibility the code changes, and it happens
                        // only once an NID picture has been chosen.
                        nidImageView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
