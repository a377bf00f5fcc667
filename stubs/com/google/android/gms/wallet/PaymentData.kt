// Stand-in for Google Pay's PaymentData (play-services-wallet, not served here): the answer to a
// PaymentDataRequest, in the Google Pay API's JSON form (see PaymentsClient.loadPaymentData).
package com.google.android.gms.wallet

class PaymentData internal constructor(private val json: String) {
    fun toJson(): String = json
}
