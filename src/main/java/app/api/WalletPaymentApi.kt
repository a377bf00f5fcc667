package app.api

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.models.WalletPayment
import io.reactivex.Single

/**
 * The device wallet (Google Pay): whether it can pay, and the payment sheet for one payment.
 */
interface WalletPaymentApi {
    fun isWalletAvailable(): Single<Boolean>

    fun submitWalletPayment(walletPayment: WalletPayment): Single<Task<PaymentData>>
}
