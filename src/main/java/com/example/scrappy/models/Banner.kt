/*
 * Firestore-mapped banner with image URL and integer order; id comes from the document ID.
 */
package com.example.scrappy.models

import com.google.firebase.firestore.DocumentId

data class Banner(
    @DocumentId
    var id: String? = null,
    var imageUrl: String = "",
    var order: Int = 0
)
