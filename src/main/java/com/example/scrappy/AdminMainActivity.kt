/*
 * Shows an admin dashboard with two parts: per-material totals from completed pickups in a list,
 * and a bar chart of pickup counts for each of the last seven days. onCreate binds the views and
 * the navigation once. Both Firestore reads run from onResume. Their results arrive asynchronously
 * in success listeners, which then set the list adapter or the chart data. The stats read fetches
 * pickups only after materials have loaded, because the totals are grouped by material name. Each
 * material's row color comes from its position in a fixed palette.
 */
package com.example.scrappy

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Material
import com.example.scrappy.models.MaterialStat
import com.example.scrappy.models.Pickup
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import java.util.ArrayList
import java.util.Calendar

class AdminMainActivity : BaseActivity() {

    private lateinit var firestore: FirebaseFirestore
    private lateinit var materialStatsRecyclerView: RecyclerView
    private lateinit var weeklyBarChart: BarChart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_main)

        firestore = FirebaseFirestore.getInstance()

        materialStatsRecyclerView = findViewById(R.id.material_stats_recycler_view)
        materialStatsRecyclerView.layoutManager = LinearLayoutManager(this)

        weeklyBarChart = findViewById(R.id.weekly_bar_chart)

        setupBottomNavigation()
    }

    /**
     * Loading here rather than in onCreate refreshes both the stats and the chart whenever the
     * screen comes back into view, for example after returning from AdminPanelActivity.
     */
    override fun onResume() {
        super.onResume()
        fetchMaterialStats()
        fetchWeeklyActivity()
    }

    private fun setupBottomNavigation() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Returning true shows the tapped item as selected and starts its activity; any other item
        // id returns false and leaves the selection unchanged.
        bottomNavigationView.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.nav_manage_materials -> {
                    startActivity(Intent(this, AdminPanelActivity::class.java))
                    true
                }
                R.id.nav_buyer_operations -> {
                    startActivity(Intent(this, BuyerTeamActivity::class.java))
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Builds one MaterialStat per material document, in the order Firestore returns them. Each
     * pickup is matched to a material only by exact string equality between the pickup's material
     * and the material's name.
     */
    private fun fetchMaterialStats() {
        // First, get all materials
        firestore.collection("materials").get()
            .addOnSuccessListener { materialsSnapshot ->
                val materials = materialsSnapshot.toObjects(Material::class.java)
                val materialNames = materials.map { it.name }

                // Then, get all completed pickups
                firestore.collection("pickups").whereEqualTo("status", "Completed").get()
                    .addOnSuccessListener { pickupsSnapshot ->
                        val pickups = pickupsSnapshot.toObjects(Pickup::class.java)

                        // Example: for one material, completed pickups with weights "2.5" and
                        // "abc" at rate_per_kg 10 give totalWeight 2.5 and totalCost 25.0, because
                        // an unparsable weight counts as 0. Cost uses each pickup's own stored
                        // rate, not the material's current rate.
                        val stats = materialNames.map { materialName ->
                            val relevantPickups = pickups.filter { it.material == materialName }
                            val totalWeight = relevantPickups.sumOf { it.weight.toDoubleOrNull() ?: 0.0 }
                            val totalCost = relevantPickups.sumOf {
                                (it.weight.toDoubleOrNull() ?: 0.0) * it.rate_per_kg
                            }
                            // find returns the first material with this name. If two materials
                            // share a name, both rows therefore show that first material's rate
                            // and availability, and both rows get the same pickup totals.
                            val ratePerKg = materials.find { it.name == materialName }?.rate_per_kg ?: 0L

                            val isEnabled = materials.find { it.name == materialName }?.isAvailable ?: true


                            MaterialStat(
                                name = materialName,
                                totalWeight = totalWeight,
                                totalCost = totalCost,
                                ratePerKg = ratePerKg,
                                isEnabled = isEnabled
                            )
                        }

                        // Colors cycle through the 25-entry palette by list index. The 26th
                        // material (index 25) wraps around to the first color. With duplicate
                        // names, toMap keeps the color of the last occurrence.
                        val uniqueColors = materialNames.mapIndexed { index, name ->
                            name to getUniquePastelColors()[index % getUniquePastelColors().size]
                        }.toMap()

                        materialStatsRecyclerView.adapter = MaterialStatsAdapter(stats, uniqueColors)
                    }
            }
    }

    /**
     * The cutoff is exactly seven days before the current moment, including the time of day.
     * Pickups are then filtered by their createdAt timestamp and sorted oldest first.
     */
    private fun fetchWeeklyActivity() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        val oneWeekAgo = calendar.time

        firestore.collection("pickups")
            .whereGreaterThanOrEqualTo("createdAt", oneWeekAgo)
            .orderBy("createdAt", Query.Direction.ASCENDING)
            .get()
            .addOnSuccessListener { documents ->
                val weeklyPickups = documents.map { it.toObject(Pickup::class.java) }
                setupBarChart(weeklyPickups)
            }
    }

    /**
     * Produces seven bars at x = 0 to 6, with today at x = 6 and six days ago at x = 0. dayLabels
     * is filled in the same order, so each label index matches its bar's x value. Pickups from the
     * seventh day back are fetched but fall outside every bar.
     */
    private fun setupBarChart(pickups: List<Pickup>) {
        val entries = ArrayList<BarEntry>()
        val dayLabels = ArrayList<String>()
        val calendar = Calendar.getInstance()

        for (i in 6 downTo 0) {
            // The calendar is reset to now on every pass, so each offset of -i is counted from
            // today rather than added on top of the previous day.
            calendar.time = Calendar.getInstance().time
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            dayLabels.add(getDayOfWeek(dayOfWeek))

            val pickupsForDay = pickups.filter {
                val pickupCalendar = Calendar.getInstance()
                pickupCalendar.time = it.createdAt!!
                // A pickup counts toward a day only if both the day of year and the year match, so
                // days on either side of New Year are kept apart.
                pickupCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
                        pickupCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
            }
            entries.add(BarEntry(6f - i, pickupsForDay.size.toFloat()))
        }

        val dataSet = BarDataSet(entries, "Weekly Pickups")
        dataSet.color = Color.parseColor("#BC6C25")

        weeklyBarChart.data = BarData(dataSet)
        weeklyBarChart.description.isEnabled = false
        weeklyBarChart.legend.isEnabled = false
        weeklyBarChart.setDrawValueAboveBar(true)
        weeklyBarChart.setFitBars(true)

        val xAxis = weeklyBarChart.xAxis
        // IndexAxisValueFormatter turns each bar's x value into the dayLabels entry at that index.
        xAxis.valueFormatter = IndexAxisValueFormatter(dayLabels)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)

        // The chart is redrawn so the new data and axis settings show up right away.
        weeklyBarChart.invalidate()
    }

    /**
     * Maps Calendar.DAY_OF_WEEK constants to short names; any other value gives an empty label.
     */
    private fun getDayOfWeek(day: Int): String {
        return when (day) {
            Calendar.SUNDAY -> "Sun"
            Calendar.MONDAY -> "Mon"
            Calendar.TUESDAY -> "Tue"
            Calendar.WEDNESDAY -> "Wed"
            Calendar.THURSDAY -> "Thu"
            Calendar.FRIDAY -> "Fri"
            Calendar.SATURDAY -> "Sat"
            else -> ""
        }
    }
    
    /**
     * A new list is built on each call. The order of entries decides which material gets which
     * color, because colors are assigned by material index.
     */
    private fun getUniquePastelColors(): List<Int> {
        val colors = mutableListOf<Int>()
        // Use distinct pastel colors
        colors.add(Color.rgb(255, 182, 193)) // LightPink
        colors.add(Color.rgb(255, 218, 185)) // PeachPuff
        colors.add(Color.rgb(255, 250, 205)) // LemonChiffon
        colors.add(Color.rgb(224, 255, 224))
        colors.add(Color.rgb(173, 216, 230)) // LightBlue
        colors.add(Color.rgb(230, 230, 250)) // Lavender
        colors.add(Color.rgb(210, 180, 140)) // Tan
        colors.add(Color.rgb(152, 251, 152)) // PaleGreen
        colors.add(Color.rgb(240, 230, 140)) // Khaki
        colors.add(Color.rgb(255, 192, 203)) // Pink
        colors.add(Color.rgb(176, 224, 230)) // PowderBlue
        colors.add(Color.rgb(245, 245, 220)) // Beige
        colors.add(Color.rgb(255, 228, 225)) // MistyRose
        colors.add(Color.rgb(240, 255, 240)) // Honeydew
        colors.add(Color.rgb(135, 206, 250)) // LightSkyBlue
        colors.add(Color.rgb(250, 235, 215)) // AntiqueWhite
        colors.add(Color.rgb(255, 239, 213)) // PapayaWhip
        colors.add(Color.rgb(240, 248, 255)) // AliceBlue
        colors.add(Color.rgb(255, 228, 196)) // Bisque
        colors.add(Color.rgb(221, 160, 221)) // Plum
        colors.add(Color.rgb(255, 240, 245)) // LavenderBlush
        colors.add(Color.rgb(175, 238, 238)) // PaleTurquoise
        colors.add(Color.rgb(255, 222, 173)) // NavajoWhite
        colors.add(Color.rgb(144, 238, 144)) // LightGreen
        colors.add(Color.rgb(255, 105, 180)) // HotPink (a slightly darker pastel)

        return colors
    }
}
