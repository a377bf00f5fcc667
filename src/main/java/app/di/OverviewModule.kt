package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.viewModelFactoryFor
import app.dashboard.DashboardViewModel2
import app.base.Refresher
import app.overview.cards.BannerCardViewModel
import app.overview.cards.ContextualCardViewModel
import app.overview.cards.OverviewPaymentOptionsDialogViewModel
import app.overview.cards.EnergyEfficiencyCardViewModel
import app.overview.cards.OutageCardViewModel
import app.overview.cards.PaymentOptionsViewModel
import app.overview.cards.PaymentOptionsCardModel
import app.mobile.core.screens.overview.CongratsLorleToViewModel
import app.overview.cards.OverviewViewModel
import app.overview.cards.PaymentArrangementViewModel
import app.overview.cards.PromoteCardNavigationViewModel
import app.overview.cards.ServiceChoiceCardViewModel
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The view models of the overview tab (the dashboard's first tab), kept in the store of the screen
 * that hosts the tab (the dashboard), so the overview and its cards share them. The screen imports
 * this into its Kodein (configureKodein: import(overviewModule(this))), which also has the
 * bindings they are made from: the account store (AccountsDataStore), the service choice store,
 * the contextual card store (ContextualCardDataStore), the outage store (BillingService), the
 * settings, the season's pictures (DateTimeWrapper), the energy-efficiency card store, the payment
 * arrangement store, the service choice card state store (ServiceChoiceCardStore) and the analytics reporter (MainView), all of the app's container.
 */
fun overviewModule(owner: ViewModelStoreOwner) = Kodein.Module("overview") {

    fun <VM : ViewModel> DKodein.stored(type: Class<VM>, create: DKodein.() -> VM): VM =
        ViewModelProvider(owner.viewModelStore, viewModelFactoryFor(create)).get(type)

    // The overview: amount due, statuses, payment button and which cards show.
    bind<OverviewViewModel>() with provider {
        stored(OverviewViewModel::class.java) {
            OverviewViewModel(
                instance(), instance(), instance(), instance(), instance(), instance(), OverviewViewModel.OverviewNavigator()
            )
        }
    }
    // The overview's navigator, shared by the cards that navigate through it.
    bind<OverviewViewModel.OverviewNavigator>() with provider { instance<OverviewViewModel>().navigator }
    // The promotion cards' navigation (the energy-efficiency card's links).
    bind<PromoteCardNavigationViewModel>() with provider {
        stored(PromoteCardNavigationViewModel::class.java) { PromoteCardNavigationViewModel(instance()) }
    }
    // The energy-efficiency card (OverviewPromoteEnergyEfficiencyCardViewModel is its other name):
    // analytics, the card store, the account store.
    bind<EnergyEfficiencyCardViewModel>() with provider {
        stored(EnergyEfficiencyCardViewModel::class.java) { EnergyEfficiencyCardViewModel(instance(), instance(), instance()) }
    }
    // The active payment arrangement card (PaymentArrangementCardViewModel): the arrangement store,
    // the account store.
    bind<PaymentArrangementViewModel>() with provider {
        stored(PaymentArrangementViewModel::class.java) { PaymentArrangementViewModel(instance(), instance()) }
    }
    // The remote-config banner card: the banner store, the account store, the dashboard's navigator
    // (where the banner's actions lead), the analytics reporter.
    bind<BannerCardViewModel>() with provider {
        stored(BannerCardViewModel::class.java) {
            BannerCardViewModel(instance(), instance(), instance<DashboardViewModel2>().navigator, instance())
        }
    }
    // The outage card: the outage store, the dashboard, the account store, the loading spinner, the
    // clock, the push token store.
    bind<OutageCardViewModel>() with provider {
        stored(OutageCardViewModel::class.java) {
            OutageCardViewModel(instance(), instance(), instance(), instance(), instance(), instance())
        }
    }
    // The contextual card (go paperless, turn on alerts): its own refresher, the card store, the
    // account store, the analytics reporter.
    bind<ContextualCardViewModel>() with provider {
        stored(ContextualCardViewModel::class.java) { ContextualCardViewModel(Refresher(), instance(), instance(), instance()) }
    }
    // The service choice card: the card state store, the service choice store, the account store.
    bind<ServiceChoiceCardViewModel>() with provider {
        stored(ServiceChoiceCardViewModel::class.java) { ServiceChoiceCardViewModel(instance(), instance(), instance()) }
    }
    // The payment options dialog: its answer's relay.
    bind<OverviewPaymentOptionsDialogViewModel>() with provider {
        stored(OverviewPaymentOptionsDialogViewModel::class.java) { OverviewPaymentOptionsDialogViewModel() }
    }
    // The payment options dialogs' support call relay.
    bind<PaymentOptionsViewModel>() with provider {
        stored(PaymentOptionsViewModel::class.java) { PaymentOptionsViewModel() }
    }
    // The payment options card (PaymentOptionsCardViewModel): its card store, the account store, the analytics reporter.
    bind<PaymentOptionsCardModel>() with provider {
        stored(PaymentOptionsCardModel::class.java) { PaymentOptionsCardModel(instance(), instance(), instance()) }
    }
    // The paper-free congratulations card: its dismissal hides it through the overview's navigator.
    bind<CongratsLorleToViewModel>() with provider {
        stored(CongratsLorleToViewModel::class.java) { CongratsLorleToViewModel(instance()) }
    }
}
