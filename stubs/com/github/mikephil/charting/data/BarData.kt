// Stand-in for MPAndroidChart's BarData: the data sets a BarChart shows.
package com.github.mikephil.charting.data

class BarData(vararg dataSets: BarDataSet) {
    val dataSets = dataSets.toList()
}
