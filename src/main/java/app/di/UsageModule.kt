package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.viewModelFactoryFor
import app.ui.legend.BillSelectorViewModel
import app.ui.legend.DollarLimitAlertCardViewModel
import app.ui.legend.PromoteEnergyEfficiencyViewModel
import app.ui.legend.UsageChartViewModel
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The view models of the usage tab's cards, kept in the store of the screen that hosts the tab
 * (the dashboard), so the tab's fragments share them. The screen imports this into its Kodein
 * (configureKodein: import(usageModule(this))), which also has the bindings they are made from:
 * the bill store (BillDataStore2, app session), the DateProvider, the analytics reporter (MainView),
 * the screen's LoadingSpinnerViewModel, and the dashboard's TabNavigator (its tab selection).
 */
fun usageModule(owner: ViewModelStoreOwner) = Kodein.Module("usage") {

    fun <VM : ViewModel> DKodein.stored(type: Class<VM>, create: DKodein.() -> VM): VM =
        ViewModelProvider(owner.viewModelStore, viewModelFactoryFor(create)).get(type)

    // The usage chart, shared by the tab (UsageFragment) and its chart card (UsageSummaryFragment),
    // which look it up as UsageSummaryViewModel.
    bind<UsageChartViewModel>() with provider {
        stored(UsageChartViewModel::class.java) { UsageChartViewModel(instance(), instance(), instance()) }
    }
    // The energy-efficiency card (PromoteEnergyEfficiencyCardViewModel is its other name).
    bind<PromoteEnergyEfficiencyViewModel>() with provider {
        stored(PromoteEnergyEfficiencyViewModel::class.java) { PromoteEnergyEfficiencyViewModel(instance()) }
    }
    // The usage summary card (UsageSummaryCardViewModel): the selected bill.
    bind<BillSelectorViewModel>() with provider {
        stored(BillSelectorViewModel::class.java) { BillSelectorViewModel(instance(), instance()) }
    }
    // The bill comparison card (BillComparisonViewModel): the selected bill and the one it is
    // compared with, on the dashboard's selected tab.
    bind<app.ui.legend.UsageViewModel>() with provider {
        stored(app.ui.legend.UsageViewModel::class.java) { app.ui.legend.UsageViewModel(instance(), instance()) }
    }
    // The dollar-limit (bill) alert card.
    bind<DollarLimitAlertCardViewModel>() with provider {
        stored(DollarLimitAlertCardViewModel::class.java) { DollarLimitAlertCardViewModel(instance(), instance(), instance()) }
    }
}
