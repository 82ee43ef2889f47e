// Stand-in for MPAndroidChart's Legend: whether the chart's legend shows.
package com.github.mikephil.charting.components

class Legend {
    var isEnabled = true
}
