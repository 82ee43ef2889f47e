/*
 * Shows one pickup stored in Firestore and lets an admin either assign a runner to it or decline
 * it. onCreate reads the pickup id from the intent, wires the views and buttons, then calls
 * loadPickupDetails. When that load succeeds it stores the result in the shared pickup field,
 * fills the views, looks up the seller and any assigned runner, asks for the map and decides
 * whether the action buttons show. Every status write ends by calling loadPickupDetails again, so
 * the screen redraws from the stored document. All Firestore calls are asynchronous, so pickup
 * stays null until the first load succeeds.
 */
package com.example.scrappy

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.scrappy.models.Pickup
import com.example.scrappy.models.Runner
import com.example.scrappy.models.User
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

class PickupDetailsActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var firestore: FirebaseFirestore
    /**
     * Null until a load succeeds and replaced on every reload. showRunnerSelectionDialog,
     * checkUserRoleAndStatus and onMapReady read this field instead of taking the pickup as an
     * argument.
     */
    private var pickup: Pickup? = null
    /**
     * Assigned only in onMapReady, so it cannot be read before the map callback has run.
     */
    private lateinit var map: GoogleMap
    /**
     * Assigned in onCreate only after the extra is found, and before any click listener that reads
     * it is attached.
     */
    private lateinit var pickupId: String
    private lateinit var acceptFab: FloatingActionButton
    private lateinit var declineFab: FloatingActionButton
    private lateinit var runnerNameTextView: TextView
    private lateinit var runnerPhoneTextView: TextView
    private lateinit var runnerShopTextView: TextView
    private lateinit var runnerPickupCountTextView: TextView
    private lateinit var runnerDetailsHeading: TextView
    private lateinit var runnerInfoLayout: LinearLayout
    private lateinit var runnerProfileImageView: CircleImageView
    private val TAG = "PickupDetailsActivity"

    companion object {
        /**
         * Intent extra key under which a caller passes the pickup's Firestore document id.
         */
        const val EXTRA_PICKUP_ID = "extra_pickup_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pickup_details)

        firestore = FirebaseFirestore.getInstance()
        acceptFab = findViewById(R.id.accept_fab)
        declineFab = findViewById(R.id.decline_fab)
        runnerNameTextView = findViewById(R.id.runner_name)
        runnerPhoneTextView = findViewById(R.id.runner_phone)
        runnerShopTextView = findViewById(R.id.runner_shop)
        runnerPickupCountTextView = findViewById(R.id.runner_pickup_count)
        runnerDetailsHeading = findViewById(R.id.runner_details_heading)
        runnerInfoLayout = findViewById(R.id.runner_info_layout)
        runnerProfileImageView = findViewById(R.id.runner_profile_image)

        val id = intent.getStringExtra(EXTRA_PICKUP_ID)
        // Without an id nothing can be loaded, so the screen closes. The return skips the rest of
        // onCreate, leaving pickupId unset and no listeners attached.
        if (id == null) {
            Toast.makeText(this, "Pickup ID not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        pickupId = id

        acceptFab.setOnClickListener {
            showRunnerSelectionDialog()
        }

        declineFab.setOnClickListener {
            // Declining also writes runnerId, because updatePickupStatus always sets that field;
            // here it is set to null.
            updatePickupStatus(pickupId, "Declined", null)
        }

        // Whether the accept and decline buttons show is decided later, in checkUserRoleAndStatus,
        // once this load completes.
        loadPickupDetails(pickupId)
    }

    /**
     * Runs two chained reads: first all runners, then all Accepted pickups to count each runner's
     * current load. The selection dialog opens only if both reads succeed. An empty runner list
     * ends with a toast before the second query is made.
     */
    private fun showRunnerSelectionDialog() {
        firestore.collection("runners").get().addOnSuccessListener { runnerSnapshot ->
            val runners = runnerSnapshot.documents.mapNotNull { it.toObject(Runner::class.java) }
            if (runners.isEmpty()) {
                Toast.makeText(this, "No runners available.", Toast.LENGTH_SHORT).show()
                return@addOnSuccessListener
            }

            // Until the pickup has loaded, or when a coordinate is empty or not a number, the
            // reference point is 0,0. Runners are then ordered by distance from that point.
            val pickupLocation = Location("").apply {
                latitude = pickup?.latitude?.toDoubleOrNull() ?: 0.0
                longitude = pickup?.longitude?.toDoubleOrNull() ?: 0.0
            }

            firestore.collection("pickups")
                .whereEqualTo("status", "Accepted")
                .get()
                .addOnSuccessListener { pickupSnapshot ->
                    val pickupCounts = pickupSnapshot.documents.groupingBy { it.getString("runnerId") }.eachCount()

                    // Runners that have no Accepted pickup get 0. The count is written onto the
                    // same Runner objects that are handed to the adapter.
                    runners.forEach { runner ->
                        runner.pickupCount = pickupCounts[runner.id] ?: 0
                    }

                    // distanceTo returns metres, so the nearest runner comes first. sortedBy is
                    // stable, so runners at equal distance keep their query order. That includes
                    // all runners with no coordinates, since each one falls back to 0,0.
                    val sortedRunners = runners.sortedBy { runner ->
                        val runnerLocation = Location("").apply {
                            latitude = runner.latitude ?: 0.0
                            longitude = runner.longitude ?: 0.0
                        }
                        pickupLocation.distanceTo(runnerLocation)
                    }

                    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_runner, null)
                    val recyclerView = dialogView.findViewById<RecyclerView>(R.id.runners_recycler_view)
                    recyclerView.layoutManager = LinearLayoutManager(this)

                    // The adapter receives the same reference point used for sorting. Tapping a
                    // runner only opens a confirmation dialog; nothing is written until Assign is
                    // pressed.
                    val runnerAdapter = RunnerAdapter(sortedRunners, pickupLocation) { selectedRunner ->
                        AlertDialog.Builder(this)
                            .setTitle("Confirm Runner")
                            .setMessage("Assign ${selectedRunner.name ?: "N/A"} to this pickup?")
                            .setPositiveButton("Assign") { dialog, _ ->
                                updatePickupStatus(pickupId, "Accepted", selectedRunner.id)
                                // This closes only the confirmation dialog. The runner list dialog
                                // built below is a separate dialog and is not dismissed here.
                                dialog.dismiss()
                            }
                            .setNegativeButton("Cancel", null)
                            .show()
                    }
                    recyclerView.adapter = runnerAdapter

                    // The list dialog has no positive button; a choice is made only through the
                    // adapter's callback.
                    AlertDialog.Builder(this)
                        .setView(dialogView)
                        .setNegativeButton("Cancel", null)
                        .show()
                }.addOnFailureListener { e ->
                    Toast.makeText(this, "Error fetching pickup counts: ${e.message}", Toast.LENGTH_SHORT).show()
                }
        }.addOnFailureListener { e ->
            Toast.makeText(this, "Error fetching runners: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called once from onCreate and again after each successful status update, which repopulates
     * every section.
     */
    private fun loadPickupDetails(pickupId: String) {
        firestore.collection("pickups").document(pickupId).get()
            .addOnSuccessListener { document ->
                pickup = document.toObject(Pickup::class.java)
                if (pickup != null) {
                    populatePickupViews()
                    // The !! is needed because pickup is a mutable property, which Kotlin cannot
                    // smart-cast; it was checked for null just above.
                    loadSellerDetails(pickup!!.userId)
                    // Runner details are requested only when the pickup has a runnerId.
                    pickup!!.runnerId?.let { loadRunnerDetails(it) }
                    // This runs after pickup is set, so onMapReady can read its coordinates.
                    setupMap()
                    checkUserRoleAndStatus()
                } else {
                    Toast.makeText(this, "Pickup details not found", Toast.LENGTH_SHORT).show()
                }
            }.addOnFailureListener {
                Toast.makeText(this, "Failed to load pickup details", Toast.LENGTH_SHORT).show()
            }
    }

    private fun checkUserRoleAndStatus() {
        // With no signed-in user the method returns at once, and the buttons keep whatever
        // visibility they already had.
        val currentUser = FirebaseAuth.getInstance().currentUser ?: return
        firestore.collection("users").document(currentUser.uid).get()
            .addOnSuccessListener { userDoc ->
                val isAdmin = userDoc.getString("role") == "admin"
                // Both conditions must hold: the user has the admin role and the pickup is
                // Pending. After an accept or decline the reload sees the new status and hides
                // both buttons.
                if (isAdmin && pickup?.status == "Pending") {
                    acceptFab.visibility = View.VISIBLE
                    declineFab.visibility = View.VISIBLE
                } else {
                    acceptFab.visibility = View.GONE
                    declineFab.visibility = View.GONE
                }
            }
    }

    /**
     * Firestore's update changes only the listed fields and fails if the document does not exist.
     * A null runnerId is stored as a null field value.
     */
    private fun updatePickupStatus(pickupId: String, newStatus: String, runnerId: String?) {
        val updates = mutableMapOf<String, Any?>()
        updates["status"] = newStatus
        updates["runnerId"] = runnerId
        firestore.collection("pickups").document(pickupId)
            .update(updates)
            .addOnSuccessListener {
                Toast.makeText(this, "Pickup status updated to $newStatus", Toast.LENGTH_SHORT).show()
                loadPickupDetails(pickupId) // Reload details to reflect changes
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, "Error updating status: ${e.message}", Toast.LENGTH_SHORT).show()
            }
    }

    private fun loadSellerDetails(userId: String) {
        (findViewById<View>(R.id.seller_profile_image).parent as View).setOnClickListener {
            startActivity(Intent(this, SellerDetailsActivity::class.java).putExtra(SellerDetailsActivity.EXTRA_SELLER_ID, userId))
        }
        firestore.collection("users").document(userId).get()
            .addOnSuccessListener { document ->
                val user = document.toObject(User::class.java)
                if (user != null) {
                    findViewById<TextView>(R.id.seller_name).text = user.name
                    findViewById<TextView>(R.id.seller_username).text = "@${user.username}"
                    findViewById<TextView>(R.id.seller_email).text = user.email

                    val sellerPhoneTextView = findViewById<TextView>(R.id.seller_phone)
                    // An empty phone string shows a placeholder instead of a blank line.
                    val sellerPhone = if (user.phone.isNotEmpty()) user.phone else "Phone: Not Provided"
                    sellerPhoneTextView.text = sellerPhone

                    val profileImageView = findViewById<CircleImageView>(R.id.seller_profile_image)
                    // With an empty URL the image view keeps whatever the layout gives it.
                    if (user.profileImageUrl.isNotEmpty()) {
                        Picasso.get().load(user.profileImageUrl).into(profileImageView)
                    }

                    val callButton = findViewById<ImageButton>(R.id.call_button)
                    // The call button gets a listener in both branches: it either dials or
                    // explains why it can't.
                    if (user.phone.isNotEmpty()) {
                        callButton.setOnClickListener {
                            // ACTION_DIAL only opens the dialer with the number filled in. It does
                            // not place the call, so no call permission is needed.
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${user.phone}"))
                            startActivity(intent)
                        }
                    } else {
                        callButton.setOnClickListener {
                            Toast.makeText(this, "Phone number not available", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
    }

    private fun loadRunnerDetails(runnerId: String) {
        firestore.collection("runners").document(runnerId).get()
            .addOnSuccessListener { document ->
                val runner = document.toObject(Runner::class.java)
                if (runner != null) {
                    // This count covers every pickup with this runnerId, whatever its status. The
                    // selection dialog counts only Accepted pickups, so the two numbers can
                    // differ.
                    firestore.collection("pickups")
                        .whereEqualTo("runnerId", runnerId)
                        .get()
                        .addOnSuccessListener { pickupSnapshot ->
                            runner.pickupCount = pickupSnapshot.size()

                            // The runner section is made visible only after both the runner read
                            // and the count query succeed.
                            runnerDetailsHeading.visibility = View.VISIBLE
                            runnerInfoLayout.visibility = View.VISIBLE

                            if (!runner.profileImageUrl.isNullOrBlank()) {
                                Picasso.get().load(runner.profileImageUrl).into(runnerProfileImageView)
                            }
                            runnerNameTextView.text = "Name: ${runner.name ?: "N/A"}"
                            runnerPhoneTextView.text = "Phone: ${runner.phone ?: "N/A"}"
                            runnerShopTextView.text = "Shop: ${runner.shopAddress ?: "N/A"}"
                            runnerPickupCountTextView.text = "Total Pickups: ${runner.pickupCount}"

                            // A blank or null phone leaves the text view without a dial listener.
                            if (!runner.phone.isNullOrBlank()) {
                                runnerPhoneTextView.setOnClickListener {
                                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${runner.phone}"))
                                    startActivity(intent)
                                }
                            }
                        }
                        .addOnFailureListener { e ->
                            Log.e(TAG, "Error getting pickup count for runner", e)
                        }
                }
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "Error loading runner details", e)
            }
    }

    private fun populatePickupViews() {
        pickup?.let {
            findViewById<TextView>(R.id.pickup_material).text = "Material: ${it.material}"
            findViewById<TextView>(R.id.pickup_weight).text = "Weight: ${it.weight} kg"
            findViewById<TextView>(R.id.pickup_date).text = "Date: ${it.dateTime}"
            findViewById<TextView>(R.id.pickup_address).text = "Address: ${it.address}"

            val statusTextView = findViewById<TextView>(R.id.pickup_status)
            statusTextView.text = "Status: ${it.status}"
            // Cancelled and Declined share a colour; any other status, including null, falls to
            // the else branch.
            when (it.status) {
                "Pending" -> statusTextView.setTextColor(Color.parseColor("#f39c12")) // Orange
                "Accepted" -> statusTextView.setTextColor(Color.parseColor("#3498db")) // Blue
                "Completed" -> statusTextView.setTextColor(Color.parseColor("#2ecc71")) // Green
                "Cancelled" -> statusTextView.setTextColor(Color.parseColor("#e74c3c")) // Red
                "Declined" -> statusTextView.setTextColor(Color.parseColor("#e74c3c")) // Red
                else -> statusTextView.setTextColor(Color.parseColor("#7f8c8d")) // Gray
            }

            // Set up images RecyclerView
            val pickupImagesRecyclerView = findViewById<RecyclerView>(R.id.pickup_images_recycler_view)
            if (it.photoUrls.isNotEmpty()) {
                pickupImagesRecyclerView.visibility = View.VISIBLE
                pickupImagesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                // Convert List<String> to MutableList<Uri>
                val uriList = it.photoUrls.map { url -> Uri.parse(url) }.toMutableList()
                pickupImagesRecyclerView.adapter = ImageAdapter(uriList) { photoUri ->
                    val intent = Intent(this, FullScreenImageActivity::class.java)
                    // The full-screen viewer receives the image as a URL string under this extra
                    // key.
                    intent.putExtra("extra_image_url", photoUri.toString())
                    startActivity(intent)
                }
            } else {
                pickupImagesRecyclerView.visibility = View.GONE
            }
        }
    }

    private fun setupMap() {
        // The layout must contain a SupportMapFragment with id map; otherwise this cast throws.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        pickup?.let {
            // A marker is added only when both coordinate strings are non-empty. The camera then
            // centres on the marker at zoom level 15.
            if (it.latitude.isNotEmpty() && it.longitude.isNotEmpty()) {
                val location = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                map.addMarker(MarkerOptions().position(location).title("Pickup Location"))
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
            }
        }
    }
}
