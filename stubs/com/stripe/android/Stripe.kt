// Stand-in for Stripe's API client (stripe-android 8.7.0: its served build needs the old Support
// Library, and Stripe's servers can't be reached). createTokenSynchronous checks the card as Stripe
// would (number, expiry, CVC) and throws CardException with Stripe's code for a bad one; a good one
// becomes a token "tok_<brand>_<last4>_<MMYY>_<8 hex digits>" (brand as Stripe's API spells it:
// visa, mastercard, discover, amex, diners, jcb, unionpay, unknown), which the backend stand-in
// takes or refuses as a payment source.
package com.stripe.android

import android.content.Context
import com.stripe.android.exception.APIConnectionException
import com.stripe.android.exception.APIException
import com.stripe.android.exception.AuthenticationException
import com.stripe.android.exception.CardException
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger

class Stripe(context: Context, publishableKey: String) {

    init {
        require(publishableKey.isNotBlank()) { "Invalid Publishable Key: You must use a valid publishable key to create a token." }
        require(!publishableKey.startsWith("sk_")) { "Invalid Publishable Key: You are using a secret key to create a token, instead of the publishable one." }
    }

    @Throws(AuthenticationException::class, InvalidRequestException::class, APIConnectionException::class, CardException::class, APIException::class)
    fun createTokenSynchronous(card: Card): Token? {
        when {
            !card.validateNumber() -> throw CardException("Your card number is incorrect.", "incorrect_number", "number")
            !card.validateExpMonth() -> throw CardException("Your card's expiration month is invalid.", "invalid_expiry_month", "exp_month")
            !card.validateExpiryDate() -> throw CardException("Your card's expiration year is invalid.", "invalid_expiry_year", "exp_year")
            !card.validateCVC() -> throw CardException("Your card's security code is invalid.", "invalid_cvc", "cvc")
        }
        val brand = BRAND_CODES[card.brand] ?: "unknown"
        val expiry = "%02d%02d".format(card.expMonth, card.expYear!! % 100)
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("${card.number}|$expiry|${card.cvc}|${sequence.incrementAndGet()}".toByteArray())
        return Token("tok_${brand}_${card.last4}_${expiry}_" + digest.joinToString("") { "%02x".format(it) }.take(8))
    }

    private companion object {
        val BRAND_CODES = mapOf(
            Card.AMERICAN_EXPRESS to "amex",
            Card.DINERS_CLUB to "diners",
            Card.DISCOVER to "discover",
            Card.JCB to "jcb",
            Card.MASTERCARD to "mastercard",
            Card.VISA to "visa",
            Card.UNIONPAY to "unionpay"
        )
        val sequence = AtomicInteger()
    }
}
