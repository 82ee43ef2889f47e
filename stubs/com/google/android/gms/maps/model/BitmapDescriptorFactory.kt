// Stand-in for Google Maps' BitmapDescriptorFactory: Google's marker hues (degrees) and default markers.
package com.google.android.gms.maps.model

object BitmapDescriptorFactory {
    const val HUE_RED = 0f
    const val HUE_ORANGE = 30f
    const val HUE_YELLOW = 60f
    const val HUE_GREEN = 120f
    const val HUE_CYAN = 180f
    const val HUE_AZURE = 210f
    const val HUE_BLUE = 240f
    const val HUE_VIOLET = 270f
    const val HUE_MAGENTA = 300f
    const val HUE_ROSE = 330f

    fun defaultMarker(hue: Float) = BitmapDescriptor(hue)
}
