package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewFragment
import com.solretia.weenergies.screens.billdetails.BillDetailsFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.analytics.lift
import app.analytics.observe
import app.base.ErrorType
import app.base.ViewModelActivity
import app.common.ResourceText
import app.data.live.RxLiveData
import app.dashboard.AccountNavigationItemsMapper
import app.dashboard.AccountNavigationPairer
import app.dashboard.AccountTabsViewModel
import app.dashboard.BottomNavTab
import com.solretia.weenergies.screens.outages.OutagesFragment
import com.solretia.weenergies.screens.stormmode.StormModeFragment
import app.dashboard.DashboardViewModel
import app.dashboard.DashboardViewModel2
import app.dashboard.AppTourPromptObserver
import app.dashboard.DashboardTourTrigger
import app.di.usageModule
import app.di.outageModule
import app.di.overviewModule
import app.di.billModule
import app.di.settingsModule
import app.ui.legend.TabNavigator
import arrow.core.Either
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.auth.AuthHost
import com.solretia.weenergies.auth.impl.ConnectionHandler
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.screens.appointments.ScheduleAppointmentActivity
import com.solretia.weenergies.models.deepLinkIntent
import com.solretia.weenergies.models.getDeepLink
import com.solretia.weenergies.models.putDeepLink
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.screens.settings.user.UserSettingsFragment
import com.solretia.weenergies.screens.usage.UsageFragment
import com.solretia.weenergies.utils.bindViewModel
import com.solretia.weenergies.utils.observeSafely
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The dashboard: the bottom navigation of the signed-in user's tabs (built for the selected account by
 * [AccountNavigationItemsMapper]), the content of the selected tab, pull to refresh, and the sign-out
 * button that the settings tab shows. Its view model is [DashboardViewModel2].
 */
class DashboardActivity : ViewModelActivity<DashboardViewModel2>(), AuthHost {

    override val layoutResId: Int
        get() = R.layout.activity_dashboard

    override val viewModel: DashboardViewModel2 by instance()

    private val accountsDataStore: AccountsDataStore by instance()

    lateinit var navigationBar: TabLayout
    lateinit var swipeRefresher: SwipeRefreshLayout
    lateinit var signOutButton: Button

    /** The tabs the bar shows now, in their order. */
    private var shownTabs: List<BottomNavTab> = emptyList()

    /** True while the bar's selection is set from the view model, so the listener does not echo it. */
    private var selectingFromModel = false

