/*
 * Shows a fixed list of User records in a RecyclerView, one item_admin row per user with username,
 * email and a circular profile picture. onCreateViewHolder inflates the row, and the ViewHolder
 * looks up its three views once. onBindViewHolder then fills those cached views for each position.
 * The list is kept as passed in, and nothing here changes it.
 */
package com.example.scrappy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.User
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class AdminsAdapter(private val admins: List<User>) :
    RecyclerView.Adapter<AdminsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdminsAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_admin, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val admin = admins[position]
        holder.adminName.text = admin.username
        holder.adminEmail.text = admin.email

        // An empty URL falls back to the placeholder, so a reused holder never keeps a picture
        // from an earlier admin.
        if (admin.profileImageUrl.isNotEmpty()) {
            Picasso.get().load(admin.profileImageUrl).into(holder.adminImage)
        } else {
            holder.adminImage.setImageResource(R.drawable.ic_profile_placeholder)
        }
    }

    override fun getItemCount(): Int {
        return admins.size
    }

    /**
     * Caches the row's views so each bind skips findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adminName: TextView = view.findViewById(R.id.admin_name_text)
        val adminEmail: TextView = view.findViewById(R.id.admin_email_text)
        val adminImage: CircleImageView = view.findViewById(R.id.admin_profile_image)
    }
}
