/*
 * Firestore-mapped area whose id is filled from the document ID, not stored fields.
 */
package com.example.scrappy.models

import com.google.firebase.firestore.DocumentId

data class Area(
    @DocumentId
    var id: String? = null,
    var name: String = ""
)
