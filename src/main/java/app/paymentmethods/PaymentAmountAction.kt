/*
 * Action that branches on the fragment view model's showGoogleWalletSheet flag. When the flag is
 * set, it signals accountNumberSubject with unitResult. When it is not set, it first sets
 * userSettings.walletEnabled to true and then emits a fixed Right string on bankNameSubject.
 */
package app.paymentmethods

import app.base.unitResult
import com.solretia.weenergies.screens.carddetail.AddPaymentMethodFragment
import p.b.a
import arrow.core.Either

class PaymentAmountAction(private val fragment: AddPaymentMethodFragment) : () -> Unit {

    override fun invoke() {

        val refreshViewModel = fragment.refreshViewModel
        if(refreshViewModel.showGoogleWalletSheet){
            refreshViewModel
                    .events
                    .accountNumberSubject
                    .onNext(unitResult)
        } else {
            refreshViewModel.userSettings.walletEnabled = true
            refreshViewModel
                    .events
                    .bankNameSubject
                    .onNext(Either.Right("-35000"))
        }

    }

}
