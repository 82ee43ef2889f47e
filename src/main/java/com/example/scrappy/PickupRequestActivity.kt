/*
 * Collects a scrap pickup request (material, weight, pickup time, location and optional photos)
 * and stores it in Firestore as a Pickup document. onCreate wires the views, then loads the
 * material list and, for signed-in users, the home address in the background. Every input change
 * calls checkFormCompletion, which enables submit only when material, weight, time and a
 * coordinate are all set. Guests instead get a button that only prompts login. Submitting uploads
 * each photo to Firebase Storage, waits for every download URL, looks up the seller name, writes
 * the pickup and closes the screen.
 */
package com.example.scrappy

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Material
import com.example.scrappy.models.Pickup
import com.example.scrappy.models.User
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

class PickupRequestActivity : BaseActivity() {

    /**
     * Both are set in onCreate before any listener can fire, so every later method can use them
     * directly.
     */
    private lateinit var firestore: FirebaseFirestore
    private lateinit var storage: FirebaseStorage

    private lateinit var materialSpinner: Spinner
    private lateinit var weightEditText: EditText
    private lateinit var earningsTextView: TextView
    private lateinit var submitBtn: Button

    /**
     * Built in onCreate with selectedImageUris and a callback that runs when the user removes a
     * photo.
     */
    private lateinit var imageAdapter: ImageAdapter
    /**
     * Photos that will be uploaded on submit; the removal callback deletes entries here by index.
     */
    private val selectedImageUris = mutableListOf<Uri>()

    /**
     * Stays empty until the time picker accepts an hour; an empty value keeps submit disabled.
     */
    private var selectedDateTime: String = ""
    /**
     * Null means there is no usable coordinate. It is set from the map result or by geocoding the
     * home address, and savePickupToFirestore dereferences it.
     */
    private var selectedLatLng: LatLng? = null
    private var selectedAddress: String = ""
    /**
     * Written by createImageFile just before the camera starts and read back when the capture
     * result arrives.
     */
    private var currentPhotoPath: String = ""
    /**
     * Stays null until the user document loads with an address; the home-address menu entry
     * appears only when it is non-null.
     */
    private var homeAddress: String? = null

    /**
     * Holds the same order as the spinner entries, shifted by one for the hint at position 0.
     */
    private var availableMaterials: List<Material> = emptyList()

    /**
     * Request codes tell apart the callbacks in onActivityResult and onRequestPermissionsResult,
     * so they must stay distinct within each callback.
     */
    companion object {
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val REQUEST_PICK_IMAGE = 2
        private const val REQUEST_SELECT_LOCATION = 104
        private const val REQUEST_CAMERA_PERMISSION = 101
        private const val REQUEST_GALLERY_PERMISSION = 102
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pickup_request)

        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()

        earningsTextView = findViewById(R.id.earnings_text)
        materialSpinner = findViewById(R.id.material_spinner)
        weightEditText = findViewById(R.id.weight_edit_text)
        submitBtn = findViewById(R.id.submit_btn)

        val selectedImagesRecyclerView = findViewById<RecyclerView>(R.id.selected_images_recycler_view)
        selectedImagesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Looks up the removed Uri's index; an index of -1 means it is already gone and nothing
        // changes. Otherwise the item is removed and later items are rebound so their positions
        // stay correct.
        imageAdapter = ImageAdapter(selectedImageUris) { imageUri ->
            val position = selectedImageUris.indexOf(imageUri)
            if (position != -1) {
                selectedImageUris.removeAt(position)
                imageAdapter.notifyItemRemoved(position)
                imageAdapter.notifyItemRangeChanged(position, selectedImageUris.size)
                checkFormCompletion()
            }
        }
        selectedImagesRecyclerView.adapter = imageAdapter

        findViewById<ImageView>(R.id.back_button).setOnClickListener { onBackPressed() }
        findViewById<LinearLayout>(R.id.location_section).setOnClickListener { openMapToSelectLocation() }
        findViewById<ImageView>(R.id.more_options_button).setOnClickListener { showLocationMenu(it) }
        findViewById<Button>(R.id.image_picker_btn).setOnClickListener { showImagePickerOptions() }
        findViewById<Button>(R.id.date_time_btn).setOnClickListener { showDateTimePicker() }

