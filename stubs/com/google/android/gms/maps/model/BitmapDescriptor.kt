// Stand-in for Google Maps' BitmapDescriptor: a default marker icon of the given hue.
package com.google.android.gms.maps.model

class BitmapDescriptor(val hue: Float)
