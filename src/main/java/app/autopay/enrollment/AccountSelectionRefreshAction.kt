/*
 * On invoke, takes the first value of the refresh view model's selectedAcctIdProcessor and hands
 * it to a StatusSubjectForwarder built on that same view model. The subscription is then added to
 * that view model's disposables.
 */
package app.autopay.enrollment

import app.analytics.CollectionUtils
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayAccountSelectionFragment
import io.reactivex.rxkotlin.subscribeBy

class AccountSelectionRefreshAction(
    private val fragment: AutopayAccountSelectionFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment.refreshViewModel) {
            CollectionUtils.addToDisposables(
                disposables,
                selectedAcctIdProcessor.firstOrError().subscribeBy(
                    onSuccess = StatusSubjectForwarder(this),
                )
            )
        }
    }
}
