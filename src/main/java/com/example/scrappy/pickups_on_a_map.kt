/*
 * Shows every pickup as a colored map marker and lets a tap advance its status. Once the map is
 * ready, a Firestore snapshot listener on the whole pickups collection replaces allPickups and
 * redraws all markers on each change. Each marker carries its pickup id as its tag. A tap finds
 * that pickup in allPickups, offers the next status in a dialog and writes it back to Firestore,
 * which fires the listener again and recolors the marker.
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

class pickups_on_a_map : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    private lateinit var firestore: FirebaseFirestore
    private lateinit var map: GoogleMap
    /**
     * Maps each pickup id to its current marker and is rebuilt from scratch on every redraw.
     */
    private val markers = mutableMapOf<String, Marker>()
    /**
     * Holds the latest snapshot of all pickups; the tap dialog reads from it, so it reflects the
     * last listener update.
     */
    private var allPickups = listOf<Pickup>()
    private var pickupsListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)

        firestore = FirebaseFirestore.getInstance()

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * The listener is registered here rather than in onCreate because updateMapMarkers needs map,
     * which is lateinit and only set once this callback runs.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        map.setOnMarkerClickListener(this)

        // Default camera position over Dhaka
        val dhaka = LatLng(23.7, 90.4)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(dhaka, 12f))

        // Listen for pickup changes from Firestore until the activity is destroyed
        pickupsListener = firestore.collection("pickups")
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    Toast.makeText(this, "Error loading pickups: ${e.message}", Toast.LENGTH_SHORT).show()
                    return@addSnapshotListener
                }
                allPickups = snapshots?.toObjects(Pickup::class.java) ?: emptyList()
                updateMapMarkers()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        pickupsListener?.remove()
    }

    private fun updateMapMarkers() {
        // Every snapshot clears all markers and adds them again, so removed pickups disappear and
        // changed statuses get new colors without tracking each marker.
        map.clear()
        markers.clear()

        allPickups.forEach { pickup ->
            val lat = pickup.latitude.toDoubleOrNull()
            val lng = pickup.longitude.toDoubleOrNull()
            if (lat != null && lng != null) {
                val position = LatLng(lat, lng)
                
                // Different color based on status
                val markerColor = when (pickup.status) {
                    "Pending" -> BitmapDescriptorFactory.HUE_BLUE
                    "Accepted" -> BitmapDescriptorFactory.HUE_YELLOW
                    "Completed" -> BitmapDescriptorFactory.HUE_GREEN
                    else -> BitmapDescriptorFactory.HUE_RED
                }

                val marker = map.addMarker(
                    MarkerOptions()
                        .position(position)
                        .title("Pickup: ${pickup.weight} kg")
                        .snippet("Status: ${pickup.status}")
                        .icon(BitmapDescriptorFactory.defaultMarker(markerColor))
                )
                // The tag links the marker back to its pickup for onMarkerClick.
                marker?.tag = pickup.id
                marker?.let { markers[pickup.id] = it }
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val pickupId = marker.tag as? String
        if (pickupId != null) {
            showStatusUpdateDialog(pickupId)
        }
        // Returning true consumes the tap, so the map does not center on the marker or open its
        // info window.
        return true
    }

    private fun showStatusUpdateDialog(pickupId: String) {
        // If the pickup is no longer in the latest snapshot, no dialog is shown.
        val pickup = allPickups.find { it.id == pickupId } ?: return
        
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle("Update Pickup Status")
        
        val message = "Pickup: ${pickup.weight} kg\nAddress: ${pickup.address}\nCurrent Status: ${pickup.status}"
        dialogBuilder.setMessage(message)

        // Determine next status
        val nextStatus = when (pickup.status) {
            "Pending" -> "Accepted"
            "Accepted" -> "Completed"
            else -> null
        }

        // Only Pending and Accepted can advance. Completed or any other status gets a plain OK
        // button that only closes the dialog.
        if (nextStatus != null) {
            dialogBuilder.setPositiveButton("Mark as $nextStatus") { _, _ ->
                updatePickupStatusInFirestore(pickupId, nextStatus)
            }
        } else {
            dialogBuilder.setPositiveButton("OK", null)
        }

        dialogBuilder.setNegativeButton("Cancel", null)
        dialogBuilder.show()
    }

    private fun updatePickupStatusInFirestore(pickupId: String, newStatus: String) {
        // Only the status field changes here; the local list and markers update when the snapshot
        // listener delivers the changed document.
        firestore.collection("pickups").document(pickupId)
            .update("status", newStatus)
            .addOnSuccessListener {
                Toast.makeText(this, "Pickup status updated to $newStatus", Toast.LENGTH_SHORT).show()
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, "Failed to update status: ${e.message}", Toast.LENGTH_SHORT).show()
            }
    }
}
