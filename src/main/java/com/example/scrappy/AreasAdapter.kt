/*
 * Lists Area names in a RecyclerView using the platform's simple_list_item_1 row, one row per
 * Area, holding only the name text.
 */
package com.example.scrappy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Area

class AreasAdapter(private val areas: List<Area>) :
    RecyclerView.Adapter<AreasAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.areaName.text = areas[position].name
    }

    override fun getItemCount(): Int = areas.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This id must match the built-in layout inflated in onCreateViewHolder; another layout
         * without text1 would fail here.
         */
        val areaName: TextView = view.findViewById(android.R.id.text1)
    }
}
