/*
 * Binds a fixed list of Material items into item_material_rate rows, showing each name and its
 * rate.
 */
package com.example.scrappy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Material

/**
 * The list is read on every bind and cannot be replaced, so showing new data needs a new adapter.
 */
class MaterialAdapter(private val materials: List<Material>) :
    RecyclerView.Adapter<MaterialAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTextView: TextView = view.findViewById(R.id.material_name_text_view)
        val rateTextView: TextView = view.findViewById(R.id.material_rate_text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_material_rate, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val material = materials[position]
        holder.nameTextView.text = material.name
        // The Tk/kg suffix is hard-coded here rather than taken from a string resource.
        holder.rateTextView.text = "${material.rate_per_kg} Tk/kg"
    }

    override fun getItemCount(): Int {
        return materials.size
    }
}
