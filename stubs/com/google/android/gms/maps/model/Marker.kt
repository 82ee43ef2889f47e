// Stand-in for Google Maps' Marker: a marker GoogleMap.addMarker made, with its settable fields and tag.
package com.google.android.gms.maps.model

class Marker(var position: LatLng, var title: String?, var snippet: String?, val icon: BitmapDescriptor?) {
    var tag: Any? = null
}
