// Stand-in for Google Maps' CameraUpdateFactory: makes the CameraUpdates GoogleMap.moveCamera takes.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

object CameraUpdateFactory {
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng, null)

    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
