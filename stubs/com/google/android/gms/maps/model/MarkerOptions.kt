// Stand-in for Google Maps' MarkerOptions: the builder GoogleMap.addMarker reads.
package com.google.android.gms.maps.model

/**
 * Only four settings here; the real MarkerOptions has many more.
 */
class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String?) = apply { this.title = title }

    fun snippet(snippet: String?) = apply { this.snippet = snippet }

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}
