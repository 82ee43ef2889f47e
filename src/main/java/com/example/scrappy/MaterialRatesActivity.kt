/*
 * Loads the materials collection from Firestore once when the screen opens and lists it through
 * MaterialRatesAdapter. A progress bar shows while the request runs. On success the screen builds
 * a per-name color map, attaches a new adapter and hides the bar; on failure it hides the bar and
 * shows a toast.
 */
package com.example.scrappy

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Material
import com.google.firebase.firestore.FirebaseFirestore

class MaterialRatesActivity : AppCompatActivity() {

    private lateinit var firestore: FirebaseFirestore
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    /**
     * Created only in the success callback, so it stays uninitialized if the fetch fails.
     */
    private lateinit var adapter: MaterialRatesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material_rates)

        firestore = FirebaseFirestore.getInstance()
        recyclerView = findViewById(R.id.material_rates_recycler_view)
        progressBar = findViewById(R.id.rates_progress_bar)
        // The layout manager is set before data arrives; the list stays empty until the adapter is
        // attached.
        recyclerView.layoutManager = LinearLayoutManager(this)

        fetchMaterialRates()
    }

    private fun fetchMaterialRates() {
        progressBar.visibility = View.VISIBLE
        firestore.collection("materials")
            .get()
            .addOnSuccessListener { documents ->
                val materials = documents.toObjects(Material::class.java)
                // Use a vibrant and diverse color palette
                val colorPalette = listOf(
                    "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
                    "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39",
                    "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E",
                    "#607D8B"
                ).map { Color.parseColor(it) }

                // Assign each material a palette color, cycling through the palette
                val colorMap = HashMap<String, Int>()
                // Colors wrap by index modulo the 19-entry palette, so the 20th material (index
                // 19) gets the first color again; two materials with the same name share the color
                // set by the later one.
                materials.forEachIndexed { index, material ->
                    colorMap[material.name] = colorPalette[index % colorPalette.size]
                }
                adapter = MaterialRatesAdapter(materials, colorMap)
                recyclerView.adapter = adapter
                progressBar.visibility = View.GONE
            }
            .addOnFailureListener { exception ->
                progressBar.visibility = View.GONE
                Toast.makeText(this, "Error fetching material rates: ${exception.message}", Toast.LENGTH_SHORT).show()
            }
    }
}
