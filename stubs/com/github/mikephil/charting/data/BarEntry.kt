// Stand-in for MPAndroidChart's BarEntry: one bar's x position and y value.
package com.github.mikephil.charting.data

class BarEntry(val x: Float, val y: Float)
