// Stand-in for Google Maps' CameraPosition: where a GoogleMap's camera points and its zoom.
package com.google.android.gms.maps.model

data class CameraPosition(val target: LatLng, val zoom: Float)
