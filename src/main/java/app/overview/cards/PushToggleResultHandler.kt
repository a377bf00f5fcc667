package app.overview.cards

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.Result
import app.dashboard.BottomNavTab

class PushToggleResultHandler(
    private val owner: OutageCardViewModel
) : (Result<DataError, Boolean>) -> Unit {
    /**
     * True switches to the Outages tab. False posts a unit success on billHistoryRelay, and a
     * failure posts a generic error on that same relay.
     */
    override fun invoke(pushResult: Result<DataError, Boolean>) {
        when (pushResult) {
            is Result.Success -> {
                if (pushResult.value) {
                    owner.dashboardViewModel.selectTab(BottomNavTab.OutagesTab)
                } else {
                    val msgRelay = owner.cardStateRelay.billHistoryRelay
                    val msg = UiModelResults.unitSuccess
                    msgRelay.onNext(msg)
                }
            }
            is Result.Failure -> {
                val msgRelay = owner.cardStateRelay.billHistoryRelay
                val msg = UiModelResults.failure(ErrorType.Generic)
                msgRelay.onNext(msg)
            }
        }
    }
}
