package app.dashboard.mapping

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.dashboard.BottomNavTab
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import p.b.a
import arrow.core.Either

class AppTourViewModel(val accountsDataStore: AccountsDataStore) : BaseViewModel<AppTourViewModel>() {
    class Events : PublisherDeferrer<Events>() {
        val events: LatestValueProcessor<a<ErrorType, Unit>> = LatestValueProcessor.create()
    }

    val events: Events = Events()

    /**
     * Starts at OverviewTab; the processor is not stored, so nothing can push another item.
     */
    val navigationItems: Flowable<a<DataError, BottomNavTab>> =
            BehaviorProcessor.createDefault<a<DataError, BottomNavTab>>(Either.Right(BottomNavTab.OverviewTab))
                    .distinctUntilChanged()

    /**
     * It has no initial value, so firstOrError subscribers wait until an index is pushed.
     */
    val indexSubject: FlowableProcessor<a<DataError, Int>> = BehaviorProcessor.create()
}
