/*
 * Builds the JSON pieces of a Google Pay card payment request: the allowed authentication methods,
 * the card networks, which depend on the brand, and Stripe gateway tokenization. It then combines
 * them into allowedPaymentMethods.
 */
package app.auth.openid

import org.json.JSONArray
import org.json.JSONObject

class GooglePayRequestConfig(val merchantName: String) {
    val allowedAuthMethods = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

    // "wps" is this build's brand code; only the "nsg" and "pgl" brands also accept VISA
    var allowedCardNetworks = when {
        "wps" == "nsg" || "wps" == "pgl" -> JSONArray(listOf("DISCOVER", "MASTERCARD", "VISA"))
        else -> JSONArray(listOf("DISCOVER", "MASTERCARD"))
    }

    val tokenizationSpecification = JSONObject()
        .put("type", "PAYMENT_GATEWAY")
        .put("parameters", JSONObject()
            .put("gateway", "stripe")
            .put("stripe:version", "2018-11-08")
            .put("stripe:publishableKey", "YOUR_STRIPE_PUBLISHABLE_KEY"))

    /**
     * This is built from the fields above, and Kotlin runs property initializers in declaration
     * order, so they must stay declared before it. Reassigning allowedCardNetworks later leaves
     * this value holding the array from construction.
     */
    val allowedPaymentMethods = JSONArray().put(JSONObject()
        .put("type", "CARD")
        .put("parameters", JSONObject().put("allowedAuthMethods", allowedAuthMethods).put("allowedCardNetworks", allowedCardNetworks))
        .put("tokenizationSpecification", tokenizationSpecification))
}
