/*
 * Shows banner images in a RecyclerView, one item_banner row per URL in the list, loaded by
 * Picasso when a row is bound.
 */
package com.example.scrappy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

class BannerAdapter(private val imageUrls: List<String>) :
    RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerImage: ImageView = view.findViewById(R.id.banner_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind starts a load into the reused ImageView, and there is no placeholder for the
        // row while the image loads.
        Picasso.get().load(imageUrls[position]).into(holder.bannerImage)
    }

    override fun getItemCount() = imageUrls.size
}
