// Stand-in for Google Pay's PaymentDataRequest (play-services-wallet, not served here): a request
// in the Google Pay API's JSON form.
package com.google.android.gms.wallet

class PaymentDataRequest private constructor(internal val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}
