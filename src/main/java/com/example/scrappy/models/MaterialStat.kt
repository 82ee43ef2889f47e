/*
 * Immutable per-material totals; no defaults, so every field must be passed.
 */
package com.example.scrappy.models

data class MaterialStat(
    val name: String,
    val totalWeight: Double,
    val totalCost: Double,
    val ratePerKg: Long,
    val isEnabled: Boolean
)
