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