        // checkFormCompletion returns early for guests, so this button stays enabled and only ever
        // shows the login prompt.
        if (isGuest) {
            submitBtn.text = getString(R.string.login_to_submit_request)
            submitBtn.setOnClickListener { showLoginPrompt() }
            submitBtn.isEnabled = true
        } else {
            submitBtn.setOnClickListener { submitPickupRequest() }
            fetchHomeAddress()
        }

        // The material list loads asynchronously; the spinner has no adapter or selection listener
        // until the query succeeds.
        setupMaterialSpinner()
        setupWeightListener()
        // Every field starts empty, so this first check leaves submit disabled.
        if (!isGuest) checkFormCompletion()
    }

    /**
     * Reads the address field of users/{uid}. With no signed-in user, or on a failed read,
     * homeAddress stays null and the menu offers only the map.
     */
    private fun fetchHomeAddress() {
        val userId = auth.currentUser?.uid ?: return
        firestore.collection("users").document(userId).get()
            .addOnSuccessListener { document ->
                if (document != null) homeAddress = document.getString("address")
            }
    }

    private fun showLocationMenu(anchor: View) {
        val popup = PopupMenu(this, anchor)
        popup.menu.add("Choose from Map")
        homeAddress?.let { popup.menu.add("Use Home Address: $it") }

        // Menu items are told apart by title text, so the strings added above and the checks here
        // must match.
        popup.setOnMenuItemClickListener { item ->
            when (item.title) {
                "Choose from Map" -> openMapToSelectLocation()
                else -> {
                    if (item.title?.startsWith("Use Home Address") == true) {
                        // homeAddress is non-null here because the item is only added when it
                        // exists.
                        selectedAddress = homeAddress!!
                        findViewById<TextView>(R.id.location_text).text = selectedAddress
                        // A point chosen earlier on the map no longer belongs to the address.
                        selectedLatLng = null
                        val geocoder = Geocoder(this@PickupRequestActivity, Locale.getDefault())
                        try {
                            // If geocoding finds nothing or throws, selectedLatLng stays null and
                            // keeps submit disabled.
                            val addresses = geocoder.getFromLocationName(selectedAddress, 1)
                            if (!addresses.isNullOrEmpty()) {
                                val location = addresses[0]
                                selectedLatLng = LatLng(location.latitude, location.longitude)
                            }
                        } catch (e: IOException) { e.printStackTrace() }
                        // Runs after the geocoding attempt so the button reflects whether a
                        // coordinate was found.
                        if (!isGuest) checkFormCompletion()
                    }
                }
            }
            // Returning true marks the click as handled.
            true
        }
        popup.show()
    }

    private fun setupWeightListener() {
        // Each edit recomputes the earnings estimate and re-checks which fields are filled.
        weightEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateEarnings()
                if (!isGuest) checkFormCompletion()
            }
        })
    }

    /**
     * Photos are optional; only material, weight, time and coordinate gate the button. Any
     * non-empty weight text counts here, including text that calculateEarnings would read as 0.0.
     */
    private fun checkFormCompletion() {
        if (isGuest) return
        val materialSelected = materialSpinner.selectedItemPosition > 0
        val weightEntered = weightEditText.text.toString().isNotEmpty()
        val dateTimeSelected = selectedDateTime.isNotEmpty()
        val locationSelected = selectedLatLng != null
        submitBtn.isEnabled = materialSelected && weightEntered && dateTimeSelected && locationSelected
    }

    private fun calculateEarnings() {
        val position = materialSpinner.selectedItemPosition
        if (position == 0 || availableMaterials.isEmpty()) {
            earningsTextView.text = getString(R.string.estimated_earnings_0_tk)
            return
        }
        // Spinner position 0 is the placeholder entry, so materials are shifted by one
        val selectedMaterial = availableMaterials[position - 1]
        // Text that does not parse as a number counts as zero weight.
        val weight = weightEditText.text.toString().toDoubleOrNull() ?: 0.0
        // For example, spinner position 2 picks availableMaterials[1]; at a rate of 12 and weight
        // "2.5" this gives 30.0, shown as "30.00".
        val earnings = selectedMaterial.rate_per_kg * weight
        earningsTextView.text = getString(R.string.estimated_earnings_format, String.format("%.2f", earnings))
    }

    private fun openMapToSelectLocation() {
        val intent = Intent(this, SelectLocationActivity::class.java)
        startActivityForResult(intent, REQUEST_SELECT_LOCATION)
    }

    private fun setupMaterialSpinner() {
        // Fetches every material and keeps only those flagged available, so the spinner and the
        // earnings lookup share one list.
        firestore.collection("materials").get()
            .addOnSuccessListener { snapshot ->
                val allMaterials = snapshot.toObjects(Material::class.java)
                availableMaterials = allMaterials.filter { it.isAvailable }

                if (availableMaterials.isEmpty()) {
                    Toast.makeText(this, getString(R.string.no_materials_available), Toast.LENGTH_LONG).show()
                    materialSpinner.isEnabled = false
                    if (!isGuest) submitBtn.isEnabled = false
                }

                // The label language comes from the "language" preference. The Bengali name is
                // used only when the preference is "bn" and name_bn is non-empty; otherwise the
                // default name is shown.
                val languageCode = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                    .getString("language", "en")
                val materialNames = availableMaterials.map {
                    if (languageCode == "bn" && it.name_bn.isNotEmpty()) {
                        it.name_bn
                    } else {
                        it.name
                    }
                }.toMutableList()
                // Putting the hint at index 0 keeps the mapping: spinner position p shows
                // availableMaterials[p - 1].
                materialNames.add(0, getString(R.string.choose_material_type))

                // The first entry is a hint and cannot be picked
                val adapter = object : ArrayAdapter<String>(this, R.layout.custom_spinner_item, materialNames) {
                    // The hint cannot be picked from the dropdown. It stays as the initial
                    // selection, which checkFormCompletion treats as no material.
                    override fun isEnabled(position: Int) = position != 0
                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val view = super.getDropDownView(position, convertView, parent) as TextView
                        if (position == 0) {
                            view.setTextColor(Color.GRAY)
                            // The hint row is hidden and given zero height in the open dropdown,
                            // so only real materials are listed.
                            view.visibility = View.GONE
                            view.height = 0
                        } else view.setTextColor(getColor(R.color.ochre))
                        return view
                    }

                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val view = super.getView(position, convertView, parent) as TextView
                        if (position == 0) view.setTextColor(Color.GRAY) else view.setTextColor(getColor(R.color.ochre))
                        return view
                    }
                }
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                materialSpinner.adapter = adapter

                // The listener is attached only after the adapter is set, so earnings and the
                // button update whenever a material is chosen.
                materialSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        calculateEarnings()
                        if (!isGuest) checkFormCompletion()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

                // A list holding only the hint means there is nothing to choose, so the spinner
                // and submit stay disabled.
                if (materialNames.size <= 1) {
                    materialSpinner.isEnabled = false
                    if (!isGuest) submitBtn.isEnabled = false
                }
            }
            .addOnFailureListener { e ->
                Log.e("PickupRequestActivity", "Error fetching materials", e)
                // On failure the spinner keeps no adapter, so position 0 never advances and submit
                // stays disabled for signed-in users.
                Toast.makeText(this, getString(R.string.error_loading_materials) + ": " + e.message, Toast.LENGTH_SHORT).show()
            }
    }

    private fun submitPickupRequest() {
        if (isGuest) {
            showLoginPrompt()
            return
        }
        // Position 0 is the hint entry and counts as no material chosen.
        if (materialSpinner.selectedItemPosition == 0) {
            Toast.makeText(this, getString(R.string.please_choose_material), Toast.LENGTH_SHORT).show()
            return
        }
        // This is the displayed label, possibly the Bengali name, and it is later matched against
        // both name fields.
        val material = materialSpinner.selectedItem.toString()
        val weight = weightEditText.text.toString()
        val currentUser = auth.currentUser ?: return
        val uid = currentUser.uid

        if (weight.isEmpty() || selectedDateTime.isEmpty() || selectedLatLng == null) {
            Toast.makeText(this, getString(R.string.please_fill_all_fields), Toast.LENGTH_SHORT).show()
            return
        }
        // Disabling submit stops a second tap while uploads and writes run. Each failure path
        // turns it back on.
        submitBtn.isEnabled = false
        Toast.makeText(this, getString(R.string.uploading_please_wait), Toast.LENGTH_SHORT).show()
        uploadImagesAndSavePickup(material, weight, uid)
    }

    private fun uploadImagesAndSavePickup(material: String, weight: String, uid: String) {
        // URLs are added in the order the uploads finish, not the order the photos were chosen.
        val imageUrls = mutableListOf<String>()
        val totalImages = selectedImageUris.size
        // A failed link or user lookup ends the submission with a message, and submit works again.
        val onLookupFailure = OnFailureListener { e ->
            Toast.makeText(this, getString(R.string.failed_to_submit_request) + ": ${e.message}", Toast.LENGTH_LONG).show()
            submitBtn.isEnabled = true
        }
        // Runs once every photo has its URL, or at once when there are none.
        fun saveWithSellerName() {
            firestore.collection("users").document(uid).get()
                .addOnSuccessListener { userDoc ->
                    val user = userDoc.toObject(User::class.java)
                    val sellerName = user?.username ?: user?.name ?: getString(R.string.unknown)
                    val selectedMaterial = availableMaterials.first { 
                        it.name == material || it.name_bn == material 
                    }
                    savePickupToFirestore(imageUrls, weight, material, uid, sellerName, selectedMaterial.rate_per_kg.toDouble())
                }
                .addOnFailureListener(onLookupFailure)
        }
        // With no photos, the save runs at once with an empty URL list.
        if (totalImages == 0) {
            saveWithSellerName()
            return
        }

        selectedImageUris.forEach { uri ->
            val fileName = "${UUID.randomUUID()}.jpg"
            // Random UUID names under pickup_images keep uploads from overwriting each other.
            val storageRef = storage.reference.child("pickup_images/$fileName")
            storageRef.putFile(uri)
                .addOnSuccessListener {
                    storageRef.downloadUrl.addOnSuccessListener { downloadUrl ->
                        imageUrls.add(downloadUrl.toString())
                        // Save only once every upload has returned its URL
                        if (imageUrls.size == totalImages) saveWithSellerName()
                    }.addOnFailureListener(onLookupFailure)
                }
                .addOnFailureListener { e ->
                    Toast.makeText(this, getString(R.string.image_upload_failed) + ": ${e.message}", Toast.LENGTH_LONG).show()
                    submitBtn.isEnabled = true
                }
        }
    }

    private fun savePickupToFirestore(imageUrls: List<String>, weight: String, material: String, uid: String, sellerName: String, ratePerKg: Double) {
        // The id is generated before writing so the document can store its own id.
        val docId = firestore.collection("pickups").document().id
        // The coordinate is stored as latitude and longitude strings, and the status starts as
        // "Pending". selectedLatLng is non-null because submitPickupRequest checked it.
        val pickup = Pickup(
            docId,
            uid,
            sellerName,
            material,
            weight,
            ratePerKg,
            imageUrls,
            selectedLatLng!!.latitude.toString(),
            selectedLatLng!!.longitude.toString(),
            selectedAddress,
            "Pending",
            selectedDateTime,
            null
        )
        firestore.collection("pickups").document(docId).set(pickup)
            .addOnSuccessListener {
                Toast.makeText(this, getString(R.string.pickup_request_submitted), Toast.LENGTH_SHORT).show()
                // Closing the screen after a successful write leaves submit disabled for the rest
                // of this screen's life.
                finish()
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, getString(R.string.failed_to_submit_request) + ": ${e.message}", Toast.LENGTH_LONG).show()
                submitBtn.isEnabled = true
            }
    }

    private fun showDateTimePicker() {
        val calendar = Calendar.getInstance()
        // The date dialog opens the time dialog once a day is chosen, and the stored value is
        // written only after both steps.
        val datePickerDialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            val selectedDateCalendar = Calendar.getInstance()
            selectedDateCalendar.set(year, month, dayOfMonth)
            val timePickerDialog = TimePickerDialog(this, { _, hourOfDay, minute ->
                // Pickups are only accepted between 9 AM and 9 PM
                if (hourOfDay in 9..20) {
                    selectedDateCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    selectedDateCalendar.set(Calendar.MINUTE, minute)
                    // The format uses a 12-hour clock with a marker, so 14:30 is stored as "02:30
                    // PM" after the date.
                    selectedDateTime = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault()).format(selectedDateCalendar.time)
                    findViewById<Button>(R.id.date_time_btn).text = "${getString(R.string.selected)}: $selectedDateTime"
                    if (!isGuest) checkFormCompletion()
                } else {
                    Toast.makeText(this, getString(R.string.select_time_between_9_and_9), Toast.LENGTH_LONG).show()
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
            timePickerDialog.show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Setting the minimum date to now disables past days in the date dialog.
        datePickerDialog.datePicker.minDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    private fun showImagePickerOptions() {
        val options = arrayOf(
            getString(R.string.take_photo),
            getString(R.string.choose_from_gallery),
            getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_image))
        builder.setItems(options) { dialog: DialogInterface, item: Int ->
            when (options[item]) {
                getString(R.string.take_photo) -> {
                    // If the permission is missing, the request result arrives in
                    // onRequestPermissionsResult, which then launches the camera.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
                    } else {
                        launchCamera()
                    }
                }
                getString(R.string.choose_from_gallery) -> {
                    // On API 33 and above, gallery reads need READ_MEDIA_IMAGES; older versions
                    // use READ_EXTERNAL_STORAGE.
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_GALLERY_PERMISSION)
                    } else {
                        launchGallery()
                    }
                }
                getString(R.string.cancel) -> dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * The output file is created first and its path saved, so the camera writes the full image
     * there through a FileProvider content URI. If the file cannot be created, the camera is not
     * started.
     */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null

        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            Toast.makeText(this, getString(R.string.error_creating_image_file) + ": ${ex.message}", Toast.LENGTH_SHORT).show()
        }

        photoFile?.also {
            val photoURI = FileProvider.getUriForFile(
                this,
                "com.example.scrappy.fileprovider",
                it
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
        }
    }

    private fun launchGallery() {
        // Allowing multiple picks means the result may arrive as clipData (several photos) or as
        // data (one photo); onActivityResult handles both.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_pictures)), REQUEST_PICK_IMAGE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) launchCamera()
                else Toast.makeText(this, getString(R.string.camera_permission_required), Toast.LENGTH_SHORT).show()
            }
            REQUEST_GALLERY_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) launchGallery()
                else Toast.makeText(this, getString(R.string.storage_permission_required), Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp prefix plus createTempFile's own random suffix gives each capture a unique
        // file in the app's external pictures directory.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            // Recording the path here is what lets onActivityResult find the captured image.
            currentPhotoPath = absolutePath
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are split first by outcome and then by request code; results with other codes
        // are ignored.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    REQUEST_IMAGE_CAPTURE -> {
                        // The camera returns no data for EXTRA_OUTPUT captures, so the image is
                        // read from the file prepared in launchCamera.
                        val imageUri = Uri.fromFile(File(currentPhotoPath))
                        imageAdapter.addImage(imageUri)
                        if (!isGuest) checkFormCompletion()
                    }
                    REQUEST_PICK_IMAGE -> {
                        // clipData carries multi-select results and data carries a single pick, so
                        // each form is checked in that order.
                        if (data?.clipData != null) {
                            val count = data.clipData!!.itemCount
                            for (i in 0 until count) {
                                val imageUri = data.clipData!!.getItemAt(i).uri
                                imageAdapter.addImage(imageUri)
                            }
                        } else if (data?.data != null) {
                            val imageUri = data.data!!
                            imageAdapter.addImage(imageUri)
                        }
                        if (!isGuest) checkFormCompletion()
                    }
                    REQUEST_SELECT_LOCATION -> {
                        data?.let {
                            // Missing extras default to 0.0, and a missing address falls back to a
                            // placeholder string.
                            val latitude = it.getDoubleExtra("latitude", 0.0)
                            val longitude = it.getDoubleExtra("longitude", 0.0)
                            selectedLatLng = LatLng(latitude, longitude)
                            selectedAddress = it.getStringExtra("address") ?: getString(R.string.address_not_found)
                            findViewById<TextView>(R.id.location_text).text = selectedAddress
                            if (!isGuest) checkFormCompletion()
                        }
                    }
                }
            }
            RESULT_CANCELED -> {
                when (requestCode) {
                    // Only image requests report cancellation; backing out of the map leaves the
                    // previous location unchanged without a message.
                    REQUEST_IMAGE_CAPTURE, REQUEST_PICK_IMAGE -> Toast.makeText(this, getString(R.string.task_cancelled), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
