/*
 * Runs an admin screen with four tabs: pickups, materials, admins and banner ads. onCreate builds
 * the tabs, then calls each tab's setup once. Pickups come from a live Firestore listener ordered
 * newest first. Runner name and phone are added from the runners collection, and the result is
 * kept in originalPickups. filterPickups rebuilds the list from that field whenever the status
 * spinner or the data changes. Material writes go through AdminPanelViewModel, areas and pickups
 * use snapshot listeners that onDestroy removes, and banner images are uploaded to Storage before
 * a banner document is written.
 */
package com.example.scrappy

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TabHost
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Area
import com.example.scrappy.models.Banner
import com.example.scrappy.models.Material
import com.example.scrappy.models.Pickup
import com.example.scrappy.models.Runner
import com.example.scrappy.models.User
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.FirebaseStorage
import java.util.UUID

class AdminPanelActivity : BaseActivity() {

    private lateinit var firestore: FirebaseFirestore
    private lateinit var storage: FirebaseStorage
    /**
     * Latest full pickup list from the snapshot listener, with runner details when that lookup
     * succeeded. Each snapshot replaces it whole, and filterPickups only reads it.
     */
    private var originalPickups: List<Pickup> = emptyList()
    /**
     * Registrations are kept so onDestroy can detach both snapshot listeners.
     */
    private var pickupsListener: ListenerRegistration? = null
    private var areasListener: ListenerRegistration? = null

    // Get a reference to the ViewModel using the by viewModels() delegate
    private val viewModel: AdminPanelViewModel by viewModels()

    private lateinit var bannerPreviewImageView: ImageView
    /**
     * Set by onActivityResult when an image is picked and cleared after a banner document is
     * written. While null, the add button only shows a toast.
     */
    private var selectedBannerUri: Uri? = null

    companion object {
        /**
         * Passed to startActivityForResult and matched again in onActivityResult to recognise the
         * image-pick result.
         */
        private const val REQUEST_PICK_BANNER_IMAGE = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_panel)

        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()

        // Tab setup
        val tabHost = findViewById<TabHost>(R.id.tab_host)
        // A TabHost found with findViewById must have setup() called before addTab, or adding tabs
        // fails.
        tabHost.setup()

        var spec: TabHost.TabSpec = tabHost.newTabSpec("pickups")
            .setContent(R.id.tab_pickups)
            .setIndicator("Manage Pickups")
        tabHost.addTab(spec)

        spec = tabHost.newTabSpec("rate")
            .setContent(R.id.tab_rate)
            .setIndicator("Manage Materials")
        tabHost.addTab(spec)

        spec = tabHost.newTabSpec("admins")
            .setContent(R.id.tab_admins)
            .setIndicator("Admins")
        tabHost.addTab(spec)

        // Add ADs tab
        spec = tabHost.newTabSpec("ads")
            .setContent(R.id.tab_ads)
            .setIndicator("ADs")
        tabHost.addTab(spec)

        // Update tab title color to black for visibility
        for (i in 0 until tabHost.tabWidget.childCount) {
            val tabTitle = tabHost.tabWidget.getChildAt(i).findViewById<TextView>(android.R.id.title)
            tabTitle.setTextColor(android.graphics.Color.BLACK)
        }

