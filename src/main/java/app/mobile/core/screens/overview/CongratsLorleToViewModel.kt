package app.mobile.core.screens.overview

import app.base.BaseViewModel
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.overview.cards.OverviewViewModel
import com.solretia.weenergies.base.UIModelResult

/**
 * The paper-free congratulations card of the overview: its update-preferences tap goes out on the
 * navigator's statementRelay (the card opens account preferences), its dismissal on paymentRelay,
 * which is the overview's hideCongratsCard, so the overview takes the card away.
 */
class CongratsLorleToViewModel(overviewNavigator: OverviewViewModel.OverviewNavigator) : BaseViewModel<CongratsLorleToViewModel>() {

    class Navigator(val paymentRelay: LatestValueProcessor<UIModelResult<Unit>>) : PublisherDeferrer<Navigator>() {
        val statementRelay = LatestValueProcessor.create<UIModelResult<Unit>>()
    }

    val navigator = Navigator(overviewNavigator.hideCongratsCard)
}
