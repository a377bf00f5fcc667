/*
 * Plain payment arrangement offer: id, amount, count, best-offer flag.
 */
package com.solretia.weenergies.models

data class DefaultPayArrangement(val id: Int, val amount: Double, val count: Int, val isBestOffer: Boolean)
