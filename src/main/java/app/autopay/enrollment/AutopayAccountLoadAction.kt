/*
 * On invoke, takes the first value of the refresh view model's selectedAccountSubject, maps it
 * with AutopayResultMapper and passes the result to a ResultHandler built on that view model. The
 * subscription is added to the view model's disposables.
 */
package app.autopay.enrollment

import app.analytics.CollectionUtils
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayAccountDetailsFragment
import io.reactivex.rxkotlin.subscribeBy

class AutopayAccountLoadAction(private val fragment: AutopayAccountDetailsFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.refreshViewModel) {
            CollectionUtils.addToDisposables(
                disposables,
                selectedAccountSubject.firstOrError()
                    .map(AutopayResultMapper)
                    .subscribeBy(
                        onSuccess = ResultHandler(this)
                    )
            )
        }
    }
}