    override fun Kodein.Builder.configureKodein() {
        // Sign-out ends the provider's session through the browser, as the landing screen signs in.
        bind<app.api.AuthService>() with singleton {
            ConnectionHandler(
                instance(),
                instance(),
                this@DashboardActivity,
                instance()
            )
        }

        bindViewModel<DashboardViewModel>(this@DashboardActivity) { DashboardViewModel() }

        // The usage tab's cards, and the tab selection that their "view usage" links move with.
        import(usageModule(this@DashboardActivity))
        import(overviewModule(this@DashboardActivity))
        import(outageModule(this@DashboardActivity))
        import(billModule(this@DashboardActivity))
        // The settings tab's view model (UserSettingsFragment).
        import(settingsModule(this@DashboardActivity))
        bind<TabNavigator>() with provider { TabNavigator { tab -> viewModel.selectTab(tab) } }

        // The account tab strip at the top (AccountSelectorFragment).
        bindViewModel<AccountTabsViewModel>(this@DashboardActivity) {
            AccountTabsViewModel(instance(), instance(), instance())
        }

        bindViewModel<DashboardViewModel2>(this@DashboardActivity) {
            DashboardViewModel2(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(tag = "IO_SCHEDULER"),
                instance(),
                DashboardViewModel2.DashboardNavigator(),
                intent.getDeepLink()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.account_selector_container, AccountSelectorFragment(), "account_selector")
                .commit()
        }

        navigationBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val item = tab.tag as? BottomNavTab ?: return
                if (!selectingFromModel) viewModel.selectTab(item)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        swipeRefresher.setOnRefreshListener {
            disposables += accountsDataStore.refreshAccounts()
                .subscribe({ swipeRefresher.isRefreshing = false }, { swipeRefresher.isRefreshing = false })
        }

        val selectedTab = viewModel.observeSelectedTab()

        // The tabs follow the selected account (gas-only accounts get the gas-leaks tab).
        observeSafely(
            Flowable.combineLatest(
                accountsDataStore.selectedAccount(),
                selectedTab,
                Either.lift<DataError, Account, BottomNavTab, Pair<Account, BottomNavTab>>(AccountNavigationPairer)
            ).map(AccountNavigationItemsMapper)
        ) { result ->
            when (result) {
                is Either.Right -> showTabs(result.b.first, result.b.second)
                is Either.Left -> showError(result.a)
            }
        }

        // The sign-out button shows on the settings tab only; the title is the settings tab's.
        observeBinding<Int>("SignOutVisibility", PrimaryNavigationProvider(viewModel)) { signOutButton.visibility = it }
        observeBinding<ResourceText>("Title", SelectedNavTabFlowProvider(viewModel)) { title = it.resolve(this) }
        // The account tabs stand above the tabs that show one account (not settings or gas leaks),
        // and pull to refresh works everywhere but on the settings tab.
        observeBinding<Boolean>("AccountSelectorEnabled", SelectedNavigationDataProvider(viewModel)) { enabled ->
            findViewById<android.view.View>(R.id.account_selector_container).visibility =
                if (enabled) android.view.View.VISIBLE else android.view.View.GONE
        }
        observeBinding<Boolean>("RefreshEnabled", SelectedTabLiveData(viewModel)) { swipeRefresher.isEnabled = it }

        // The app tour: the first-run prompt (once, a second after the dashboard has loaded) and the
        // tour that its "Go to app tour" opens.
        AppTourPromptObserver(this)()
        DashboardTourTrigger(this)()

        // The inside safety inspection deep link (DeepLink.SCHEDULE_APPOINTMENT) opens the appointment
        // screen over the overview.
        disposables += viewModel.navigator.reportIssue
            .observeOn(direct.instance<Scheduler>("UI_SCHEDULER"))
            .subscribe { result ->
                when (result) {
                    is Either.Right -> startActivity(Intent(this, ScheduleAppointmentActivity::class.java))
                    is Either.Left -> showError(result.a)
                }
            }

        // Signed out: back to the landing screen, which becomes the only screen. Heard while the
        // provider's sign-out page is still on top too, so the dashboard never stays behind it.
        disposables += viewModel.navigator.login
            .observeOn(direct.instance<Scheduler>("UI_SCHEDULER"))
            .subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        LandingActivity.start(this)
                        finish()
                    }
                    is Either.Left -> showError(result.a)
                }
            }
    }

    /** Observes the view model's stream that [source] makes (kept under [tag]), showing its errors. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> observeBinding(tag: String, source: () -> RxLiveData<*>, onValue: (T) -> Unit) =
        observe(viewModel.getOrCreateBinding(tag, source) as RxLiveData<Either<ErrorType, T>>) { result ->
            when (result) {
                is Either.Right -> onValue(result.b)
                is Either.Left -> showError(result.a)
            }
        }

    private fun showTabs(tabs: Set<BottomNavTab>, selected: BottomNavTab) {
        val ordered = tabs.sortedBy { it.order }
        selectingFromModel = true
        if (ordered != shownTabs) {
            navigationBar.removeAllTabs()
            ordered.forEach { item ->
                navigationBar.addTab(
                    navigationBar.newTab()
                        .setText(item.title.resolve(this))
                        .setIcon(item.iconRes)
                        .setTag(item),
                    false
                )
            }
            shownTabs = ordered
        }
        val index = ordered.indexOf(selected)
        if (index >= 0 && navigationBar.selectedTabPosition != index) navigationBar.getTabAt(index)?.select()
        selectingFromModel = false
        showContent(selected)
    }

    /** Puts the tab's screen in the content area, unless it shows there already. */
    private fun showContent(tab: BottomNavTab) {
        val tag = tab.javaClass.name
        val manager = supportFragmentManager
        val current = manager.findFragmentById(R.id.fragment_container)
        if (current != null && current.tag == tag) return
        val fragment = fragmentFor(tab)
        val transaction = manager.beginTransaction()
        if (fragment != null) transaction.replace(R.id.fragment_container, fragment, tag)
        else if (current != null) transaction.remove(current)
        transaction.commit()
    }

    /**
     * The screen of each tab. The outages and gas-leaks tabs share the outages host
     * (OutagesFragment: the outage cards, or the gas-leak tips tabs for a gas-only account); storm
     * mode shows its hub (StormModeFragment).
     */
    private fun fragmentFor(tab: BottomNavTab): Fragment? = when (tab) {
        BottomNavTab.OverviewTab -> OverviewFragment()
        BottomNavTab.UsageTab -> UsageFragment()
        BottomNavTab.MyBillTab -> BillDetailsFragment()
        BottomNavTab.SecondaryNavTab.OutagesTab -> OutagesFragment()
        BottomNavTab.SecondaryNavTab.GasLeaksTab -> OutagesFragment()
        BottomNavTab.SettingsTab -> UserSettingsFragment()
        BottomNavTab.StormModeTab -> StormModeFragment()
    }

    override fun createIntent(context: Context, path: DeepLink): Intent = context.deepLinkIntent(path)

    override fun customTabsIntent() = AuthHost.defaultCustomTabsIntent(this)

    override fun activity(): Activity = this

    companion object Launcher {
        private const val LORLE_TO_AUTO_ENROLLED = "_lorle_to_auto_enrolled"

        /**
         * Opens the dashboard on the tab that [deepLink] names, as the task's only screen.
         * [lorleToAutoEnrolled] tells that onboarding just enrolled the account in paper-free billing.
         */
        fun start(context: Context, deepLink: DeepLink = DeepLink.NONE, lorleToAutoEnrolled: Boolean = false) {
            context.startActivity(
                Intent(context, DashboardActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(LORLE_TO_AUTO_ENROLLED, lorleToAutoEnrolled)
                    .putDeepLink(deepLink)
            )
        }
    }
}
