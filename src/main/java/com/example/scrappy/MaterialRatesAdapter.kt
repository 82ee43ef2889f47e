/*
 * Binds materials into rate rows, picking the display name from the saved language preference and
 * coloring it from a map supplied by the caller. Each bind reads the "language" entry from the
 * AppPrefs preferences, so a change there shows on rows bound afterwards.
 */
package com.example.scrappy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Material

class MaterialRatesAdapter(
    private val materials: List<Material>,
    private val colorMap: Map<String, Int>
) :
    RecyclerView.Adapter<MaterialRatesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val materialNameTextView: TextView = itemView.findViewById(R.id.material_name_text_view)
        val materialRateTextView: TextView = itemView.findViewById(R.id.material_rate_text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_material_rate, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val material = materials[position]
        val context = holder.itemView.context

        // Preferences are read on every bind; a missing key counts as "en".
        val sp = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val lang = sp.getString("language", "en")

        // Set material name
        val materialName = if (lang == "bn" && material.name_bn.isNotEmpty()) {
            material.name_bn
        } else {
            material.name
        }
        // name_bn is shown only when the language is "bn" and name_bn is non-empty; any other case
        // falls back to name.
        holder.materialNameTextView.text = materialName

        // Use a localized string resource
        val rateText = context.getString(R.string.tk_kg_format, material.rate_per_kg.toString())
        // The rate is passed as text into the tk_kg_format resource, so the surrounding wording
        // follows the active locale's strings.
        holder.materialRateTextView.text = rateText

        // Apply the color to the material name TextView based on the colorMap
        val color = colorMap[material.name] ?: 0 // Default to transparent if not found
        // The lookup uses name, not the displayed name_bn, so the color is the same in either
        // language; setting it on every bind also replaces a color left by a recycled row.
        holder.materialNameTextView.setTextColor(color)
    }

    override fun getItemCount(): Int {
        return materials.size
    }
}
