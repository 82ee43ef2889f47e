// Stand-in for MPAndroidChart's Description: the chart's description text and whether it shows.
package com.github.mikephil.charting.components

class Description {
    var text = "Description Label"
    var isEnabled = true
}
