/*
 * Groups the card limit, ACH limit and convenience fee as Double values.
 */
package com.solretia.weenergies.models

data class PaymentSpecifications(
    val cardLimit: Double,
    val achLimit: Double,
    val convenienceFee: Double
)
