/*
 * Shows the signed-in user's total earnings and a list of available material rates. onCreate binds
 * the views, starts a live earnings query only when isGuest is false, and always loads the rates
 * once. Earnings come from a Firestore snapshot listener on the user's completed pickups; the
 * total is recomputed on every change and the listener is removed in onDestroy. Rates come from a
 * one-shot query whose result builds a MaterialRatesAdapter with a color for each material name.
 */
package com.example.scrappy

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.scrappy.models.Material
import com.example.scrappy.models.Pickup
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class WalletActivity : BaseActivity() {

    private lateinit var firestore: FirebaseFirestore
    private lateinit var totalEarningsText: TextView
    private lateinit var materialRatesRecyclerView: RecyclerView
    /**
     * Kept so onDestroy can stop the live earnings query; it stays null when loadWalletData
     * registers nothing.
     */
    private var earningsListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        firestore = FirebaseFirestore.getInstance()

        totalEarningsText = findViewById(R.id.total_earnings_text)
        materialRatesRecyclerView = findViewById(R.id.material_rates_recycler_view)

        if (!isGuest) {
            loadWalletData()
        }
        loadMaterialRates()
    }

    /**
     * A fixed palette of 25 colors; loadMaterialRates cycles through it by index, so list order
     * decides which material gets which color.
     */
    private fun getUniquePastelColors(): List<Int> {
        return listOf(
            Color.rgb(255, 182, 193), // LightPink
            Color.rgb(255, 218, 185), // PeachPuff
            Color.rgb(255, 250, 205), // LemonChiffon
            Color.rgb(224, 255, 224),
            Color.rgb(173, 216, 230), // LightBlue
            Color.rgb(230, 230, 250), // Lavender
            Color.rgb(210, 180, 140), // Tan
            Color.rgb(152, 251, 152), // PaleGreen
            Color.rgb(240, 230, 140), // Khaki
            Color.rgb(255, 192, 203), // Pink
            Color.rgb(176, 224, 230), // PowderBlue
            Color.rgb(245, 245, 220), // Beige
            Color.rgb(255, 228, 225), // MistyRose
            Color.rgb(240, 255, 240), // HoneyDew
            Color.rgb(135, 206, 250), // LightSkyBlue
            Color.rgb(250, 235, 215), // AntiqueWhite
            Color.rgb(255, 239, 213), // PapayaWhip
            Color.rgb(240, 248, 255), // AliceBlue
            Color.rgb(255, 228, 196), // Bisque
            Color.rgb(221, 160, 221), // Plum
            Color.rgb(255, 240, 245), // LavenderBlush
            Color.rgb(175, 238, 238), // PaleTurquoise
            Color.rgb(255, 222, 173), // NavajoWhite
            Color.rgb(144, 238, 144), // LightGreen
            Color.rgb(255, 105, 180)  // HotPink
        )
    }

    private fun loadWalletData() {
        // Without a current user no listener is registered and the earnings text keeps its layout
        // value.
        val userId = auth.currentUser?.uid ?: return

        earningsListener = firestore.collection("pickups")
            .whereEqualTo("userId", userId)
            .whereEqualTo("status", "Completed")
            .addSnapshotListener { pickupSnapshot, e ->
                if (e != null) {
                    Toast.makeText(this, "Error loading earnings: ${e.message}", Toast.LENGTH_SHORT).show()
                    return@addSnapshotListener
                }
                val completedPickups = pickupSnapshot?.toObjects(Pickup::class.java) ?: emptyList()
                
                var totalEarnings = 0.0
                // Each pickup adds weight times rate_per_kg, and weight is a string: "2.5" at rate
                // 20 adds 50.0, while an unparsable weight adds 0.
                completedPickups.forEach { pickup ->
                    totalEarnings += (pickup.weight.toDoubleOrNull() ?: 0.0) * pickup.rate_per_kg
                }

                // A total of 50.0 shows as "Total Earnings: 50.00 Tk", and no completed pickups
                // shows 0.00.
                totalEarningsText.text = "Total Earnings: ${"%.2f".format(totalEarnings)} Tk"
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        earningsListener?.remove()
    }

    private fun loadMaterialRates() {
        materialRatesRecyclerView.layoutManager = LinearLayoutManager(this)
        firestore.collection("materials")
            .whereEqualTo("isAvailable", true)
            .get()
            .addOnSuccessListener { materialsSnapshot ->
                val materials = materialsSnapshot?.toObjects(Material::class.java)?.sortedBy { it.name } ?: emptyList()
                
                val uniqueColors = getUniquePastelColors()
                // The index wraps with modulo, so the 26th material (index 25) gets the first
                // material's color. Two materials with the same name collapse into one map entry,
                // and the later index wins.
                val colorMap = materials.mapIndexed { index, material ->
                    material.name to uniqueColors[index % uniqueColors.size]
                }.toMap()
                
                materialRatesRecyclerView.adapter = MaterialRatesAdapter(materials, colorMap)
            }
    }
}
