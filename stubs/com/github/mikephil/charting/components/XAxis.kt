// Stand-in for MPAndroidChart's XAxis: keeps the x axis settings the app sets (labels come from valueFormatter).
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

class XAxis {

    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
    var valueFormatter: ValueFormatter = object : ValueFormatter() {}
    var isDrawGridLinesEnabled = true
        private set

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }
}
