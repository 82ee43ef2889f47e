// Stand-in for MPAndroidChart's BarChart (not served by any registry): a View that keeps its BarData and
// settings and draws one plain bar per entry, scaled to the highest value, in its data set's color.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var data: BarData? = null
    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    var isDrawValueAboveBarEnabled = true
        private set
    var fitBarsEnabled = false
        private set
    private val paint = Paint()

    fun setDrawValueAboveBar(enabled: Boolean) {
        isDrawValueAboveBarEnabled = enabled
    }

    fun setFitBars(enabled: Boolean) {
        fitBarsEnabled = enabled
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dataSet = data?.dataSets?.firstOrNull() ?: return
        val max = dataSet.values.maxOfOrNull { it.y }?.takeIf { it > 0f } ?: return
        val barWidth = width.toFloat() / dataSet.values.size
        paint.color = dataSet.color
        dataSet.values.forEachIndexed { i, entry ->
            canvas.drawRect(i * barWidth + barWidth / 10, height * (1 - entry.y / max), (i + 1) * barWidth - barWidth / 10, height.toFloat(), paint)
        }
    }
}
