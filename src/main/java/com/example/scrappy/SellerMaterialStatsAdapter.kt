/*
 * Binds a fixed list of per-material seller totals into cards, one card per SellerMaterialStat.
 * Each bind matches the stat to a Material by English name so it can show the Bangla label when
 * the saved app language is "bn". It formats weight and earnings to two decimals inside string
 * resources. It also colours the card from colorMap, which is keyed by the same English name.
 */
package com.example.scrappy

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Material
import com.example.scrappy.models.SellerMaterialStat
import com.google.android.material.card.MaterialCardView

class SellerMaterialStatsAdapter(
    private val stats: List<SellerMaterialStat>,
    private val materials: List<Material>,
    private val colorMap: Map<String, Int>
) : RecyclerView.Adapter<SellerMaterialStatsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_seller_material_stat, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stat = stats[position]
        // Find the material by its English name
        val material = materials.find { it.name == stat.materialName }

        // Logic for en/bn localization
        val context = holder.itemView.context
        val prefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // Read on every bind, so a language change shows up as rows are rebound; with no stored
        // value the default is "en".
        val currentLanguage = prefs.getString("language", "en")
        val isBangla = currentLanguage == "bn"

        // If no material matches, material?.name_bn is null and counts as empty, so the stat's
        // English name is shown. An empty Bangla name falls back the same way.
        holder.materialName.text = if (isBangla && !material?.name_bn.isNullOrEmpty()) {
            material?.name_bn
        } else {
            stat.materialName // Fallback to English name
        }

        holder.totalWeight.text = context.getString(R.string.kg_sold, "%.2f".format(stat.totalWeight))
        // Both amounts are rounded to two decimals before being placed into the resource text, so
        // 12.345 becomes "12.35" (half-up rounding in Java's formatter).
        holder.totalEarnings.text = context.getString(R.string.earnings_tk, "%.2f".format(stat.totalEarnings))

        // Set the card background color
        val materialColor = colorMap[stat.materialName] ?: Color.LTGRAY
        // Materials missing from colorMap fall back to light grey.
        holder.cardView.setCardBackgroundColor(materialColor)
    }

    override fun getItemCount() = stats.size

    /**
     * Looks up the card and its three text views once per holder, so binding does not search the
     * view tree again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: MaterialCardView = view.findViewById(R.id.card_view)
        val materialName: TextView = view.findViewById(R.id.material_name)
        val totalWeight: TextView = view.findViewById(R.id.total_weight_sold)
        val totalEarnings: TextView = view.findViewById(R.id.total_earnings)
    }
}
