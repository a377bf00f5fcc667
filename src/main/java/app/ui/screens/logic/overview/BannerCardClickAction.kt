package app.ui.screens.logic.overview

import app.chart.SupportCallDialogFragment
import app.chart.SupportPhoneNumber
import app.content.DashboardTier
import app.overview.cards.DismissConsumer
import arrow.core.Either
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.FrcAction
import com.solretia.weenergies.screens.overview.BannerCardFragment
import io.reactivex.functions.Consumer

/**
 * A tap on the banner card: runs the banner's action (opens a dashboard tab, named by its deep-link
 * path, the payment screen, a web page or the customer service call dialog), or, for a dismiss
 * banner, stores it as dismissed for the account (the next banner load for the account finds none)
 * and ends the card's loading. A static banner does nothing.
 */
class BannerCardClickAction(private val fragment: BannerCardFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        val card = viewModel.bannerCard ?: return
        val navigator = viewModel.frcActionNavigator
        when (FrcAction.fromKeyword(card.actionKey)) {
            FrcAction.MY_BILL -> navigator.navigateToDashboardTier().onNext(Either.Right(DashboardTier(DeepLink.MY_BILL.path)))
            FrcAction.USAGE -> navigator.navigateToDashboardTier().onNext(Either.Right(DashboardTier(DeepLink.USAGE.path)))
            FrcAction.OUTAGE -> navigator.navigateToDashboardTier().onNext(Either.Right(DashboardTier(DeepLink.OUTAGES.path)))
            FrcAction.SETTINGS -> navigator.navigateToDashboardTier().onNext(Either.Right(DashboardTier(DeepLink.PROFILE.path)))
            FrcAction.MAKE_PAYMENT -> navigator.navigateToMakePayment().onNext(Either.Right(Unit))
            FrcAction.OPEN_WEBPAGE -> card.actionExtra?.let { navigator.navigateToWebPageUrl().onNext(Either.Right(it)) }
            FrcAction.CALL_SUPPORT -> SupportCallDialogFragment.newInstance(SupportPhoneNumber.CUSTOMER_SERVICE)
                .show(fragment.parentFragmentManager, null)
            FrcAction.DISMISS -> viewModel.disposables.add(
                viewModel.bannerCardDataStore.storeBannerCard(card).subscribe(DismissConsumer(viewModel), Consumer { })
            )
            FrcAction.STATIC, FrcAction.UNKNOWN -> Unit
        }
    }
}
