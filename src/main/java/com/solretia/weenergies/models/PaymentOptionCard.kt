/*
 * Base for payment-option overview cards; each subclass's analytics key also serves as its card
 * key.
 */
package com.solretia.weenergies.models

sealed class PaymentOptionCard(private val analyticsKey: String) : OverviewCard() {
    override val cardKey: String
        get() = analyticsKey

    val maxDeferCount: Int = 2
    val id: String by lazy { this::class.simpleName!! }

    override fun toString(): String {
        return id
    }
}
