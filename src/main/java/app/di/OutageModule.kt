package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.viewModelFactoryFor
import app.outage.report.DashboardNavigationViewModel
import app.outage.report.ElectricEmergencyViewModel
import app.outage.report.OutageReportViewModel2
import app.outage.report.OutageStatusViewModel
import app.outage.report.OutagesViewModel
import app.bill.breakdown2.StormModeViewModel
import com.solretia.weenergies.screens.dashboard.DashboardDependencies
import com.solretia.weenergies.screens.dashboard.OutageStatusViewModelBinding
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The view models of the Outages tab, kept in the store of the screen that hosts the tab (the
 * dashboard), which imports this into its Kodein. They are made from the outage store
 * (BillingService), the account store, the clock (DateProvider) and the loading spinner.
 */
fun outageModule(owner: ViewModelStoreOwner) = Kodein.Module("outages") {

    fun <VM : ViewModel> DKodein.stored(type: Class<VM>, create: DKodein.() -> VM): VM =
        ViewModelProvider(owner.viewModelStore, viewModelFactoryFor(create)).get(type)

    // The outage summary: the outage store, the account store, the clock, the loading spinner.
    bind<OutageReportViewModel2>() with provider {
        stored(OutageReportViewModel2::class.java) {
            OutageReportViewModel2(instance(), instance(), instance(), instance())
        }
    }

    // The tab's host and its gas-leak tabs: the outage store, the analytics reporter (MainView),
    // the account store, the loading spinner.
    bind<OutagesViewModel>() with provider {
        stored(OutagesViewModel::class.java) {
            OutagesViewModel(instance(), instance(), instance(), instance())
        }
    }

    // The emergency numbers card: the account store, the loading spinner, the dashboard (its tab).
    bind<DashboardNavigationViewModel>() with provider {
        stored(DashboardNavigationViewModel::class.java) {
            DashboardNavigationViewModel(instance(), instance(), instance())
        }
    }

    // The outage status card: the outage store, the account store, the clock.
    bind<ElectricEmergencyViewModel>() with provider {
        stored(ElectricEmergencyViewModel::class.java) {
            ElectricEmergencyViewModel(instance(), instance(), instance())
        }
    }

    // The outage alert card (OutageNotificationFragment): the account store, the outage store, the
    // push store (the device's push token).
    bind<OutageStatusViewModel>() with provider {
        stored(OutageStatusViewModel::class.java) { OutageStatusViewModelBinding(this) }
    }

    // Storm mode's hub (DashboardDependencies): the banner source, the settings, the outage store,
    // the analytics reporter, the clock, the bill and transaction stores, the loading spinner.
    bind<StormModeViewModel>() with provider {
        stored(StormModeViewModel::class.java) { DashboardDependencies(this) }
    }
}
