/*
 * Binds a list of image URLs to carousel item views, one image per item. The RecyclerView inflates
 * item_tip_carousel through onCreateViewHolder, and onBindViewHolder fills each holder's image
 * from the URL at its position. updateData swaps the whole list and redraws every item.
 */
package com.example.scrappy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

class TipsCarouselAdapter(private var imageUrls: List<String>) : RecyclerView.Adapter<TipsCarouselAdapter.TipViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tip_carousel, parent, false)
        return TipViewHolder(view)
    }

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        val imageUrl = imageUrls[position]
        // An empty URL skips Picasso and shows the placeholder directly, and a URL that fails to
        // load also ends on the placeholder through error().
        if (imageUrl.isNotEmpty()) {
            Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .into(holder.imageView)
        } else {
            holder.imageView.setImageResource(R.drawable.ic_profile_placeholder)
        }
    }

    override fun getItemCount(): Int = imageUrls.size

    fun updateData(newImageUrls: List<String>) {
        this.imageUrls = newImageUrls
        notifyDataSetChanged()
    }

    class TipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.tip_image_view)
    }
}
