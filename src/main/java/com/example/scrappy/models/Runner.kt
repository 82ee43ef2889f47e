/*
 * Describes a runner profile stored in Firestore; defaults on every property let documents be
 * mapped back into it.
 */
package com.example.scrappy.models

import com.google.firebase.firestore.DocumentId

data class Runner(
    @DocumentId var id: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var shopAddress: String? = null,
    var nidNumber: String? = null,
    var dateOfBirth: String? = null,
    var profileImageUrl: String? = null,
    var nidImageUrl: String? = null,
    var area: String? = null,

    var latitude: Double? = null,
    var longitude: Double? = null,
    var pickupCount: Int = 0
)
