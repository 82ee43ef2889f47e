/*
 * Holds one scrap pickup request as a Firestore document; every property has a default, giving the
 * no-argument constructor Firestore needs to map documents back into objects.
 */
package com.example.scrappy.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * Weight, latitude and longitude are strings, so numeric use needs parsing; a null createdAt is
 * filled with the server's write time.
 */
data class Pickup(
    val id: String = "",
    val userId: String = "",
    val sellerName: String = "",
    val material: String = "",
    val weight: String = "",
    val rate_per_kg: Double = 0.0,
    val photoUrls: List<String> = emptyList(),
    val latitude: String = "",
    val longitude: String = "",
    val address: String = "", // Readable address
    val status: String = "",
    val dateTime: String = "",
    @ServerTimestamp
    var createdAt: Date? = null,
    var runnerId: String? = null,
    var runnerName: String? = null,
    var runnerPhone: String? = null,
    var runnerShopAddress: String? = null
)
