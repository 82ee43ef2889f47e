/*
 * Shows each material as an editable row in a RecyclerView and sends every row action to one
 * onAction callback. The callback gets the material, an action string ("update", "delete",
 * "enable" or "disable") and a data map, which is empty except for "update". updateMaterials swaps
 * in a new list and redraws every row. Because holders are recycled, bind rewrites every field and
 * reattaches every listener for the row's current material.
 */
package com.example.scrappy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.scrappy.models.Material

class EditableMaterialsAdapter(
    private val onAction: (Material, String, Map<String, Any>) -> Unit
) : RecyclerView.Adapter<EditableMaterialsAdapter.ViewHolder>() {

    /**
     * Replaced whole by updateMaterials and never changed item by item.
     */
    private var materials: List<Material> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_admin_material_editable, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val material = materials[position]
        holder.bind(material, onAction)
    }

    override fun getItemCount(): Int = materials.size

    fun updateMaterials(newMaterials: List<Material>) {
        materials = newMaterials
        // Rebinds every visible row, since no finer change information is given.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nameEditText: EditText = view.findViewById(R.id.material_name_edit_text)
        private val nameBnEditText: EditText = view.findViewById(R.id.material_name_bn_edit_text)
        private val rateEditText: EditText = view.findViewById(R.id.material_rate_edit_text)
        private val statusTextView: TextView = view.findViewById(R.id.material_status_text)
        private val updateButton: Button = view.findViewById(R.id.update_button)
        private val deleteButton: Button = view.findViewById(R.id.delete_button)
        private val toggleButton: Button = view.findViewById(R.id.toggle_availability_button)

        /**
         * Each listener captures this call's material, and a recycled holder gets its listeners
         * replaced when bind runs again.
         */
        fun bind(
            material: Material,
            onAction: (Material, String, Map<String, Any>) -> Unit
        ) {
            nameEditText.setText(material.name)
            nameBnEditText.setText(material.name_bn)
            rateEditText.setText(material.rate_per_kg.toString())
            statusTextView.text = "Status: ${if (material.isAvailable) "Enabled" else "Disabled"}"
            toggleButton.text = if (material.isAvailable) "Disable" else "Enable"

            updateButton.setOnClickListener {
                // A blank, decimal or non-numeric rate is marked on the field and not reported.
                val rate = rateEditText.text.toString().toLongOrNull() ?: run {
                    rateEditText.error = "Please enter a whole rate"
                    return@setOnClickListener
                }
                // Uses the same keys as the activity's update map, so both screens send the same
                // shape of data.
                val updatedData = mapOf(
                    "name" to nameEditText.text.toString(),
                    "name_bn" to nameBnEditText.text.toString(),
                    "rate_per_kg" to rate
                )
                onAction(material, "update", updatedData)
            }

            deleteButton.setOnClickListener {
                onAction(material, "delete", emptyMap())
            }

            toggleButton.setOnClickListener {
                // The action comes from the availability at bind time, so an available material
                // sends "disable" and an unavailable one sends "enable".
                val action = if (material.isAvailable) "disable" else "enable"
                onAction(material, action, emptyMap())
            }
        }
    }
}
