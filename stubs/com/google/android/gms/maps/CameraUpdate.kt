// Stand-in for Google Maps' CameraUpdate: the target (and zoom, null to keep the current one) that
// GoogleMap.moveCamera moves to.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class CameraUpdate(val target: LatLng, val zoom: Float?)
