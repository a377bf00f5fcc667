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
import app.analytics.lift
import com.solretia.weenergies.models.Account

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

    /** The screen's navigation actions; closing the screen (CloseScreenAction) ends the tour as done does. */
    @JvmField
    val navigation = app.base.ScreenNavigation()

    init {
        disposables.add(navigation.actions.subscribe {
            if (it is Either.Right) events.events.onNext(app.base.unitResult)
        })
    }

    /** The tour's pages for the selected account (a gas-only account gets the gas safety page). */
    @Suppress("UNCHECKED_CAST")
    fun getAppTourItems() = publisherLiveData("AppTourItems") {
        accountsDataStore.selectedAccount().map(AppTourItemsMapper) as Flowable<a<ErrorType, List<AppTourItem>>>
    }

    /** The dashboard's tabs for the selected account, in the order of the pages, and the tab selected. */
    val navigationTabs
        get() = publisherLiveData("NavigationTabs") {
            Flowable.combineLatest(
                accountsDataStore.selectedAccount(),
                navigationItems,
                Either.lift<DataError, Account, BottomNavTab, Pair<Account, BottomNavTab>>(AccountNavigationPairFactory)
            )
                .map(AccountStateMapper)
                .map { result ->
                    result.map { (tabs, selected) -> tabs.sortedBy(BottomNavTab::order) to (selected ?: BottomNavTab.OverviewTab) }
                }
        }

    /** The page shown: the index that the tabs, the arrows and the scrolled list push. */
    @Suppress("UNCHECKED_CAST")
    val currentPosition
        get() = publisherLiveData("CurrentPosition") { indexSubject.map(IndexResultMapper) as Flowable<a<ErrorType, Int>> }

    /** The next arrow shows before the last page. */
    val rightArrowVisibility
        get() = publisherLiveData("RightArrowVisibility") { indexSubject.map(SpanResultMapper) }

    /** The back arrow shows after the first page. */
    @Suppress("UNCHECKED_CAST")
    val leftArrowVisibility
        get() = publisherLiveData("LeftArrowVisibility") {
            indexSubject.map(ProgressVisibilityMapper) as Flowable<a<ErrorType, Int>>
        }

    /** Done shows on the last page. */
    @Suppress("UNCHECKED_CAST")
    val doneButtonVisibility
        get() = publisherLiveData("DoneButtonVisibility") {
            indexSubject.map(VisibilityResultMapper) as Flowable<a<ErrorType, Int>>
        }
}
