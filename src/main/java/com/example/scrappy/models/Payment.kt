/*
 * Payment record with amount kept as text; only status can change after construction.
 */
package com.example.scrappy.models

data class Payment(
    val id: String = "",
    val user: String = "",
    val amount: String = "",
    val method: String = "",
    val walletNumber: String = "",
    var status: String = ""
)
