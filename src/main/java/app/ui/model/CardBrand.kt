/*
 * Lists payment card brands by display name and resolves each brand to a drawable id.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import com.stripe.android.model.Card
import com.wecenergygroup.wps.R

enum class CardBrand constructor(val description: String) {
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    DISCOVER("Discover"),
    DINERS_CLUB("Diners Club"),
    JCB("JCB"),
    UNION_PAY("UnionPay"),
    GOOGLE_PAY("GOOGLE PAY"),
    UNKNOWN("Unknown");

    @DrawableRes
    fun getImageId(): Int {
        // Brands other than Google Pay look up their name in Stripe's Card.BRAND_RESOURCE_MAP and
        // get 0 when it is absent.
        return if (description != GOOGLE_PAY.description) {
            Card.BRAND_RESOURCE_MAP[description] ?: 0
        } else {
            R.drawable.ic_google_pay_logo
        }
    }
}
