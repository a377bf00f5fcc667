// Stand-in for Google Pay's PaymentsClient (play-services-wallet, not served here). Its wallet holds
// one card of each network it knows (Discover, Mastercard, Visa). loadPaymentData plays the payment
// sheet with the first of them that the request allows, and answers with a PaymentData whose
// tokenizationData.token, for the "stripe" gateway, is a Stripe token object with the id
// "tok_gpay_" + 24 hex digits of a SHA-256 of the request and its sequence number, which the
// backend stand-in takes or refuses as a payment source. Its Tasks are real play-services-tasks Tasks.
package com.google.android.gms.wallet

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger

class PaymentsClient internal constructor(private val options: Wallet.WalletOptions) {

    private class WalletCard(val name: String, val network: Int, val brand: String, val last4: String)

    /** Ready when the request allows a card payment method (or names none) and a network of the wallet's cards. */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> {
        val cardMethod = request.allowedPaymentMethods.isEmpty() || request.allowedPaymentMethods.any {
            it == WalletConstants.PAYMENT_METHOD_CARD || it == WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD
        }
        return Tasks.forResult(cardMethod && WALLET.any { it.network in request.allowedCardNetworks })
    }

    /** The payment data for request, or an ApiException when the request is malformed or no card fits. */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> = try {
        Tasks.forResult(paymentData(JSONObject(request.json), request.json))
    } catch (e: JSONException) {
        Tasks.forException(ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR, "Invalid PaymentDataRequest: ${e.message}")))
    } catch (e: ApiException) {
        Tasks.forException(e)
    }

    private fun paymentData(request: JSONObject, json: String): PaymentData {
        if (request.getInt("apiVersion") != 2) throw developerError("apiVersion must be 2")
        request.getJSONObject("transactionInfo").getString("currencyCode")
        val methods = request.getJSONArray("allowedPaymentMethods")
        val cardMethod = (0 until methods.length()).map { methods.getJSONObject(it) }
            .firstOrNull { it.getString("type") == "CARD" } ?: throw developerError("No CARD payment method is allowed")
        val networks = cardMethod.getJSONObject("parameters").getJSONArray("allowedCardNetworks")
        val card = (0 until networks.length()).map { networks.getString(it) }.firstNotNullOfOrNull { name -> WALLET.firstOrNull { it.name == name } }
            ?: throw ApiException(Status(CommonStatusCodes.ERROR, "The wallet holds no card of the allowed networks"))
        val tokenization = cardMethod.getJSONObject("tokenizationSpecification")

        val digest = MessageDigest.getInstance("SHA-256").digest("$json#${sequence.incrementAndGet()}".toByteArray())
        val tokenId = "tok_gpay_" + digest.joinToString("") { "%02x".format(it) }.take(24)
        val gateway = tokenization.optJSONObject("parameters")?.optString("gateway")
        val token = if (gateway == "stripe") {
            JSONObject()
                .put("id", tokenId)
                .put("object", "token")
                .put("type", "card")
                .put("livemode", options.environment == WalletConstants.ENVIRONMENT_PRODUCTION)
                .put("card", JSONObject().put("brand", card.brand).put("last4", card.last4).put("tokenization_method", "android_pay"))
                .toString()
        } else tokenId
        return PaymentData(
            JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)
                .put("paymentMethodData", JSONObject()
                    .put("type", "CARD")
                    .put("description", "${card.brand} •••• ${card.last4}")
                    .put("info", JSONObject().put("cardNetwork", card.name).put("cardDetails", card.last4))
                    .put("tokenizationData", JSONObject().put("type", tokenization.getString("type")).put("token", token)))
                .toString()
        )
    }

    private fun developerError(message: String) = ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR, message))

    private companion object {
        val WALLET = listOf(
            WalletCard("DISCOVER", WalletConstants.CARD_NETWORK_DISCOVER, "Discover", "1117"),
            WalletCard("MASTERCARD", WalletConstants.CARD_NETWORK_MASTERCARD, "MasterCard", "4444"),
            WalletCard("VISA", WalletConstants.CARD_NETWORK_VISA, "Visa", "4242")
        )
        val sequence = AtomicInteger()
    }
}
