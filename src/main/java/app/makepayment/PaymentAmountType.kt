/*
 * Defines the payment amount options, each with a keyword used to look it up and a string resource
 * for its label, plus a short label for analytics.
 */
package app.makepayment

import androidx.annotation.StringRes
import com.wecenergygroup.wps.R

enum class PaymentAmountType(val keyword: String, @StringRes val resourceId: Int) {
    AMOUNT_DUE("amount_due", R.string.make_payment_amount_option_due),
    MIN_AMOUNT_DUE("min_amount_due", R.string.make_payment_amount_option_minimum_due),
    DOWN_PAYMENT("down_payment", R.string.make_payment_amount_option_down_payment),
    OTHER_AMOUNT("other_amount", R.string.make_payment_amount_option_other);

    fun forAnalytics(): String {
        return when (this) {
            AMOUNT_DUE -> "total"
            MIN_AMOUNT_DUE -> "minimum"
            DOWN_PAYMENT -> "down"
            OTHER_AMOUNT -> "custom"
        }
    }

    companion object {
        /**
         * A null or unmatched keyword yields AMOUNT_DUE after a message naming it is passed to
         * a0.a.a.d.a. For example, "down_payment" gives DOWN_PAYMENT, and "total" gives AMOUNT_DUE
         * because analytics labels are not keywords.
         */
        fun fromKeyword(keyword: String?): PaymentAmountType {
            val type: PaymentAmountType? = values().find { it.keyword == keyword }
            if (type == null) {
                a0.a.a.d.a("Encountered an unknown PaymentAmountType keyword: " + keyword)
            }
            return type ?: AMOUNT_DUE
        }
    }
}
