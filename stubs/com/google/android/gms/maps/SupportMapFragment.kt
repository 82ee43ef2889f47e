// Stand-in for Google Maps' SupportMapFragment (Play services is on no machine here): a Fragment
// with an empty FrameLayout that hands its one GoogleMap to getMapAsync's callbacks once its view exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private val map = GoogleMap()
    private val pendingCallbacks = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingCallbacks.forEach { it.onMapReady(map) }
        pendingCallbacks.clear()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (view != null) callback.onMapReady(map) else pendingCallbacks.add(callback)
    }
}
