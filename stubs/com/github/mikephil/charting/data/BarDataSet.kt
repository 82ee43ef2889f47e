// Stand-in for MPAndroidChart's BarDataSet: labelled entries drawn in one color (MPAndroidChart's default light blue).
package com.github.mikephil.charting.data

import android.graphics.Color

class BarDataSet(val values: List<BarEntry>, val label: String) {
    var color = Color.rgb(140, 234, 255)
}
