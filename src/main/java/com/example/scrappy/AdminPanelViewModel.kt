package com.example.scrappy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.scrappy.models.Material
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

/**
 * Holds the materials collection, ordered by name, as LiveData. One snapshot listener starts at
 * construction and is removed in onCleared, so it lives exactly as long as this ViewModel.
 */
class AdminPanelViewModel : ViewModel() {
    private val firestore = FirebaseFirestore.getInstance()
    private val _materials = MutableLiveData<List<Material>>()
    val materials: LiveData<List<Material>> = _materials

    private var materialsListener: ListenerRegistration? = null

    init {
        listenForMaterialUpdates()
    }

    private fun listenForMaterialUpdates() {
        materialsListener = firestore.collection("materials")
            .orderBy("name")
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    // Errors are ignored; the last posted list stays in place.
                    return@addSnapshotListener
                }

                // With no error, snapshots is taken as non-null. Documents that cannot map to
                // Material are skipped, and id is filled from the document key.
                val updatedMaterials = snapshots!!.documents.mapNotNull {
                    it.toObject(Material::class.java)?.apply { id = it.id }
                }
                // postValue works from any thread; if several lists are posted before delivery,
                // observers get only the newest.
                _materials.postValue(updatedMaterials)
            }
    }

    /**
     * Writes here are not awaited. The screen changes only when the listener delivers the new
     * snapshot.
     */
    fun updateMaterialRate(materialId: String, newRate: Long) {
        firestore.collection("materials").document(materialId)
            .update("rate_per_kg", newRate)
    }

    fun addNewMaterial(newName: String, newNameBn: String, newRate: Long) {
        val newMaterial = Material(
            name = newName,
            name_bn = newNameBn,
            rate_per_kg = newRate,
            isAvailable = true
        )
        // add() lets Firestore choose the document ID, which the listener then copies into id.
        firestore.collection("materials").add(newMaterial)
    }

    fun toggleMaterialAvailability(materialId: String, newAvailability: Boolean) {
        firestore.collection("materials").document(materialId)
            .update("isAvailable", newAvailability)
    }

    /**
     * Updates any number of fields for a material document.
     * @param materialId The ID of the document to update.
     * @param updatedData A map where keys are field names (e.g., "name", "rate_per_kg")
     * and values are the new data.
     */
    fun updateMaterial(materialId: String, updatedData: Map<String, Any>) {
        firestore.collection("materials").document(materialId)
            .update(updatedData)
        // After a successful update, the real-time listener will automatically refresh the UI.
    }

    /**
     * Deletes a material document from Firestore.
     * @param materialId The ID of the material to delete.
     */
    fun deleteMaterial(materialId: String) {
        firestore.collection("materials").document(materialId)
            .delete()
        // After a successful delete, the real-time listener will automatically refresh the UI.
    }

    override fun onCleared() {
        super.onCleared()
        materialsListener?.remove()
    }
}
