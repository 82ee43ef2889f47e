/*
 * Firestore-mapped scrap material with English and name_bn names, a whole-number rate per kg, and
 * two flags.
 */
package com.example.scrappy.models

import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.PropertyName

data class Material(
    @DocumentId
    var id: String? = null,
    var name: String = "",
    var name_bn: String = "",
    var rate_per_kg: Long = 0L,
    @get:PropertyName("isAvailable")
    @set:PropertyName("isAvailable")
    var isAvailable: Boolean = true,
    var isEnabled: Boolean = true
)
