/*
 * Shows the account tabs, bolds the selected tab's name and reports each tab selection to the view
 * model's account tab state. When the view is created, it asks the view model for four bindings,
 * each under its own string key, and attaches an observer for each through observeOrError. On
 * resume it scrolls the tab strip to the selected tab and then triggers a refresh. The tab
 * listener expects every tab's tag to hold an AccountSelectorTabViewHolder.
 */
package com.solretia.weenergies.screens.dashboard

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import app.base.BaseViewModel
import app.base.ViewModelFragment
import app.analytics.addDisposable
import app.main.core.helpers.extensions.observeOrError
import app.analytics.resultZipper
import app.main.core.screens.dashboard.AccountSelectorViewModel
import app.main.core.screens.dashboard.AccountTabSelection
import app.main.core.screens.dashboard.AccountsObserver
import app.main.core.screens.dashboard.AccountsSupplier
import app.main.core.screens.dashboard.ScrollabilityObserver
import app.main.core.screens.dashboard.ScrollabilitySupplier
import app.main.core.screens.dashboard.SelectedAccountObserver
import app.main.core.screens.dashboard.SelectedAccountSupplier
import app.main.core.screens.dashboard.ShowIndicatorObserver
import app.main.core.screens.dashboard.ShowIndicatorSupplier
import app.data.live.PublisherLiveData
import arrow.core.Either
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.view.CustomTabLayout
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import app.base.ErrorType

class AccountSelectorFragment : ViewModelFragment() {
    override val layoutId: Int = R.layout.fragment_account_selector
    override val viewModel: AccountSelectorViewModel by instance()

    @BindView(R.id.account_selector_tablayout)
    lateinit var tabLayout: CustomTabLayout

    /**
     * Both selection callbacks cast tab.tag to AccountSelectorTabViewHolder, so a null tab or a
     * tag of another type fails the cast before any styling happens.
     */
    val tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val viewHolderForTheTab = tab?.tag as AccountSelectorTabViewHolder
            // The selected tab's name turns bold here, and onTabUnselected turns it back to
            // normal, so only the current tab stays bold.
            viewHolderForTheTab.nameView.setTypeface(null, Typeface.BOLD)
            val selectorViewModel = viewModel
            val position = tab!!.position
            val accountTabs = selectorViewModel.accountTabs
            // Combines the current tab state with the newly selected position
            val accountTabState = Flowable.zip(
                accountTabs.tabState,
                Flowable.just(Either.Right(position)),
                Either.resultZipper(AccountTabSelection(accountTabs, position))
            )
            // Flowable.just emits a single item, so the zip yields at most one combined value,
            // paired with the first tabState emission; the subscription is tracked in
            // accountTabs.disposables.
            addDisposable(accountTabs.disposables, accountTabState.subscribe())
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val viewHolderForTheTab = tab?.tag as AccountSelectorTabViewHolder
            viewHolderForTheTab.nameView.setTypeface(null, Typeface.NORMAL)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    fun scrollToSelectedTab() {
        // Material's TabLayout returns -1 here when no tab is selected.
        val selectedTabIndex = tabLayout.getSelectedTabPosition()
        // An offset of 0f puts the strip exactly on the tab, and both flags also move the selected
        // tab view and the indicator.
        tabLayout.setScrollPosition(selectedTabIndex, 0f, true, true)
    }

    override fun onResume() {
        super.onResume()
        scrollToSelectedTab()
        // The refresh runs after the scroll, so the strip is repositioned on the current selection
        // before new data arrives.
        viewModel.refreshViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val baseViewModel: BaseViewModel<*> = viewModel

        // Each binding is cast unchecked to PublisherLiveData<Either<ErrorType, Any>> to fit
        // observeOrError, and its observer receives this fragment.
        val accounts = baseViewModel.getOrCreateBinding("Accounts", AccountsSupplier(baseViewModel))
        observeOrError(this, accounts as PublisherLiveData<Either<ErrorType, Any>>, onSuccess = AccountsObserver(this))

        val selectedAccount = baseViewModel.getOrCreateBinding("SelectedAccount", SelectedAccountSupplier(baseViewModel))
        observeOrError(this, selectedAccount as PublisherLiveData<Either<ErrorType, Any>>, onSuccess = SelectedAccountObserver(this))

        val scrollability = baseViewModel.getOrCreateBinding("Scrollability", ScrollabilitySupplier(baseViewModel))
        observeOrError(this, scrollability as PublisherLiveData<Either<ErrorType, Any>>, onSuccess = ScrollabilityObserver(this))

        val showIndicator = baseViewModel.getOrCreateBinding("ShowIndicator", ShowIndicatorSupplier(baseViewModel))
        observeOrError(this, showIndicator as PublisherLiveData<Either<ErrorType, Any>>, onSuccess = ShowIndicatorObserver(this))
    }
}
