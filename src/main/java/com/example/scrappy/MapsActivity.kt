/*
 * Shows pickups from the Firestore "pickups" collection as colored map markers and lets the user
 * advance a pickup's status by tapping its marker. onCreate requests the map asynchronously, and
 * onMapReady then places the camera and attaches a snapshot listener. Each data change refreshes
 * the shared allPickups cache and redraws every marker. A marker click looks up its pickup in that
 * cache, offers the next status in a dialog and writes it back, after which the listener redraws
 * the markers.
 */
package com.example.scrappy

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.scrappy.models.Pickup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class MapsActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Assigned only in onMapReady; every other use runs from the listener or click handler
     * registered there, so it is set by then.
     */
    private lateinit var map: GoogleMap
    private lateinit var firestore: FirebaseFirestore
    private val markers = mutableMapOf<String, Marker>() // Map to track markers by pickup ID
    private var allPickups = listOf<Pickup>() // Cache for pickup data
    /**
     * Kept so onDestroy can stop updates; it stays null if the map never became ready.
     */
    private var pickupsListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        firestore = FirebaseFirestore.getInstance()

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.setOnMarkerClickListener(this)

        // Default position centered on Dhaka
        val dhaka = LatLng(23.7, 90.4)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(dhaka, 12f))

        // Listen for real-time changes to the pickups collection until the activity is destroyed
        pickupsListener = firestore.collection("pickups")
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    // On a listener error the cache and the markers keep their previous contents.
                    Toast.makeText(this, "Error loading pickups: ${e.message}", Toast.LENGTH_SHORT).show()
                    return@addSnapshotListener
                }

                // Update the cache of all pickups
                allPickups = snapshots?.toObjects(Pickup::class.java) ?: emptyList()

                // Update the markers on the map based on the new data
                updateMapMarkers()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the registration stops snapshot callbacks from reaching a destroyed activity
        // and its map.
        pickupsListener?.remove()
    }

    /**
     * Rebuilds all markers on every snapshot instead of diffing, so a deleted or changed pickup
     * never leaves a stale marker.
     */
    private fun updateMapMarkers() {
        map.clear() // Clear all markers to avoid duplicates
        markers.clear()

        for (pickup in allPickups) {
            // Coordinates are stored as strings; a pickup whose latitude or longitude does not
            // parse, such as "23.7N", gets no marker.
            val lat = pickup.latitude.toDoubleOrNull()
            val lng = pickup.longitude.toDoubleOrNull()

            if (lat != null && lng != null) {
                val location = LatLng(lat, lng)
                // Only exact matches get blue, yellow or green; any other value, including a
                // different case such as "pending", falls back to red.
                val iconColor = when (pickup.status) {
                    "Pending" -> BitmapDescriptorFactory.HUE_BLUE
                    "Accepted" -> BitmapDescriptorFactory.HUE_YELLOW
                    "Completed" -> BitmapDescriptorFactory.HUE_GREEN
                    else -> BitmapDescriptorFactory.HUE_RED
                }

                val marker = map.addMarker(
                    MarkerOptions()
                        .position(location)
                        .title("Pickup: ${pickup.weight} kg")
                        .snippet("Status: ${pickup.status}")
                        .icon(BitmapDescriptorFactory.defaultMarker(iconColor))
                )
                marker?.tag = pickup.id // Associate the pickup ID with the marker
                // markers is rebuilt in step with the map and keyed by pickup id; if addMarker
                // returns null the pickup is left out.
                marker?.let { markers[pickup.id] = it }
            }
        }
    }

    /**
     * Returning true for every click suppresses the map's default info window and camera move, so
     * the title and snippet are not shown on tap.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // A marker without a String tag still consumes the click but opens no dialog.
        val pickupId = marker.tag as? String ?: return true

        // Show a dialog to update the status
        showStatusUpdateDialog(pickupId)

        return true // Return true to indicate we've handled the click
    }

    private fun showStatusUpdateDialog(pickupId: String) {
        // Reads the cached snapshot rather than Firestore; if the pickup has vanished since its
        // marker was drawn, no dialog appears.
        val pickup = allPickups.find { it.id == pickupId } ?: return

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Update Pickup Status")
        builder.setMessage("Pickup: ${pickup.weight} kg\nAddress: ${pickup.address}\nCurrent Status: ${pickup.status}")

        // Only forward steps are offered, Pending to Accepted and Accepted to Completed; any other
        // status gets an OK button that changes nothing.
        when (pickup.status) {
            "Pending" -> {
                builder.setPositiveButton("Mark as Accepted") { _, _ ->
                    updatePickupStatusInFirestore(pickupId, "Accepted")
                }
            }
            "Accepted" -> {
                builder.setPositiveButton("Mark as Completed") { _, _ ->
                    updatePickupStatusInFirestore(pickupId, "Completed")
                }
            }
            else -> {
                builder.setPositiveButton("OK", null)
            }
        }
        builder.setNegativeButton("Cancel", null)
        builder.show()
    }

    private fun updatePickupStatusInFirestore(pickupId: String, newStatus: String) {
        // Writes only the status field; the snapshot listener then delivers the change and redraws
        // the markers.
        firestore.collection("pickups").document(pickupId)
            .update("status", newStatus)
            .addOnSuccessListener {
                Toast.makeText(this, "Pickup status updated to $newStatus", Toast.LENGTH_SHORT).show()
                // No need to manually refresh markers, as the snapshot listener will do it automatically.

                // If the status is "Accepted" or "Declined", show a local notification
                if (newStatus == "Accepted" || newStatus == "Declined") {
                    // The document is read again to get its material for the notification; if the
                    // read fails or the document does not map to a Pickup, no notification is
                    // shown.
                    val docRef = firestore.collection("pickups").document(pickupId)
                    docRef.get().addOnSuccessListener {
                        val pickup = it.toObject(Pickup::class.java)
                        if (pickup != null) {
                            // For example, newStatus "Accepted" gives the title "Pickup accepted"
                            // and a message ending "has been Accepted."
                            val title = "Pickup ${newStatus.lowercase()}"
                            val message = "Your pickup for ${pickup.material} has been $newStatus."
                            NotificationUtils.showNotification(this, title, message)
                        }
                    }
                }
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, "Failed to update status: ${e.message}", Toast.LENGTH_SHORT).show()
            }
    }
}
