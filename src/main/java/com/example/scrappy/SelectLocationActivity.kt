/*
 * Lets the user choose a location on a Google Map, either by tapping it or from the device's last
 * known position, and returns it to the caller. selectLocation is the single path both take: it
 * stores the LatLng, draws one marker, looks up an address line with the coordinates as fallback,
 * and shows a preview card. Confirm returns latitude, longitude and address with RESULT_OK, and
 * refuses with a toast while nothing is chosen. The current-location button asks for fine location
 * permission first and continues in onRequestPermissionsResult once it is granted.
 */
package com.example.scrappy

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.scrappy.databinding.ActivitySelectLocationBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import java.util.Locale

/**
 * Lets the user pick a point on the map or the current location, and returns it as "latitude",
 * "longitude" and "address" extras.
 */
class SelectLocationActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivitySelectLocationBinding
    /**
     * Assigned in onMapReady; useCurrentLocation and selectLocation both draw on it, so they rely
     * on the map being ready first.
     */
    private lateinit var map: GoogleMap
    /**
     * Null until the first selection; the confirm button checks it.
     */
    private var selectedLatLng: LatLng? = null
    /**
     * Holds the address line, or the "lat, lng" text when no address is found.
     */
    private var selectedAddress: String = ""

    companion object {
        /**
         * The request code that onRequestPermissionsResult matches to tell this request's result
         * apart from others.
         */
        private const val REQUEST_LOCATION_PERMISSION = 103
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady is called back later, once the map is ready, not during this call.
        mapFragment.getMapAsync(this)

        binding.currentLocationFab.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION_PERMISSION)
            } else {
                useCurrentLocation()
            }
        }

        binding.confirmLocationButton.setOnClickListener {
            val latLng = selectedLatLng
            if (latLng == null) {
                Toast.makeText(this, getString(R.string.no_location_selected), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val resultIntent = Intent()
            resultIntent.putExtra("latitude", latLng.latitude)
            resultIntent.putExtra("longitude", latLng.longitude)
            resultIntent.putExtra("address", selectedAddress)
            setResult(RESULT_OK, resultIntent)
            // The coordinates go as Double extras and the address as a String.
            finish()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Default position centered on Dhaka
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(23.7, 90.4), 12f))
        // Each tap replaces the previous choice.
        map.setOnMapClickListener { latLng -> selectLocation(latLng) }
    }

    private fun useCurrentLocation() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is tried first, then network; both return a cached fix, and no new fix is requested.
        val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (location == null) {
            Toast.makeText(this, "Current location not available", Toast.LENGTH_SHORT).show()
            return
        }
        val latLng = LatLng(location.latitude, location.longitude)
        // Zoom 15 is closer than the 12 of the default view, so the chosen point is shown up
        // close.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        selectLocation(latLng)
    }

    private fun selectLocation(latLng: LatLng) {
        selectedLatLng = latLng
        // clear removes every marker, so only the newest choice stays marked.
        map.clear()
        map.addMarker(MarkerOptions().position(latLng).title("Selected Location"))

        // Falls back to the coordinates when the geocoder finds nothing or fails.
        selectedAddress = "${latLng.latitude}, ${latLng.longitude}"
        try {
            // The Geocoder is asked for one result on this thread; a null or empty answer keeps
            // the coordinate text.
            val addresses = Geocoder(this, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1)
            addresses?.firstOrNull()?.getAddressLine(0)?.let { selectedAddress = it }
        } catch (e: IOException) { e.printStackTrace() }

        binding.selectedLocationPreviewText.text = selectedAddress
        binding.locationPreviewCard.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied request, or a cancelled one with empty grantResults, does nothing here; the
        // user can tap the button again.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            useCurrentLocation()
        }
    }
}
