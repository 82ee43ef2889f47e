/*
 * Backs a RecyclerView of image thumbnails with a MutableList of Uris that the caller passes in
 * and keeps, loading each one with Picasso and showing a placeholder until it arrives. addImage
 * appends to that same list and tells the view about the one new row. A tap hands the row's Uri to
 * the callback.
 */
package com.example.scrappy

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.databinding.ItemSelectedImageBinding
import com.squareup.picasso.Picasso

/**
 * Shows the images of the given list, which the caller shares; a tap hands that image's Uri to
 * onImageClick.
 */
class ImageAdapter(
    private val imageUris: MutableList<Uri>,
    private val onImageClick: (Uri) -> Unit
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    class ImageViewHolder(val binding: ItemSelectedImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(ItemSelectedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The Uri is captured on each bind, so a recycled row reports the image it shows now, not
        // the one it showed before.
        val uri = imageUris[position]
        Picasso.get()
            .load(uri)
            .placeholder(R.drawable.ic_image_placeholder)
            .into(holder.binding.selectedImageView)
        holder.itemView.setOnClickListener { onImageClick(uri) }
    }

    override fun getItemCount(): Int = imageUris.size

    fun addImage(uri: Uri) {
        imageUris.add(uri)
        // The new Uri is last, so its index is the size minus one after the add; with two images
        // already shown, the third goes in at index 2.
        notifyItemInserted(imageUris.size - 1)
    }
}
