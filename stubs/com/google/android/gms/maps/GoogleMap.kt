// Stand-in for Google Maps' GoogleMap: keeps its markers, camera position and click listeners; draws
// nothing. Taps have no screen here, so clickMarker(marker) and clickMap(latLng) deliver them to the
// listeners (for tests), returning what the listener returns.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap {

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    val markers = mutableListOf<Marker>()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set
    private var markerClickListener: OnMarkerClickListener? = null
    private var mapClickListener: OnMapClickListener? = null

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.position!!, options.title, options.snippet, options.icon)
        markers.add(marker)
        return marker
    }

    fun clear() = markers.clear()

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom ?: cameraPosition.zoom)
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun clickMarker(marker: Marker): Boolean = markerClickListener?.onMarkerClick(marker) ?: false

    fun clickMap(latLng: LatLng) {
        mapClickListener?.onMapClick(latLng)
    }
}
