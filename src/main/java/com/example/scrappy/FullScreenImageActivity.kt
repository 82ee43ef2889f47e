/*
 * Displays one image, loaded by Picasso from the URL string in the launching intent, in the single
 * full-screen ImageView of its layout.
 */
package com.example.scrappy

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso

/**
 * Shows one image, given by URL under EXTRA_IMAGE_URL, over the whole screen.
 */
class FullScreenImageActivity : AppCompatActivity() {

    companion object {
        /**
         * Callers put the image URL under this key as a String extra.
         */
        const val EXTRA_IMAGE_URL = "extra_image_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_image)

        val imageView = findViewById<ImageView>(R.id.full_screen_image_view)
        Picasso.get().load(intent.getStringExtra(EXTRA_IMAGE_URL)).into(imageView)
    }
}
