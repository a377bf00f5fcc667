/*
 * Reads the current account once and hands it to AccountResultHandler; firstOrError takes a single
 * value, and the subscription joins the view model's disposables.
 */
package app.autopay.enrollment

import io.reactivex.rxkotlin.plusAssign
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentSecondaryConfirmationFragment
import io.reactivex.rxkotlin.subscribeBy

internal class SecondaryConfirmationLoader(private val f: AutopayEnrollmentSecondaryConfirmationFragment) : () -> Unit {
    override fun invoke() {
        val vm = f.vm
        vm.disposables += vm.currentAccount
            .firstOrError()
            .subscribeBy(onSuccess = AccountResultHandler(vm))
    }
}
