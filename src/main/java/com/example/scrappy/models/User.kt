package com.example.scrappy.models

import com.google.firebase.firestore.DocumentId

// Data Model
data class User(
    @DocumentId var id: String? = null,
    var name: String = "",
    var username: String = "",
    var email: String = "",
    var phone: String = "",
    var address: String = "",
    var addressTitle: String = "Home",
    var role: String = "seller",
    var profileImageUrl: String = "",
    var fcmToken: String? = null,
    var language: String = "en"
)
