package app.makepayment

import com.wecenergygroup.wps.R

/**
 * Allows the icons for the payment methods to be mapped up
 */
enum class PaymentMethodIcon(val imageId: Int) {
    /**
     * UNKNOWN uses 0, Android's null resource id, meaning no drawable.
     */
    GOOGLE_PAY(R.drawable.ic_google_pay_logo), UNKNOWN(0);
}
