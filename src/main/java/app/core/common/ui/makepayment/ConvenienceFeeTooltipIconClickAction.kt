package app.core.common.ui.makepayment

import app.analytics.addDisposable
import app.makepayment.events
import com.solretia.weenergies.screens.makepayment.SetPaymentAmountActivity
import io.reactivex.rxkotlin.subscribeBy

/**
 * The amount screen's fee tooltip: explains the convenience fee of the chosen card or Google Pay
 * method (events.paymentMethodSelection) on actions.errorEvents.
 */
class ConvenienceFeeTooltipIconClickAction(private val activity: SetPaymentAmountActivity) : () -> Unit {
    override fun invoke() {
        with(activity.viewModel) {
            disposables.addDisposable(
                events.paymentMethodSelection.firstElement()
                    .subscribeBy(onSuccess = { actions.errorEvents.onNext(it) })
            )
        }
    }
}
