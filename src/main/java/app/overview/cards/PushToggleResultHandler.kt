/*
 * Acts on a Boolean Result for the outage card. Right(true) switches the dashboard to the outages
 * tab, Right(false) emits UiModelResults.unitResult on the card's billHistoryRelay, and a Left
 * emits a general error result on that same relay.
 */
package app.overview.cards

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either as Result
import app.dashboard.BottomNavTab
import p.b.value

class PushToggleResultHandler(
    private val owner: OutageCardViewModel
) : (Result<DataError, Boolean>) -> Unit {
    override fun invoke(pushResult: Result<DataError, Boolean>) {
        when (pushResult) {
            is Result.Right -> {
                if (pushResult.value) {
                    owner.dashboardViewModel.selectTab(BottomNavTab.SecondaryNavTab.OutagesTab)
                } else {
                    val msgRelay = owner.cardStateRelay.billHistoryRelay
                    val msg = UiModelResults.unitResult
                    msgRelay.onNext(msg)
                }
            }
            is Result.Left -> {
                val msgRelay = owner.cardStateRelay.billHistoryRelay
                // Every DataError, a network one included, is reported as GeneralError here.
                val msg = UiModelResults.toErrorResult(ErrorType.GeneralError)
                msgRelay.onNext(msg)
            }
        }
    }
}
