package app.ui.legend

import app.account.domain.BillDataStore2
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LoadingSpinnerViewModel
import arrow.core.Either
import io.reactivex.processors.PublishProcessor

/**
 * The dollar-limit (bill) alert card: the selected account's latest bill measured against the
 * alert amount saved in its preferences (DollarAlertStateMapper builds the card). Its "edit
 * amount" button asks for the billing and payments notification settings, where the amount is
 * set; "view usage" moves the dashboard to the usage tab.
 */
class DollarLimitAlertCardViewModel(
    val billDataStore: BillDataStore2,
    val navigator: TabNavigator,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel?
) : BaseViewModel<DollarLimitAlertCardViewModel>() {

    val events = Events()

    class Events : PublisherDeferrer<Events>() {
        /**
         * Requests to open the notification settings where the alert amount is edited. Not
         * replayed: a screen coming back must not open the settings again.
         */
        val openGoalsEnergyPortal: PublishProcessor<Either<ErrorType, Unit>> = PublishProcessor.create()
    }
}
