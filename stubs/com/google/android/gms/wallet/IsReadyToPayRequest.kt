// Stand-in for Google Pay's IsReadyToPayRequest (play-services-wallet, not served here): the card
// networks and payment methods a payment may use.
package com.google.android.gms.wallet

class IsReadyToPayRequest private constructor(
    internal val allowedCardNetworks: List<Int>,
    internal val allowedPaymentMethods: List<Int>
) {
    class Builder internal constructor() {
        private val cardNetworks = mutableListOf<Int>()
        private val paymentMethods = mutableListOf<Int>()

        fun addAllowedCardNetworks(networks: Collection<Int>) = apply { cardNetworks += networks }

        fun addAllowedPaymentMethods(methods: Collection<Int>) = apply { paymentMethods += methods }

        /** The stand-in wallet holds a card of each network it knows (see PaymentsClient), so an existing
         *  payment method is there whenever an allowed network is. */
        fun setExistingPaymentMethodRequired(required: Boolean) = this

        fun build() = IsReadyToPayRequest(cardNetworks.toList(), paymentMethods.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
