// Stand-in for Google Pay's PaymentData (play-services-wallet, not served here): the answer to a
// PaymentDataRequest, in the Google Pay API's JSON form (see PaymentsClient.loadPaymentData).
package com.google.android.gms.wallet

class PaymentData internal constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        /** The PaymentData that AutoResolveHelper put in an activity result, if any. */
        @JvmStatic
        fun getFromIntent(intent: android.content.Intent): PaymentData? =
            intent.getStringExtra("com.google.android.gms.wallet.PaymentData")?.let(::PaymentData)
    }
}
