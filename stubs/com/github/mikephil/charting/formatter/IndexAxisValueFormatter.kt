// Stand-in for MPAndroidChart's IndexAxisValueFormatter: the label at the value's index ("" when none).
package com.github.mikephil.charting.formatter

import kotlin.math.roundToInt

class IndexAxisValueFormatter(private val labels: Collection<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = labels.elementAtOrNull(value.roundToInt()) ?: ""
}
