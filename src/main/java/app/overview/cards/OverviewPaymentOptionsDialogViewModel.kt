package app.overview.cards

import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.unitResult
import app.common.LatestValueProcessor

/**
 * The overview's payment options dialog (OverviewPaymentOptionsDialogFragment): its positive
 * answer goes out on [state]'s refreshRequests, where the dialog opens the payment arrangement
 * enrollment and closes.
 */
class OverviewPaymentOptionsDialogViewModel : BaseViewModel<OverviewPaymentOptionsDialogViewModel>() {

    class PromoteCardEvents : PublisherDeferrer<PromoteCardEvents>() {
        val refreshRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()

        /** [refreshRequests] under the name the dialog's positive action posts to. */
        val dismissRelay get() = refreshRequests
    }

    val state = PromoteCardEvents()

    /** [state] under the name the dialog's positive action reaches it by. */
    val relays: PromoteCardEvents get() = state

    val navigator = Navigator()

    /** The dialog's closing, told once its answer is out. */
    class Navigator : PublisherDeferrer<Navigator>() {
        val dismissed = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()

        fun dismiss() = dismissed.onNext(unitResult)
    }
}
