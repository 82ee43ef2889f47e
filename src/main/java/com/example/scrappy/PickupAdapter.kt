/*
 * Fills RecyclerView rows from a list of pickups, showing their details, photo and status colour,
 * and wiring taps according to the viewer's role. onBindViewHolder reads the saved language and
 * tags the row with the pickup id. It then starts asynchronous Firestore reads for the seller name
 * (only when the pickup lacks one) and for the localized material name. Their callbacks compare
 * the tag before writing, so results for a row that has since been recycled are dropped. Status
 * changes are not written here; the cancel button hands them to the onStatusUpdate callback.
 */
package com.example.scrappy

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.scrappy.models.Material
import com.example.scrappy.models.Pickup
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso

/**
 * The pickups list is indexed directly by position and its size is the item count, so whoever
 * changes it must notify the adapter.
 */
class PickupAdapter(
    private val pickups: List<Pickup>,
    private val userRole: String, // "admin" or "seller"
    private val onStatusUpdate: (pickupId: String, newStatus: String) -> Unit // Callback for status updates
) : RecyclerView.Adapter<PickupAdapter.PickupViewHolder>() {

    /**
     * Holds view references looked up once per inflated row. Every id must exist in item_pickup,
     * or the non-null declarations throw when the holder is built.
     */
    class PickupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sellerNameTextView: TextView = itemView.findViewById(R.id.seller_name_text)
        val materialTextView: TextView = itemView.findViewById(R.id.material_type_text)
        val pickupImage: ImageView = itemView.findViewById(R.id.pickup_image)
        val weightText: TextView = itemView.findViewById(R.id.weight_text)
        val dateText: TextView = itemView.findViewById(R.id.date_text)
        val addressText: TextView = itemView.findViewById(R.id.address_text)
        val statusText: TextView = itemView.findViewById(R.id.status_text)
        val runnerNameTextView: TextView = itemView.findViewById(R.id.runner_name_text)
        val runnerPhoneTextView: TextView = itemView.findViewById(R.id.runner_phone_text)
        val actionButtonsContainer: LinearLayout = itemView.findViewById(R.id.action_buttons_container)
        val cancelButton: Button = itemView.findViewById(R.id.cancel_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pickup, parent, false)
        return PickupViewHolder(view)
    }

    override fun onBindViewHolder(holder: PickupViewHolder, position: Int) {
        val pickup = pickups[position]
        val context = holder.itemView.context
        
        // Get current language preference
        val sharedPref = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // getString's return type is nullable even with a default, so the elvis keeps language
        // non-null. Only "bn" changes what is shown later.
        val language = sharedPref.getString("language", "en") ?: "en"
        // Marks which pickup the row shows, so a lookup that lands after the row is reused for
        // another pickup leaves it alone.
        holder.itemView.tag = pickup.id

        // --- Seller Name Logic ---
        // First, check if the name is already loaded in our Pickup object.
        if (!pickup.sellerName.isNullOrBlank()) {
            holder.sellerNameTextView.text = pickup.sellerName
        } else {
            // If not, set a temporary loading state and fetch it.
            holder.sellerNameTextView.text = "Loading..."
            // The seller is found by using pickup.userId as the document id in "users" and reading
            // its "username" field.
            FirebaseFirestore.getInstance().collection("users")
                .document(pickup.userId)
                .get()
                .addOnSuccessListener { userDoc ->
                    if (holder.itemView.tag != pickup.id) return@addOnSuccessListener
                    val name = userDoc.getString("username")
                    // A blank or absent username shows the same fallback text as a failed read.
                    holder.sellerNameTextView.text = if (!name.isNullOrBlank()) name else "Seller Name Missing"
                }
                .addOnFailureListener {
                    if (holder.itemView.tag != pickup.id) return@addOnFailureListener
                    holder.sellerNameTextView.text = "Seller Name Missing"
                }
        }

        // Fetch material based on current language
        FirebaseFirestore.getInstance().collection("materials")
            .whereEqualTo("name", pickup.material)
            .get()
            .addOnSuccessListener { querySnapshot ->
                if (holder.itemView.tag != pickup.id) return@addOnSuccessListener
                // If several materials share the name, only the first document is used; with no
                // match the raw pickup.material is shown.
                if (!querySnapshot.isEmpty) {
                    val material = querySnapshot.first().toObject(Material::class.java)
                    // For example, language "bn" with a non-empty name_bn shows name_bn, while
                    // "bn" with an empty name_bn, or any other language, shows name.
                    val materialName = if (language == "bn" && material.name_bn.isNotEmpty()) {
                        material.name_bn
                    } else {
                        material.name
                    }
                    holder.materialTextView.text = context.getString(R.string.material_format, materialName)
                } else {
                    holder.materialTextView.text = context.getString(R.string.material_format, pickup.material)
                }
            }

        holder.weightText.text = context.getString(R.string.weight_format, pickup.weight)
        holder.dateText.text = context.getString(R.string.date_format, pickup.dateTime)
        holder.addressText.text = if (pickup.address.isNotEmpty()) {
            context.getString(R.string.address_format, pickup.address)
        } else {
            context.getString(R.string.address_not_provided)
        }
        holder.statusText.text = context.getString(R.string.status_format, pickup.status)

        // Handle Runner Info visibility and data
        if (pickup.runnerId != null && (pickup.status == "Accepted" || pickup.status == "Completed")) {
            holder.runnerNameTextView.visibility = View.VISIBLE
            holder.runnerPhoneTextView.visibility = View.VISIBLE
            holder.runnerNameTextView.text = "Assigned to: ${pickup.runnerName ?: "N/A"}"

            // Display the phone number
            holder.runnerPhoneTextView.text = "Runner Phone: ${pickup.runnerPhone ?: "N/A"}"

            // Add click listener to open phone dialer
            if (!pickup.runnerPhone.isNullOrBlank()) {
                holder.runnerPhoneTextView.setOnClickListener {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${pickup.runnerPhone}"))
                    context.startActivity(intent)
                }
            } else {
                // Recycled rows keep old listeners, so clearing here stops a previous pickup's
                // dial action from firing for this one.
                holder.runnerPhoneTextView.setOnClickListener(null)
            }
        } else {
            holder.runnerNameTextView.visibility = View.GONE
            holder.runnerPhoneTextView.visibility = View.GONE
        }

        // Load image
        if (pickup.photoUrls.isNotEmpty()) {
            Picasso.get()
                .load(pickup.photoUrls[0])
                .placeholder(R.drawable.ic_image_placeholder)
                .into(holder.pickupImage)
        } else {
            holder.pickupImage.setImageResource(R.drawable.ic_image_placeholder)
        }

        // Configure UI based on user role
        if (userRole == "admin") {
            setupAdminView(holder, pickup)
        } else { // "seller"
            setupSellerView(holder, pickup)
        }
        
        // Set status text color
        val statusColor = when (pickup.status) {
            "Pending" -> "#f39c12" // Orange
            "Accepted" -> "#3498db"  // Blue
            "Completed" -> "#2ecc71" // Green
            "Cancelled" -> "#e74c3c" // Red
            "Declined" -> "#e74c3c"  // Red
            else -> "#7f8c8d"      // Gray
        }
        // Cancelled and Declined share red, and any unlisted status falls back to gray.
        holder.statusText.setTextColor(Color.parseColor(statusColor))
    }

    override fun getItemCount(): Int = pickups.size

    /**
     * Admin rows never show action buttons. A tap anywhere on the row opens the details screen,
     * with the pickup id passed under "extra_pickup_id".
     */
    private fun setupAdminView(holder: PickupViewHolder, pickup: Pickup) {
        holder.actionButtonsContainer.visibility = View.GONE
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context
            val intent = Intent(context, PickupDetailsActivity::class.java).apply {
                putExtra("extra_pickup_id", pickup.id)
            }
            context.startActivity(intent)
        }
    }

    private fun setupSellerView(holder: PickupViewHolder, pickup: Pickup) {
        // Only show cancel button for pending pickups
        if (pickup.status == "Pending") {
            holder.actionButtonsContainer.visibility = View.VISIBLE
            holder.cancelButton.visibility = View.VISIBLE
            // Only the id and the "Cancelled" string are passed on. The list and the row change
            // only when the callback's owner updates the data and notifies the adapter.
            holder.cancelButton.setOnClickListener {
                onStatusUpdate(pickup.id, "Cancelled")
            }
        } else {
            // Hiding the container also hides the cancel button inside it, even though the
            // button's own visibility is left as is.
            holder.actionButtonsContainer.visibility = View.GONE
        }
        
        // Set up click listener to view pickup details for sellers
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context
            val intent = Intent(context, SellerPickupDetailsActivity::class.java).apply {
                putExtra("extra_pickup_id", pickup.id)
            }
            context.startActivity(intent)
        }
    }
}
