package app.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.bill.breakdown.BillHistoryViewModel
import app.common.viewModelFactoryFor
import com.solretia.weenergies.screens.dashboard.DashboardComponentFactory
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * The My Bill tab's view model (BillDetailsFragment's BillDetailViewModel), kept in the store of the
 * screen that hosts the tab (the dashboard) and made by the dashboard's DashboardComponentFactory
 * from the app container's bill, transaction, account, payment options and payment arrangement
 * stores, clock, loading spinner, settings and analytics reporter. The dashboard imports this into
 * its Kodein (configureKodein: import(billModule(this))).
 */
fun billModule(owner: ViewModelStoreOwner) = Kodein.Module("bill") {
    bind<BillHistoryViewModel>() with provider {
        ViewModelProvider(owner.viewModelStore, viewModelFactoryFor { DashboardComponentFactory(this) })
            .get(BillHistoryViewModel::class.java)
    }
}