        // Each setup registers its own listeners, observers and click handlers, and runs once per
        // activity instance.
        setupPickupsTabFromFirestore()
        setupMaterialsTab()
        setupAreas()
        setupAdminsTab()
        setupAdsTab()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the real-time listeners, which are set up once in onCreate, so Firestore stops
        // delivering snapshots once the activity is gone.
        pickupsListener?.remove()
        areasListener?.remove()
    }

    private fun setupMaterialsTab() {
        val newMaterialNameEditText = findViewById<EditText>(R.id.new_material_name_edit_text)
        val newMaterialNameBnEditText = findViewById<EditText>(R.id.new_material_name_bn_edit_text)
        val newMaterialRateEditText = findViewById<EditText>(R.id.new_material_rate_edit_text)
        val addMaterialBtn = findViewById<Button>(R.id.add_material_btn)
        val editMaterialsBtn = findViewById<Button>(R.id.edit_materials_btn)
        val materialsRecyclerView = findViewById<RecyclerView>(R.id.materials_recycler_view)

        materialsRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter reports a row action as a material plus an action string, and
        // handleMaterialAction turns that into a confirmation dialog.
        val adminMaterialsAdapter = AdminMaterialsAdapter { material, action ->
            handleMaterialAction(material, action)
        }
        materialsRecyclerView.adapter = adminMaterialsAdapter

        // Observe the materials LiveData from the ViewModel
        viewModel.materials.observe(this, Observer { materials ->
            adminMaterialsAdapter.updateMaterials(materials)
        })

        // Add new material click listener
        addMaterialBtn.setOnClickListener {
            val name = newMaterialNameEditText.text.toString().trim()
            val nameBn = newMaterialNameBnEditText.text.toString().trim()
            // Blank or non-numeric text gives null. For example, "40" becomes 40, while "12.5" and
            // "abc" become null.
            val rate = newMaterialRateEditText.text.toString().trim().toLongOrNull()

            // All three checks must pass. Otherwise nothing is sent and the fields keep what was
            // typed, with no message.
            if (name.isNotEmpty() && nameBn.isNotEmpty() && rate != null && rate > 0) {
                // The ViewModel handles the Firestore write operation
                viewModel.addNewMaterial(name, nameBn, rate)
                // Fields are cleared as soon as the request goes to the view model, without
                // waiting for the write to finish.
                newMaterialNameEditText.text.clear()
                newMaterialNameBnEditText.text.clear()
                newMaterialRateEditText.text.clear()
            }
        }

        // Edit Materials button - Opens the EditMaterialsActivity
        editMaterialsBtn.setOnClickListener {
            startActivity(Intent(this, EditMaterialsActivity::class.java))
        }
    }

    private fun setupAreas() {
        val newAreaNameEditText = findViewById<EditText>(R.id.new_area_name_edit_text)
        val areasRecyclerView = findViewById<RecyclerView>(R.id.areas_recycler_view)
        areasRecyclerView.layoutManager = LinearLayoutManager(this)
        // Every snapshot installs a new AreasAdapter with the full list. An error gives a null
        // snapshot and so an empty list.
        areasListener = firestore.collection("areas").addSnapshotListener { snapshot, _ ->
            areasRecyclerView.adapter = AreasAdapter(snapshot?.toObjects(Area::class.java) ?: emptyList())
        }

        findViewById<Button>(R.id.add_area_btn).setOnClickListener {
            val name = newAreaNameEditText.text.toString().trim()
            if (name.isNotEmpty()) {
                // The write is not awaited. The new area reaches the list through the snapshot
                // listener above.
                firestore.collection("areas").add(Area(name = name))
                newAreaNameEditText.text.clear()
            }
        }
    }

    private fun setupAdminsTab() {
        val adminsRecyclerView = findViewById<RecyclerView>(R.id.admins_recycler_view)
        adminsRecyclerView.layoutManager = LinearLayoutManager(this)
        // One-time query, so the list does not change if roles change while the screen is open. On
        // failure the list gets no adapter.
        firestore.collection("users").whereEqualTo("role", "admin").get()
            .addOnSuccessListener { result ->
                val admins = result.toObjects(User::class.java)
                val adapter = AdminsAdapter(admins)
                adminsRecyclerView.adapter = adapter
            }
    }

    private fun setupAdsTab() {
        // Initialize banner components
        bannerPreviewImageView = findViewById(R.id.banner_preview_image)
        val selectImageBtn = findViewById<Button>(R.id.select_banner_image_btn)
        val addBannerBtn = findViewById<Button>(R.id.add_banner_btn)

        // Set up select image button
        selectImageBtn.setOnClickListener {
            // The chosen image comes back through onActivityResult under
            // REQUEST_PICK_BANNER_IMAGE.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_PICK_BANNER_IMAGE)
        }

        // Set up add banner button
        addBannerBtn.setOnClickListener {
            selectedBannerUri?.let { imageUri ->
                uploadBannerImage(imageUri)
            } ?: run {
                Toast.makeText(this, "Please select an image first", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun uploadBannerImage(imageUri: Uri) {
        // A random UUID name under banners/ keeps separate uploads from replacing each other's
        // files.
        val bannerRef = storage.reference.child("banners/${UUID.randomUUID()}")
        bannerRef.putFile(imageUri)
            .continueWithTask { task ->
                if (!task.isSuccessful) {
                    task.exception?.let { throw it }
                }
                bannerRef.downloadUrl
            }
            .addOnSuccessListener { downloadUri ->
                val banner = Banner(
                    imageUrl = downloadUri.toString(),
                    order = 1  // Default order
                )

                // The banner document stores the public download URL, and every banner added here
                // gets order 1.
                firestore.collection("banners").add(banner)
                    .addOnSuccessListener {
                        Toast.makeText(this, "Banner added successfully", Toast.LENGTH_SHORT).show()
                        // Reset selection after successful upload
                        bannerPreviewImageView.setImageResource(R.drawable.ic_image_placeholder)
                        selectedBannerUri = null
                    }
                    .addOnFailureListener {
                        Toast.makeText(this, "Failed to add banner", Toast.LENGTH_SHORT).show()
                    }
            }
            .addOnFailureListener {
                Toast.makeText(this, "Failed to add banner", Toast.LENGTH_SHORT).show()
            }
    }

    private fun handleMaterialAction(material: Material, action: String) {
        // Materials without an id are ignored, as are action strings other than "disable" and
        // "enable".
        material.id?.let {
            when (action) {
                "disable" -> {
                    toggleMaterialAvailability(material, false)
                }
                "enable" -> {
                    toggleMaterialAvailability(material, true)
                }
            }
        }
    }

    private fun toggleMaterialAvailability(material: Material, newAvailability: Boolean) {
        // One word fills the title, message and button. For example, false with a material named
        // "Paper" gives "Disable Material" and "Are you sure you want to Disable Paper?".
        val action = if (newAvailability) "Enable" else "Disable"

        AlertDialog.Builder(this)
            .setTitle("$action Material")
            .setMessage("Are you sure you want to $action ${material.name}?")
            .setPositiveButton(action) { _, _ ->
                // The ViewModel handles the Firestore write operation
                viewModel.toggleMaterialAvailability(material.id!!, newAvailability)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun setupPickupsTabFromFirestore() {
        val recyclerView = findViewById<RecyclerView>(R.id.pickup_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val statusFilter = findViewById<Spinner>(R.id.pickup_status_filter)
        // Each entry except "All" is compared exactly with Pickup.status in filterPickups, so
        // spelling and case must match the stored values.
        val statusOptions = arrayOf("All", "Pending", "Accepted", "Completed", "Declined", "Cancelled")
        val statusAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, statusOptions)
        statusFilter.adapter = statusAdapter

        // Register Runner button
        val registerRunnerBtn = findViewById<Button>(R.id.register_runner_btn)
        registerRunnerBtn.setOnClickListener {
            val intent = Intent(this, RegisterRunnerActivity::class.java)
            startActivity(intent)
        }

        // Listen to pickups in real time
        pickupsListener = firestore.collection("pickups")
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .addSnapshotListener { querySnapshot, error ->
                if (error != null) return@addSnapshotListener
                val pickups = querySnapshot?.toObjects(Pickup::class.java) ?: emptyList()
                // Unassigned pickups are dropped and repeats removed. For example, runner ids r1,
                // null, "", r1, r2 give [r1, r2].
                val runnerIds = pickups.mapNotNull { it.runnerId }.filter { it.isNotBlank() }.distinct()
                if (runnerIds.isNotEmpty()) {
                    // Guarded by isNotEmpty above because whereIn rejects an empty list; it also
                    // takes at most 30 ids, so the ids are asked for 30 at a time.
                    Tasks.whenAllSuccess<QuerySnapshot>(runnerIds.chunked(30).map {
                        firestore.collection("runners").whereIn(FieldPath.documentId(), it).get()
                    })
                        .addOnSuccessListener { runnerSnapshots ->
                            val runners = runnerSnapshots.flatMap { it.toObjects(Runner::class.java) }
                            // Runners are keyed by their id field. If two runners share an id, the
                            // last one wins.
                            val runnerMap = runners.associateBy { it.id }
                            // The Pickup objects are changed in place, and a pickup whose runner
                            // was not found keeps its existing name and phone.
                            pickups.forEach { pickup ->
                                if (!pickup.runnerId.isNullOrBlank()) {
                                    val runner = runnerMap[pickup.runnerId]
                                    if (runner != null) {
                                        pickup.runnerName = runner.name
                                        pickup.runnerPhone = runner.phone
                                    }
                                }
                            }
                            // Stored only after the runner details are filled in, so the filtered
                            // list shows them.
                            originalPickups = pickups
                            // Initial display based on selected filter
                            if (statusFilter.selectedItem != null) {
                                // The current spinner choice is applied again, so a fresh snapshot
                                // does not reset the filter.
                                filterPickups(statusFilter.selectedItem.toString())
                            }
                        }
                        .addOnFailureListener {
                            // On failure the pickups are still shown, just without runner name and
                            // phone.
                            originalPickups = pickups
                            // Still try to filter even if runner data fails
                            if (statusFilter.selectedItem != null) {
                                filterPickups(statusFilter.selectedItem.toString())
                            }
                        }
                } else {
                    originalPickups = pickups
                    // Initial display based on selected filter
                    if (statusFilter.selectedItem != null) {
                        filterPickups(statusFilter.selectedItem.toString())
                    }
                }
            }

        // Trigger filtering when the spinner selection changes
        statusFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = statusOptions[position]
                filterPickups(selected)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun filterPickups(status: String) {
        // For example, "Pending" keeps only pickups whose status is exactly "Pending", while "All"
        // keeps the whole list.
        val filtered = if (status == "All") originalPickups else originalPickups.filter { it.status == status }
        val recyclerView = findViewById<RecyclerView>(R.id.pickup_recycler_view)
        // A new adapter is built on every filter, with the "admin" role and updatePickupStatus as
        // the action callback.
        recyclerView.adapter = PickupAdapter(filtered, "admin", ::updatePickupStatus)
    }

    // Callback for pickup actions from adapter
    fun updatePickupStatus(pickupId: String, newStatus: String) {
        // Only the status field changes, and the pickups snapshot listener then refreshes the
        // list.
        firestore.collection("pickups").document(pickupId)
            .update("status", newStatus)
            .addOnSuccessListener {
                // Send a local notification for Accepted or Declined
                if (newStatus == "Accepted" || newStatus == "Declined") {
                    // The document is read again after the update to get its material for the
                    // message. A failed read shows no notification.
                    firestore.collection("pickups").document(pickupId).get()
                        .addOnSuccessListener { doc ->
                            val pickup = doc.toObject(Pickup::class.java)
                            if (pickup != null) {
                                // For example, "Accepted" gives the title "Pickup accepted" and a
                                // message ending "has been Accepted.".
                                val title = "Pickup ${newStatus.lowercase()}"
                                val message = "Your pickup for ${pickup.material} has been $newStatus."
                                NotificationUtils.showNotification(this, title, message)
                            }
                        }
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick is ignored, so any earlier selection and its preview stay.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_PICK_BANNER_IMAGE -> {
                    // A result without a data URI leaves the selection unchanged.
                    data?.data?.let { uri ->
                        selectedBannerUri = uri
                        bannerPreviewImageView.setImageURI(uri)
                    }
                }
            }
        }
    }
}
