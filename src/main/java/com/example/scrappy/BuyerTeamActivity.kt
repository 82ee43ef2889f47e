/*
 * Shows every pickup in a live list, newest first, with each assigned runner's name and phone
 * filled in from the runners collection, and a status spinner above it. The snapshot listener set
 * up in onCreate fires with the first result and again on each change. Each time, it looks up the
 * runners the pickups name, then showPickups stores the list in originalPickups and reapplies the
 * spinner's current status through filterPickups, which builds a new adapter. Choosing a status
 * filters that stored list again without a new query, and onDestroy removes the listener.
 */
package com.example.scrappy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.scrappy.databinding.ActivityBuyerOperationsBinding
import com.example.scrappy.models.Pickup
import com.example.scrappy.models.Runner
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

/**
 * Lists every pickup live, newest first, filtered by status; the map button shows them on a map.
 */
class BuyerTeamActivity : BaseActivity() {

    private lateinit var binding: ActivityBuyerOperationsBinding
    private lateinit var firestore: FirebaseFirestore
    /**
     * Empty until the first snapshot arrives, so a status chosen before then shows the empty text.
     */
    private var originalPickups: List<Pickup> = emptyList()
    /**
     * Kept so onDestroy can remove the listener; without that, snapshots would keep arriving after
     * the screen is gone.
     */
    private var pickupsListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated into BaseActivity's content frame so the toolbar and drawer stay.
        binding = ActivityBuyerOperationsBinding.inflate(layoutInflater, findViewById(R.id.activity_content), true)

        firestore = FirebaseFirestore.getInstance()
        binding.pickupRecyclerView.layoutManager = LinearLayoutManager(this)

        // These labels are compared as they stand with Pickup.status in filterPickups, so each one
        // but "All" has to match the stored status text exactly, case included.
        val statusOptions = arrayOf("All", "Pending", "Accepted", "Completed", "Declined", "Cancelled")
        binding.statusFilter.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, statusOptions)
        // A Spinner also reports its first selection, position 0 "All", once it is laid out, so
        // the list gets filtered even if the user never touches it.
        binding.statusFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                filterPickups(statusOptions[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.mapButton.setOnClickListener {
            startActivity(Intent(this, MapsActivity::class.java))
        }

        // Registered once in onCreate and kept through stop and restart; onDestroy is the only
        // place it is removed.
        pickupsListener = firestore.collection("pickups")
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .addSnapshotListener { querySnapshot, error ->
                if (error != null) return@addSnapshotListener
                // A null snapshot gives an empty list, which reaches showPickups through the
                // empty-id branch below.
                val pickups = querySnapshot?.toObjects(Pickup::class.java) ?: emptyList()
                // Runner name and phone are not stored on the pickup; they are read from `runners`,
                // as the admin panel does. A failed lookup still shows the pickups.
                val runnerIds = pickups.mapNotNull { it.runnerId }.filter { it.isNotBlank() }.distinct()
                // With no runner to look up, the list is shown at once.
                if (runnerIds.isEmpty()) {
                    showPickups(pickups)
                    return@addSnapshotListener
                }
                // whereIn takes at most 30 ids, so they are asked for 30 at a time.
                Tasks.whenAllSuccess<QuerySnapshot>(runnerIds.chunked(30).map {
                    firestore.collection("runners").whereIn(FieldPath.documentId(), it).get()
                })
                    .addOnSuccessListener { runnerSnapshots ->
                        val runnerMap = runnerSnapshots.flatMap { it.toObjects(Runner::class.java) }.associateBy { it.id }
                        pickups.forEach { pickup ->
                            runnerMap[pickup.runnerId]?.let { runner ->
                                pickup.runnerName = runner.name
                                pickup.runnerPhone = runner.phone
                            }
                        }
                        showPickups(pickups)
                    }
                    .addOnFailureListener { showPickups(pickups) }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        pickupsListener?.remove()
    }

    private fun showPickups(pickups: List<Pickup>) {
        originalPickups = pickups
        // Reapplies whatever status the spinner shows, so a new snapshot does not reset the filter
        // to "All".
        filterPickups(binding.statusFilter.selectedItem.toString())
    }

    private fun filterPickups(status: String) {
        // "All" keeps the whole list; any other label keeps only pickups whose status equals it
        // exactly.
        val filtered = if (status == "All") originalPickups else originalPickups.filter { it.status == status }
        // Admin rows only open the pickup details, so the status callback is never called.
        binding.pickupRecyclerView.adapter = PickupAdapter(filtered, "admin") { _, _ -> }
        // Exactly one of the empty text and the list is visible at a time.
        binding.emptyText.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
        binding.pickupRecyclerView.visibility = if (filtered.isEmpty()) View.GONE else View.VISIBLE
    }
}
