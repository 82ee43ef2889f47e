/*
 * Binds MaterialStat rows showing name, rate, a colored indicator and a disabled label. The
 * indicator color comes from the caller's map keyed by name, with a fixed fallback for names not
 * in it.
 */
package com.example.scrappy

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.MaterialStat

class MaterialStatsAdapter(private val stats: List<MaterialStat>, private val colorMap: Map<String, Int>) : RecyclerView.Adapter<MaterialStatsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTextView: TextView = view.findViewById(R.id.material_name_text)
        val rateTextView: TextView = view.findViewById(R.id.material_rate_text)
        val colorIndicator: View = view.findViewById(R.id.material_color_indicator)
        // TextView for the disabled status
        val disabledStatusTextView: TextView = view.findViewById(R.id.disabled_status_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_material_stat, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stat = stats[position]

        // Set basic text content
        holder.nameTextView.text = stat.name
        // The Tk/kg suffix is hard-coded here.
        holder.rateTextView.text = "${stat.ratePerKg} Tk/kg"

        // Set the color indicator
        val color = colorMap[stat.name] ?: Color.parseColor("#CCCCCC")
        // Only a GradientDrawable background is recolored in place; any other background type
        // leaves the indicator unchanged.
        val drawable = holder.colorIndicator.background as? GradientDrawable
        drawable?.setColor(color)

        // Show or hide the "(Disabled)" text based on the isEnabled flag
        if (!stat.isEnabled) {
            // Visibility is set in both branches because holders are recycled; setting it only
            // when disabled would leave the label showing on enabled rows reused from disabled
            // ones.
            holder.disabledStatusTextView.visibility = View.VISIBLE
        } else {
            holder.disabledStatusTextView.visibility = View.GONE
        }
    }

    override fun getItemCount() = stats.size
}
