/*
 * Shows one pickup, identified by EXTRA_PICKUP_ID in the launching intent, and, when it has a
 * runner, that runner's contact details and workload. The work is a chain of one-time Firestore
 * reads. The pickup document fills the pickup fields, then the runner document fills the runner
 * section, and then a query counts that runner's pickups. Each step starts from the previous
 * step's success callback, so a failure stops the later steps. Failures are logged under TAG and
 * either toasted or handled by hiding the runner section.
 */
package com.example.scrappy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.scrappy.models.Pickup
import com.example.scrappy.models.Runner
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class SellerPickupDetailsActivity : AppCompatActivity() {

    private lateinit var firestore: FirebaseFirestore
    /**
     * Log tag shared by every error log in this activity.
     */
    private val TAG = "SellerPickupDetails"

    companion object {
        /**
         * Intent extra key holding the pickup's document ID in the pickups collection.
         */
        const val EXTRA_PICKUP_ID = "extra_pickup_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seller_pickup_details)

        firestore = FirebaseFirestore.getInstance()

        val pickupId = intent.getStringExtra(EXTRA_PICKUP_ID)
        // A missing ID leaves nothing to load, so the activity closes immediately.
        if (pickupId == null) {
            Toast.makeText(this, "Pickup ID not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        loadPickupDetails(pickupId)
    }

    private fun loadPickupDetails(pickupId: String) {
        firestore.collection("pickups").document(pickupId).get()
            .addOnSuccessListener { document ->
                val pickup = document.toObject(Pickup::class.java)
                // toObject returns null for a pickup document that does not exist, which is
                // reported by a toast instead of filling the views.
                if (pickup != null) {
                    populatePickupViews(pickup)
                    // After loading pickup details, if there's a runner, load their details too.
                    if (!pickup.runnerId.isNullOrBlank()) {
                        displayRunnerInformation(pickup)
                    }
                } else {
                    Toast.makeText(this, "Pickup details not found", Toast.LENGTH_SHORT).show()
                }
            }
            .addOnFailureListener { exception ->
                Log.e(TAG, "Failed to load pickup details", exception)
                Toast.makeText(this, "Failed to load pickup details", Toast.LENGTH_SHORT).show()
            }
    }

    private fun populatePickupViews(pickup: Pickup) {
        // Fields are printed exactly as stored after their labels, with no fallback text for empty
        // values.
        findViewById<TextView>(R.id.pickup_material).text = "Material: ${pickup.material}"
        findViewById<TextView>(R.id.pickup_weight).text = "Weight: ${pickup.weight} kg"
        findViewById<TextView>(R.id.pickup_date).text = "Date: ${pickup.dateTime}"
        findViewById<TextView>(R.id.pickup_address).text = "Address: ${pickup.address}"
        findViewById<TextView>(R.id.pickup_status).text = "Status: ${pickup.status}"
    }

    private fun displayRunnerInformation(pickup: Pickup) {
        val runnerId = pickup.runnerId
        // Checked again here so the ID is smart-cast to a non-null String for the document lookup,
        // and so a call without a runner does nothing.
        if (runnerId.isNullOrBlank()) return

        // Views for the runner details
        val runnerDetailsContainer = findViewById<LinearLayout>(R.id.runner_details_container)
        val runnerProfileImage = findViewById<CircleImageView>(R.id.runner_profile_image)
        val runnerNameTxt = findViewById<TextView>(R.id.runner_name)
        val runnerPhoneTxt = findViewById<TextView>(R.id.runner_phone)
        val runnerShopTxt = findViewById<TextView>(R.id.runner_shop)
        val runnerPickupCountTxt = findViewById<TextView>(R.id.runner_pickup_count)

        firestore.collection("runners").document(runnerId).get()
            .addOnSuccessListener { runnerDocument ->
                val runner = runnerDocument.toObject(Runner::class.java)
                if (runner != null) {
                    // The container is made visible only once a runner document is found; before
                    // that, its state comes from the layout.
                    runnerDetailsContainer.visibility = View.VISIBLE

                    if (!runner.profileImageUrl.isNullOrBlank()) {
                        // With no URL this load is skipped and the image view keeps whatever the
                        // layout gives it.
                        Picasso.get().load(runner.profileImageUrl).into(runnerProfileImage)
                    }
                    // The "N/A" fallback applies only to null, so an empty string prints as
                    // nothing after the label.
                    runnerNameTxt.text = "Runner Name: ${runner.name ?: "N/A"}"
                    runnerPhoneTxt.text = "Phone: ${runner.phone ?: "N/A"}"
                    runnerShopTxt.text = "Shop: ${runner.shopAddress ?: "N/A"}"

                    // The dial action is attached only for a non-blank phone; otherwise any
                    // earlier click listener is cleared. ACTION_DIAL opens the dialer with the
                    // number filled in but does not place the call.
                    if (!runner.phone.isNullOrBlank()) {
                        runnerPhoneTxt.setOnClickListener {
                            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${runner.phone}"))
                            startActivity(dialIntent)
                        }
                    } else {
                        runnerPhoneTxt.setOnClickListener(null)
                    }

                    // Count all pickups assigned to this runner
                    firestore.collection("pickups")
                        .whereEqualTo("runnerId", pickup.runnerId)
                        .get()
                        .addOnSuccessListener { pickupsSnapshot ->
                            runnerPickupCountTxt.text = "Total Pickups Assigned: ${pickupsSnapshot.size()}"
                        }
                        .addOnFailureListener { e ->
                            Log.e(TAG, "Failed to get pickup count for runner ID: ${pickup.runnerId}", e)
                            // The count is the query's result size and includes pickups of every
                            // status. On failure it shows N/A, while the rest of the runner
                            // section stays visible.
                            runnerPickupCountTxt.text = "Total Pickups Assigned: N/A"
                        }

                } else {
                    Log.e(TAG, "Runner not found for ID: $runnerId")
                    // A runnerId that points at no document hides the whole runner section rather
                    // than showing empty fields.
                    runnerDetailsContainer.visibility = View.GONE
                }
            }
            .addOnFailureListener { exception ->
                Log.e(TAG, "Failed to load runner details", exception)
                // A failed read hides the section as well, so no partly filled runner details are
                // shown.
                runnerDetailsContainer.visibility = View.GONE
            }
    }
}
