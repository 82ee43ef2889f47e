/*
 * Shows one seller's profile and live totals of their completed pickups, for the seller whose ID
 * arrives in the launching intent under EXTRA_SELLER_ID. onCreate checks that ID and then starts
 * two independent Firestore reads. The first is a one-time fetch of the seller's users document,
 * which fills the profile views. The second is a live query on pickups whose registration is kept
 * in statsListener, so it keeps updating the counters until onDestroy removes it.
 */
package com.example.scrappy

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.scrappy.models.Pickup
import com.example.scrappy.models.User
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class SellerDetailsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before either loader runs, because both loaders build their queries
     * from it.
     */
    private lateinit var firestore: FirebaseFirestore
    /**
     * Holds the snapshot listener from loadSellerStats. It stays null when onCreate finishes early
     * for a missing ID, which is why onDestroy uses a safe call.
     */
    private var statsListener: ListenerRegistration? = null

    companion object {
        /**
         * Intent extra key that callers must set to the seller's document ID in users; the same
         * value is matched against the userId field of pickups.
         */
        const val EXTRA_SELLER_ID = "extra_seller_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seller_details)

        firestore = FirebaseFirestore.getInstance()

        // Get the seller ID from the intent
        val sellerId = intent.getStringExtra(EXTRA_SELLER_ID)

        // Without an ID neither query can be built, so the activity closes before any listener is
        // registered.
        if (sellerId == null) {
            Toast.makeText(this, "Seller ID not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        loadSellerDetails(sellerId)
        loadSellerStats(sellerId)
    }

    private fun loadSellerDetails(userId: String) {
        // Find the views
        val profileImage = findViewById<CircleImageView>(R.id.seller_profile_image)
        val name = findViewById<TextView>(R.id.seller_name)
        val email = findViewById<TextView>(R.id.seller_email)
        val phone = findViewById<TextView>(R.id.seller_phone)
        val address = findViewById<TextView>(R.id.seller_address)

        // Fetch user data from Firestore
        firestore.collection("users").document(userId)
            .get()
            .addOnSuccessListener { document ->
                val user = document.toObject(User::class.java)
                // toObject yields null when the document does not exist, so a missing seller only
                // gets a toast and the views keep their layout defaults.
                if (user != null) {
                    // Populate the views
                    name.text = user.name
                    // Conditionally set email text
                    if (user.email.isNotEmpty()) {
                        // Only emptiness is tested, so a whitespace-only value still counts as
                        // provided.
                        email.text = user.email
                    } else {
                        email.text = "Email: Not Provided"
                    }
                    // Conditionally set phone text
                    if (user.phone.isNotEmpty()) {
                        phone.text = "Phone: ${user.phone}"
                    } else {
                        phone.text = "Phone: Not Provided"
                    }
                    // Conditionally set address text
                    if (user.address.isNotEmpty()) {
                        address.text = "Address: ${user.address}"
                    } else {
                        address.text = "Address: Not Provided"
                    }

                    // Load profile image
                    if (user.profileImageUrl.isNotEmpty()) {
                        Picasso.get()
                            .load(user.profileImageUrl)
                            .into(profileImage)
                    } else {
                        // With no URL Picasso is never called, and the bundled placeholder is
                        // shown instead.
                        profileImage.setImageResource(R.drawable.ic_profile_placeholder)
                    }
                } else {
                    Toast.makeText(this, "Seller details not found", Toast.LENGTH_SHORT).show()
                }
            }
            .addOnFailureListener { exception ->
                Toast.makeText(this, "Error fetching seller details: ${exception.message}", Toast.LENGTH_LONG).show()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the live pickups query so its callback no longer writes to this activity's views
        // after destruction.
        statsListener?.remove()
    }

    // Loads the seller's completed pickup count and total weight sold
    private fun loadSellerStats(userId: String) {
        val completedPickupsCount = findViewById<TextView>(R.id.completed_pickups_count)
        val totalWeightSold = findViewById<TextView>(R.id.total_weight_sold)

        // Query for completed pickups from this seller, listened to until the activity is destroyed
        statsListener = firestore.collection("pickups")
            .whereEqualTo("userId", userId)
            .whereEqualTo("status", "Completed")
            .addSnapshotListener { snapshots, error ->
                if (error != null) {
                    // On error the counters keep whatever the previous snapshot wrote.
                    Toast.makeText(this, "Error fetching stats: ${error.message}", Toast.LENGTH_SHORT).show()
                    return@addSnapshotListener
                }

                // A null snapshot is treated as no pickups, giving a count of 0 and "0.00 kg".
                val pickups = snapshots?.toObjects(Pickup::class.java) ?: emptyList()
                completedPickupsCount.text = pickups.size.toString()

                // weight is parsed from text, and values that are not numbers add 0.0. For
                // example, weights "2.5", "abc" and "1" total 3.5 and show as "3.50 kg".
                val totalWeight = pickups.sumOf { it.weight.toDoubleOrNull() ?: 0.0 }
                totalWeightSold.text = "%.2f kg".format(totalWeight)
            }
    }
}
