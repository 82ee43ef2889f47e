package com.example.scrappy.models

// Total weight and earnings for one material
data class SellerMaterialStat(
    val materialName: String,
    val totalWeight: Double,
    val totalEarnings: Double
)
