/*
 * Lists materials for an admin, showing each one's name and rate in Tk/kg. Available materials
 * show a disable button; unavailable ones show a layout that holds the enable button. Taps do not
 * change any data here; they pass the material and the string "disable" or "enable" to the
 * onAction callback the owner supplies. The rows change only when updateMaterials replaces the
 * whole list.
 */
package com.example.scrappy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Material

class AdminMaterialsAdapter(
    private val onAction: (Material, String) -> Unit
) : RecyclerView.Adapter<AdminMaterialsAdapter.ViewHolder>() {

    private var materials: List<Material> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_admin_material, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val material = materials[position]
        holder.bind(material, onAction)
    }

    override fun getItemCount(): Int = materials.size

    /**
     * The new list replaces the current one as-is, with no diffing. notifyDataSetChanged then
     * rebinds every row.
     */
    fun updateMaterials(newMaterials: List<Material>) {
        materials = newMaterials
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nameTextView: TextView = view.findViewById(R.id.material_name_text)
        private val rateTextView: TextView = view.findViewById(R.id.material_rate_text)
        private val disableButton: Button = view.findViewById(R.id.disable_btn)
        private val disabledActionsLayout: LinearLayout = view.findViewById(R.id.disabled_actions_layout)
        private val enableButton: Button = view.findViewById(R.id.enable_btn)

        /**
         * Both visibility branches are set on every bind because view holders are recycled.
         * Otherwise a row reused from another material could keep the wrong buttons. The listeners
         * are also reassigned so that they use the material for this position.
         */
        fun bind(material: Material, onAction: (Material, String) -> Unit) {
            nameTextView.text = material.name
            rateTextView.text = "${material.rate_per_kg} Tk/kg"

            if (material.isAvailable) {
                disableButton.visibility = View.VISIBLE
                disabledActionsLayout.visibility = View.GONE
            } else {
                disableButton.visibility = View.GONE
                disabledActionsLayout.visibility = View.VISIBLE
            }

            disableButton.setOnClickListener { onAction(material, "disable") }
            enableButton.setOnClickListener { onAction(material, "enable") }
        }
    }
}
