/*
 * Shows the signed-in user's pickups in a list that stays in step with Firestore, with bottom
 * navigation and a button that opens the pickup request screen. loadPickups reads the user's role,
 * picks an all-pickups or own-pickups query and keeps a snapshot listener on it. Each snapshot
 * goes through fetchRunnerDetails to attach runner names and phones, then updateRecyclerView
 * builds a new adapter. That adapter's status callback writes back through updatePickupStatus, and
 * the held listener registration is removed in onDestroy.
 */
package com.example.scrappy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Pickup
import com.example.scrappy.models.Runner
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

class PickupHistoryActivity : BaseActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var pickupAdapter: PickupAdapter
    private lateinit var firestore: FirebaseFirestore
    private lateinit var emptyTextView: TextView
    private var originalPickups: List<Pickup> = emptyList()
    /**
     * Stays null until the user document has loaded, so onDestroy removes it only if one was
     * registered.
     */
    private var pickupsListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pickup_history)

        firestore = FirebaseFirestore.getInstance()
        emptyTextView = findViewById(R.id.empty_text)
        recyclerView = findViewById(R.id.pickup_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val user = auth.currentUser
        // With no signed-in user only the empty message shows, and the button, navigation and
        // loading are never set up.
        if (user == null) {
            emptyTextView.visibility = View.VISIBLE
            return
        }

        val scheduleButton = findViewById<FloatingActionButton>(R.id.schedule_pickup_button)
        scheduleButton.setOnClickListener {
            startActivity(Intent(this, PickupRequestActivity::class.java))
        }

        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        bottomNav.selectedItemId = R.id.nav_pickups
        // Returning true marks the tapped item as selected; nav_pickups does nothing more because
        // this screen is already that destination.
        bottomNav.setOnNavigationItemSelectedListener { navItem ->
            when (navItem.itemId) {
                R.id.nav_home -> {
                    startActivity(Intent(this, SellerMainActivity::class.java))
                    true
                }
                R.id.nav_pickups -> true
                else -> false
            }
        }

        loadPickups(user.uid)
    }

    private fun loadPickups(userId: String) {
        firestore.collection("users").document(userId).get()
            .addOnSuccessListener { userDoc ->
                val role = userDoc.getString("role") ?: "seller"

                // Admins see every pickup and everyone else sees only their own, both newest first
                // by createdAt.
                val query = if (role == "admin") {
                    firestore.collection("pickups").orderBy("createdAt", Query.Direction.DESCENDING)
                } else {
                    firestore.collection("pickups").whereEqualTo("userId", userId).orderBy("createdAt", Query.Direction.DESCENDING)
                }

                // This listener fires again on every change to the matching pickups, and each time
                // it rebuilds the list and re-fetches runners, until the activity is destroyed.
                pickupsListener = query.addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        Toast.makeText(this, "Error loading pickups: ${error.message}", Toast.LENGTH_SHORT).show()
                        return@addSnapshotListener
                    }
                    // A null snapshot is treated the same as no pickups.
                    val pickups = snapshot?.toObjects(Pickup::class.java) ?: emptyList()
                    originalPickups = pickups
                    if (pickups.isEmpty()) {
                        emptyTextView.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    } else {
                        emptyTextView.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        fetchRunnerDetails(pickups, role)
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        pickupsListener?.remove()
    }

    private fun fetchRunnerDetails(pickups: List<Pickup>, role: String) {
        // Null and blank IDs are dropped and duplicates removed. For example, 65 pickups shared by
        // 3 runners need only 3 documents, while 61 distinct IDs make 3 queries of 30, 30 and 1.
        val runnerIds = pickups.mapNotNull { it.runnerId }.filter { it.isNotBlank() }.distinct()
        if (runnerIds.isEmpty()) {
            updateRecyclerView(pickups, role)
            return
        }

        // The query is skipped when there are no IDs, because Firestore's whereIn rejects an empty
        // list; it also takes at most 30 IDs, so they are asked for 30 at a time.
        Tasks.whenAllSuccess<QuerySnapshot>(runnerIds.chunked(30).map {
            firestore.collection("runners").whereIn(FieldPath.documentId(), it).get()
        })
            .addOnSuccessListener { runnerSnapshots ->
                val runners = runnerSnapshots.flatMap { it.toObjects(Runner::class.java) }
                // Pickups are matched to runners through Runner.id, so a runner whose id field
                // differs from its document ID is never found.
                val runnerMap = runners.associateBy { it.id }

                pickups.forEach { pickup ->
                    if (!pickup.runnerId.isNullOrBlank()) {
                        val runner = runnerMap[pickup.runnerId]
                        // A pickup whose runner is not found keeps whatever runnerName and
                        // runnerPhone it already had.
                        if (runner != null) {
                            pickup.runnerName = runner.name
                            pickup.runnerPhone = runner.phone
                        }
                    }
                }
                updateRecyclerView(pickups, role)
            }
            .addOnFailureListener {
                // whenAllSuccess fails if any one chunk fails, and the list is then shown without
                // any runner details.
                updateRecyclerView(pickups, role)
            }
    }

    private fun updateRecyclerView(pickups: List<Pickup>, role: String) {
        // Each call replaces the previous adapter, so every snapshot rebuilds the whole list.
        pickupAdapter = PickupAdapter(pickups, role) { pickupId, newStatus ->
            updatePickupStatus(pickupId, newStatus)
        }
        recyclerView.adapter = pickupAdapter
    }

    private fun updatePickupStatus(pickupId: String, newStatus: String) {
        // Only the status field is written, and the snapshot listener then delivers the changed
        // pickup, which rebuilds the list.
        firestore.collection("pickups").document(pickupId).update("status", newStatus)
            .addOnSuccessListener {
                Toast.makeText(this, "Pickup status updated to $newStatus", Toast.LENGTH_SHORT).show()
                // Only Accepted and Declined raise a notification. The document is read again to
                // get the material, and the notification is shown on this device.
                if (newStatus == "Accepted" || newStatus == "Declined") {
                    firestore.collection("pickups").document(pickupId).get().addOnSuccessListener { doc ->
                        val pickup = doc.toObject(Pickup::class.java)
                        if (pickup != null) {
                            NotificationUtils.showNotification(this, "Pickup ${newStatus.lowercase()}", "Your pickup for ${pickup.material} has been $newStatus.")
                        }
                    }
                }
            }.addOnFailureListener { e ->
                Toast.makeText(this, "Error updating status: ${e.message}", Toast.LENGTH_SHORT).show()
            }
    }
}
