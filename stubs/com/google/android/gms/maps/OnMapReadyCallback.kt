// Stand-in for Google Maps' OnMapReadyCallback: called by SupportMapFragment.getMapAsync with its map.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
