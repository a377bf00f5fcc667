/*
 * Holds the dependencies that IntroTextFactory reads through IntroTextMapper, namely remoteConfig
 * and isGasOnlyOpCo, along with an action subject holder.
 */
package app.bill.breakdown2

import app.account.domain.AccountsDataStore
import app.api.BannerDataSource
import app.base.BaseViewModel
import app.base.PublisherDeferrer
import app.base.ErrorType
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel

class StormModeViewModel2(
        val accountsDataStore: AccountsDataStore,
        val loadingSpinnerViewModel: LoadingSpinnerViewModel,
        val remoteConfig: BannerDataSource,
        val isGasOnlyOpCo: Boolean
) : BaseViewModel<StormModeViewModel2>() {
    class ActionSubjects : PublisherDeferrer<ActionSubjects>() {
        val actions: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
    }

    /**
     * Each view model creates one ActionSubjects, so every user of this instance shares the same
     * actions processor.
     */
    val actionState: ActionSubjects = ActionSubjects()
}
