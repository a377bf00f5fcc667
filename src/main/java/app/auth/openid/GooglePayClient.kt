/*
 * Puts a Google Pay PaymentsClient behind WalletPaymentApi. isWalletAvailable builds a
 * ready-to-pay request for three card networks and turns the task's completion into a Single
 * through ReadyToPayCallback. submitWalletPayment builds a version 2 payment request JSON from the
 * config's merchant name and allowed payment methods plus a USD transaction, then hands back the
 * PaymentsClient task without waiting on it.
 */
package app.auth.openid

import app.api.WalletPaymentApi
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.WalletConstants
import com.solretia.weenergies.models.PriceWalletPayment
import com.solretia.weenergies.models.WalletPayment
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.json.JSONObject
import java.util.Locale

class GooglePayClient(private val paymentsClient: PaymentsClient, private val requestBuilder: GooglePayRequestConfig) :
    WalletPaymentApi {

    override fun isWalletAvailable(): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            val readyToPayRequest = IsReadyToPayRequest.newBuilder()
                .addAllowedCardNetworks(
                    listOf(
                        WalletConstants.CARD_NETWORK_DISCOVER,
                        WalletConstants.CARD_NETWORK_MASTERCARD,
                        WalletConstants.CARD_NETWORK_VISA
                    )
                )
                .addAllowedPaymentMethods(
                    listOf(
                        WalletConstants.PAYMENT_METHOD_CARD,
                        WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD
                    )
                )
                .setExistingPaymentMethodRequired(false)
                .build()
            // The Single emits only when this task completes and ReadyToPayCallback forwards its
            // outcome.
            paymentsClient.isReadyToPay(readyToPayRequest)
                .addOnCompleteListener(ReadyToPayCallback(emitter))
        }

    override fun submitWalletPayment(walletPayment: WalletPayment): Single<Task<PaymentData>> {
        // Only a PriceWalletPayment with a positive totalPrice sets the price; any other payment,
        // or a zero or negative total, is sent as 0.0.
        val price = (walletPayment as? PriceWalletPayment)?.takeIf { it.totalPrice > 0 }?.totalPrice ?: 0.0

        // totalPrice is formatted with Locale.US to two decimals, so 12.5 becomes "12.50" with a
        // dot separator whatever the device locale.
        val transactionInfo = JSONObject()
            .put("totalPriceStatus", "FINAL")
            .put("totalPrice", String.format(Locale.US, "%1.2f", price))
            .put("currencyCode", "USD")
            .put("countryCode", "US")
        val paymentDataRequestJson = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("merchantInfo", JSONObject().put("merchantName", requestBuilder.merchantName))
            .put("allowedPaymentMethods", requestBuilder.allowedPaymentMethods)
            .put("transactionInfo", transactionInfo)
            .toString()
        val paymentRequest = PaymentDataRequest.fromJson(paymentDataRequestJson)

        // loadPaymentData runs as soon as this method is called, not on subscription; the Single
        // only wraps the resulting task, which may still be pending.
        return Single.just(paymentsClient.loadPaymentData(paymentRequest))
    }

    class ReadyToPayCallback(private val emitter: SingleEmitter<Boolean>) : OnCompleteListener<Boolean> {
        override fun onComplete(task: Task<Boolean>) {
            try {
                // A null result counts as false; an ApiException thrown by getResult for a failed
                // task becomes the Single's error.
                val value = task.getResult(ApiException::class.java) ?: false
                emitter.onSuccess(value)
            } catch (e: ApiException) {
                emitter.onError(e)
            }
        }
    }
}
