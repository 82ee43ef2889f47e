/*
 * Lets an admin pick one material from a spinner, edit its two names and its rate, delete it or
 * flip its availability, with each change confirmed in a dialog first. The list comes from the
 * view model's materials LiveData. Each emission replaces materialsList and builds the spinner
 * entries from the names in the same order, so a spinner position indexes straight into
 * materialsList. A selection sets selectedMaterial, and updateUI copies it into the form or clears
 * the form. All three buttons read selectedMaterial and do nothing while it is null, and confirmed
 * actions reach the view model by the material's id.
 */
package com.example.scrappy

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.example.scrappy.models.Material

class EditMaterialsActivity : AppCompatActivity() {

    /**
     * The view model comes from viewModels(), so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val viewModel: AdminPanelViewModel by viewModels()

    private lateinit var materialSpinner: Spinner
    private lateinit var nameEditText: EditText
    private lateinit var nameBnEditText: EditText
    private lateinit var rateEditText: EditText
    private lateinit var statusTextView: TextView
    private lateinit var updateButton: Button
    private lateinit var deleteButton: Button
    private lateinit var toggleButton: Button

    /**
     * Holds the latest emitted list and stays in the same order as the spinner entries.
     */
    private var materialsList: List<Material> = emptyList()
    /**
     * Null until the spinner reports a selection, and set back to null when nothing is selected.
     */
    private var selectedMaterial: Material? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_materials)

        materialSpinner = findViewById(R.id.edit_material_spinner)
        nameEditText = findViewById(R.id.material_name_edit_text)
        nameBnEditText = findViewById(R.id.material_name_bn_edit_text)
        rateEditText = findViewById(R.id.material_rate_edit_text)
        statusTextView = findViewById(R.id.material_status_text)
        updateButton = findViewById(R.id.update_button)
        deleteButton = findViewById(R.id.delete_button)
        toggleButton = findViewById(R.id.toggle_availability_button)

        // Each emission builds a fresh adapter rather than updating the old one in place.
        viewModel.materials.observe(this) { materials ->
            materialsList = materials
            val materialNames = materials.map { it.name }
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, materialNames)
            materialSpinner.adapter = adapter
        }

        materialSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // This lookup is valid because the adapter's names were mapped from materialsList
                // in the same order.
                selectedMaterial = materialsList[position]
                updateUI()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                selectedMaterial = null
                updateUI()
            }
        }

        updateButton.setOnClickListener {
            selectedMaterial?.let { material ->
                // A blank, decimal or non-numeric rate is refused with a message.
                val rate = rateEditText.text.toString().toLongOrNull() ?: run {
                    Toast.makeText(this, "Please enter a whole rate", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The keys name the fields the view model receives, and the rate goes in as a
                // Long. For example, "12" gives 12L, while "12.5" has already been refused above.
                val updatedData = mapOf(
                    "name" to nameEditText.text.toString(),
                    "name_bn" to nameBnEditText.text.toString(),
                    "rate_per_kg" to rate
                )
                // Nothing is written until the dialog is confirmed, and the values are captured
                // now, so edits typed while the dialog is open are not included.
                showUpdateConfirmationDialog(material, updatedData)
            }
        }

        deleteButton.setOnClickListener {
            selectedMaterial?.let { material ->
                showDeleteConfirmationDialog(material)
            }
        }

        toggleButton.setOnClickListener {
            selectedMaterial?.let { material ->
                val newAvailability = !material.isAvailable
                toggleMaterialAvailability(material, newAvailability)
            }
        }
    }

    /**
     * Only the selection callbacks call this, so the form keeps the values it copied when the item
     * was selected.
     */
    private fun updateUI() {
        selectedMaterial?.let { material ->
            nameEditText.setText(material.name)
            nameBnEditText.setText(material.name_bn)
            rateEditText.setText(material.rate_per_kg.toString())
            statusTextView.text = "Status: ${if (material.isAvailable) "Enabled" else "Disabled"}"
            toggleButton.text = if (material.isAvailable) "Disable" else "Enable"
        } ?: run {
            nameEditText.text.clear()
            nameBnEditText.text.clear()
            rateEditText.text.clear()
            statusTextView.text = "Status:"
            toggleButton.text = "Toggle Availability"
        }
    }

    private fun showUpdateConfirmationDialog(material: Material, updatedData: Map<String, Any>) {
        AlertDialog.Builder(this)
            .setTitle("Update Material")
            .setMessage("Are you sure you want to update ${material.name}?")
            .setPositiveButton("Update") { _, _ ->
                viewModel.updateMaterial(material.id!!, updatedData)
                // The toast appears as soon as updateMaterial returns.
                Toast.makeText(this, "Material updated", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showDeleteConfirmationDialog(material: Material) {
        AlertDialog.Builder(this)
            .setTitle("Delete Material")
            .setMessage("Are you sure you want to delete ${material.name}?")
            .setPositiveButton("Delete") { _, _ ->
                viewModel.deleteMaterial(material.id!!)
                Toast.makeText(this, "Material deleted", Toast.LENGTH_SHORT).show()
                // recreate rebuilds the activity, so the spinner and form start over from the view
                // model's current list.
                recreate() // Refresh the activity
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * The caller passes the inverse of the current state, and the same action word labels the
     * title, the message and the confirm button.
     */
    private fun toggleMaterialAvailability(material: Material, newAvailability: Boolean) {
        val action = if (newAvailability) "Enable" else "Disable"
        AlertDialog.Builder(this)
            .setTitle("$action Material")
            .setMessage("Are you sure you want to $action ${material.name}?")
            .setPositiveButton(action) { _, _ ->
                viewModel.toggleMaterialAvailability(material.id!!, newAvailability)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
