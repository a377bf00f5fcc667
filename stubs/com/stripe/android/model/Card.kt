// Stand-in for Stripe's Card model (stripe-android 8.7.0: its served build needs the old Support
// Library). Checks a card as Stripe does before asking its servers for a token: the number by
// length and Luhn sum, the expiry against the current month, the CVC by the brand's length.
package com.stripe.android.model

import com.wecenergygroup.wps.R
import java.util.Calendar

class Card(val number: String?, val expMonth: Int?, val expYear: Int?, val cvc: String?) {

    /** The brand, told from the number's first digits. */
    val brand: String = brandOf(number.orEmpty())

    val last4: String? = number?.takeIf { it.length >= 4 }?.takeLast(4)

    /** The cardholder's name and billing zip, set by the app before it asks for a token. */
    var name: String? = null
    var addressZip: String? = null

    fun validateCard() = validateNumber() && validateExpiryDate() && validateCVC()

    fun validateNumber(): Boolean {
        val digits = number ?: return false
        if (digits.isEmpty() || !digits.all(Char::isDigit)) return false
        val lengthOk = when (brand) {
            AMERICAN_EXPRESS -> digits.length == 15
            DINERS_CLUB -> digits.length == 14
            UNIONPAY -> digits.length in 16..19
            else -> digits.length == 16
        }
        val luhnSum = digits.reversed().mapIndexed { index, c ->
            val d = c - '0'
            if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return lengthOk && luhnSum % 10 == 0
    }

    fun validateExpMonth() = expMonth != null && expMonth in 1..12

    /** A valid month of this month or later; a two-digit year is read as 20xx. */
    fun validateExpiryDate(): Boolean {
        if (!validateExpMonth() || expYear == null) return false
        val year = if (expYear < 100) 2000 + expYear else expYear
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        return year > thisYear || (year == thisYear && expMonth!! >= now.get(Calendar.MONTH) + 1)
    }

    /** Four digits for American Express, three for the other brands. */
    fun validateCVC(): Boolean {
        val code = cvc?.trim() ?: return false
        return code.all(Char::isDigit) && code.length == if (brand == AMERICAN_EXPRESS) 4 else 3
    }

    companion object {
        const val AMERICAN_EXPRESS = "American Express"
        const val DISCOVER = "Discover"
        const val JCB = "JCB"
        const val DINERS_CLUB = "Diners Club"
        const val VISA = "Visa"
        const val MASTERCARD = "MasterCard"
        const val UNIONPAY = "UnionPay"
        const val UNKNOWN = "Unknown"

        /** The brand's logo, among the drawables that Stripe's library brings into the app's resources. */
        @JvmField
        val BRAND_RESOURCE_MAP: Map<String, Int> = mapOf(
            DINERS_CLUB to R.drawable.ic_diners,
            DISCOVER to R.drawable.ic_discover,
            JCB to R.drawable.ic_jcb,
            MASTERCARD to R.drawable.ic_mastercard,
            VISA to R.drawable.ic_visa,
            UNIONPAY to R.drawable.ic_unionpay,
            UNKNOWN to R.drawable.ic_unknown
        )

        private fun brandOf(number: String): String = when {
            number.startsWith("34") || number.startsWith("37") -> AMERICAN_EXPRESS
            number.startsWith("60") || number.startsWith("64") || number.startsWith("65") -> DISCOVER
            number.startsWith("35") -> JCB
            listOf("300", "301", "302", "303", "304", "305", "309", "36", "38", "39").any(number::startsWith) -> DINERS_CLUB
            number.startsWith("4") -> VISA
            number.take(2).toIntOrNull() in 51..55 || number.take(4).toIntOrNull() in 2221..2720 -> MASTERCARD
            number.startsWith("62") -> UNIONPAY
            else -> UNKNOWN
        }
    }
}
