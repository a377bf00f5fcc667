package app.outage.report

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.base.BaseViewModel
import app.base.PublisherDeferrer
import app.base.ErrorType
import app.chart.SupportPhoneNumber
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.dashboard.BottomNavTab
import app.dashboard.DashboardViewModel2
import io.reactivex.Flowable
import p.b.a as Result

class DashboardNavigationViewModel(val accountsDataStore: AccountsDataStore,
                                   val loadingSpinnerViewModel: LoadingSpinnerViewModel,
                                   val dashboardViewModel: DashboardViewModel2): BaseViewModel<DashboardNavigationViewModel>() {

       /**
        * Holds the emergency number chosen on this screen. EmergencyNumbersGasAction writes
        * GAS_EMERGENCY into it.
        */
       val selectedItemHolder = SelectedItemHolder()

    /** The tab the card is shown on (the overview, the outages or the gas-leaks tab). */
    val selectedItem: Flowable<Result<DataError, BottomNavTab>> get() = observeSelectedItem()

    /** The loading spinner the selected account is read with. */
    val accountSelector: LoadingSpinnerViewModel get() = loadingSpinnerViewModel

    /** The card's calls: the electric emergency number (emergencyRelay) and the number chosen on the card. */
    val actions = EmergencyEvents()

    val events get() = actions

    /**
     * supportCall carries each number to call, whether from emergencyRelay or from
     * selectedItemHolder.
     */
    inner class EmergencyEvents : PublisherDeferrer<EmergencyEvents>() {
        val emergencyRelay = LatestValueProcessor.create<Result<ErrorType, SupportPhoneNumber>>()
        val supportCall: Flowable<Result<ErrorType, SupportPhoneNumber>> =
            Flowable.merge(emergencyRelay, selectedItemHolder.selectedItemSubject)
    }

    /**
     * distinctUntilChanged runs after the filter, so it only compares consecutive visible tabs.
     * Every emitted tab is wrapped as a success.
     */
    fun observeSelectedItem(): Flowable<Result<DataError, BottomNavTab>> = dashboardViewModel.selectedTabProcessor
            .filter(HomeItemFilter)
            .map(NavigationItemMapper)
            .distinctUntilChanged()

    /**
     * Its single subject carries the selected emergency number as a Result, so failures can travel
     * on the same stream.
     */
    class SelectedItemHolder : PublisherDeferrer<SelectedItemHolder>() {
        val selectedItemSubject: LatestValueProcessor<Result<ErrorType,SupportPhoneNumber>>  = LatestValueProcessor.create()
    }
}
