/*
 * Handles a tap on the overview banner card through the fragment's view model. It reports the
 * banner's id and action key to analytics and turns the action key into an FrcAction. For that
 * action it calls onNext on the matching frcActionNavigator channel, or it subscribes to the
 * selected account. It then asks the banner store to mark the card acted upon. The marking and
 * account-selection subscriptions start at once, and addDisposable adds them to the view model's
 * disposables.
 */
package app.overview.cards

import app.chart.SupportPhoneNumber
import app.analytics.addDisposable
import com.solretia.weenergies.models.FrcAction
import com.solretia.weenergies.screens.overview.BannerCardFragment
import arrow.core.Either
import r.a.Rx.g
import r.a.Rx.q
import app.base.unitResult

class BannerActionHandler(val fragment: BannerCardFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel()) {
            // With no banner card loaded the tap does nothing, not even the analytics call.
            val card = bannerCard ?: return

            fun frcActionHandled(frcAction: FrcAction) {
                fun markCardAsActedUpon() = addDisposable(
                    disposables,
                    bannerCardDataStore
                        .markActedUpon(card)
                        .g(MarkBannerConsumer(this@with))
                        .subscribe()
                )

                fun accountSelected() = addDisposable(
                    disposables,
                    accountsDataStore
                        .selectedAccount()
                        .q()
                        .g(SelectAccountConsumer(this@with))
                        .subscribe()
                )

                when (frcAction) {
                    FrcAction.ONE_TIME -> frcActionNavigator
                        .oneTime()
                        .onNext(unitResult)

                    FrcAction.SEASONAL -> frcActionNavigator
                        .seasonal()
                        .onNext(unitResult)

                    FrcAction.DOWNPAYMENT -> frcActionNavigator
                        .downpayment()
                        .onNext(unitResult)

                    FrcAction.AMEND_BUDGET -> frcActionNavigator
                        .amendBudget()
                        .onNext(unitResult)

                    FrcAction.SELECT_ACCOUNT -> accountSelected()

                    FrcAction.CALL_CUSTOMER_SERVICE -> frcActionNavigator
                        .callCustomerService()
                        .onNext(Either.Right(SupportPhoneNumber.CUSTOMER_SERVICE))

                    // A null actionExtra emits nothing, but the when still completes, so the card
                    // is still marked acted upon.
                    FrcAction.PAY_URL -> card
                        .actionExtra?.let {
                            frcActionNavigator
                                .payUrl()
                                .onNext(Either.Right(it))
                        }

                    // This return leaves only frcActionHandled, so NONE skips markCardAsActedUpon
                    // although analytics was already tracked.
                    FrcAction.NONE -> return
                }

                markCardAsActedUpon()
            }

            analyticsReporter.trackBannerAction(card.id, card.actionKey)

            frcActionHandled(FrcAction.fromKeyword(card.actionKey))
        }
    }
}
