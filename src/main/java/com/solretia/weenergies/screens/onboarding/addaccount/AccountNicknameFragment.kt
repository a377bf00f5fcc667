/*
 * Shows a horizontal list of account nickname items, a primary button and one of two toolbars, all
 * driven by AccountNicknameViewModel. onViewCreated sets up the list, loads accounts when a
 * customer_id argument is present, then binds five view-model streams through keyed bindings and
 * observes each one, sending failures to showError. Page changes come from the current-index
 * stream through smoothScrollToPosition rather than from focus. Back navigation from either
 * toolbar goes through navigateBack, which feeds the current index through BackStepMapper and
 * CountObserver. Subscriptions made here are added to the view model's disposables, not to the
 * fragment.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.chart.SupportCallDialogFragment
import app.chart.SupportPhoneNumber
import app.analytics.withLoadingSpinner as merge
import app.analytics.observe
import io.reactivex.rxkotlin.plusAssign
import app.common.resolve
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import app.common.ButtonStyle
import app.common.ResourceText
import app.common.SelectorDiffCallback
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import app.common.hideKeyboard as removeFooterButton
import app.common.setStatusBarStyle as style
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.generic.instance
import r.a.Rx.n
import r.a.Rx.q
import app.base.BaseViewModel
import app.onboarding.account.AccountNicknameListItem
import app.onboarding.account.AccountNicknameViewModel
import app.onboarding.account.BackStepMapper
import app.onboarding.account.CountObserver

class AccountNicknameFragment : ViewModelFragment() {

    @BindView(R.id.from_onboarding_toolbar)
    lateinit var fromOnboardingToolbar: Toolbar
    @BindView(R.id.from_settings_toolbar)
    lateinit var fromSettingsToolbar: Toolbar
    @BindView(R.id.account_pager)
    lateinit var accountPager: RecyclerView
    @BindView(R.id.primary_button)
    lateinit var primaryButton: Button

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListAdapter<AccountNicknameListItem, AccountNicknameViewHolder>

    override val layoutId: Int = R.layout.fragment_account_nickname

    override fun releaseViews() {
    }

    override fun onPause() {
        super.onPause()
        removeFooterButton()
    }

    /**
     * Resolved through Kodein when first read, so the first use below triggers the lookup.
     */
    override val viewModel: AccountNicknameViewModel by instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // submitList compares old and new lists with the callback built from AccountIdProperty, so
        // only changed items are rebound.
        adapter = NicknameAdapter(this, SelectorDiffCallback(AccountIdProperty))
        accountPager.adapter = adapter
        // With no animator, resubmitted lists and rebinds change without fade or move animations.
        accountPager.itemAnimator = null
        // Ignores focus-driven scroll requests so the pager only moves when told to
        accountPager.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean
            ): Boolean {
                return false
            }

            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                return false
            }
        }
        accountPager.setOnTouchListener(ConsumeTouchListener)

        // A missing argument and a missing key both give null, which skips the account load below.
        val customerId = arguments?.getString("customer_id", null)
        viewModel.selectedAccountName = customerId

        if (customerId != null) {
            // The load shows the view model's loading spinner while pending, and its success value
            // goes to ProfileStateForwarder.
            viewModel.disposables += viewModel.getAccounts().merge(viewModel.loadingSpinnerViewModel)
                .subscribeBy(onSuccess = ProfileStateForwarder(viewModel))
        }

        // Typed as the base class to reach getOrCreateBinding; each factory lambda casts back to
        // reach the specific stream.
        val binder: BaseViewModel<AccountNicknameViewModel> = viewModel

        val accountItems = binder.getOrCreateBinding("Account nickname list items") {
            // Flowable.defer waits until the LiveData subscribes before reading
            // accountNicknameList.
            PublisherLiveData(Flowable.defer { (binder as AccountNicknameViewModel).accountNicknameList })
        } as PublisherLiveData<UIModelResult<List<AccountNicknameListItem>>>
        observe(accountItems) { result ->
            result.fold({ showError(it) }, { adapter.submitList(it) })
        }

        val buttonText = binder.getOrCreateBinding("Primary button text") {
            PublisherLiveData(Flowable.defer { (binder as AccountNicknameViewModel).uiModel })
        } as PublisherLiveData<UIModelResult<ResourceText>>
        observe(buttonText) { result ->
            result.fold({ showError(it) }, { primaryButton.text = resolve(it) })
        }

        val accountIndex = binder.getOrCreateBinding("Current account index") {
            PublisherLiveData(Flowable.defer { (binder as AccountNicknameViewModel).currentAccountIndex })
        } as PublisherLiveData<UIModelResult<Int>>
        // The emitted index is a zero-based adapter position, so a value of 2 scrolls to the third
        // account.
        observe(accountIndex) { result ->
            result.fold({ showError(it) }, { accountPager.smoothScrollToPosition(it) })
        }

        val toolbarChoice = binder.getOrCreateBinding("Shows correct toolbar") {
            // Built on a Single, so this binding gets one value that picks the toolbar.
            SingleLiveData(Single.defer { (binder as AccountNicknameViewModel).uiModelSingle })
        } as SingleLiveData<UIModelResult<Boolean>>
        observe(toolbarChoice) { result ->
            result.fold({ showError(it) }, { showSettingsToolbar ->
                val toolbar: Toolbar
                // When true, the settings toolbar is shown. Otherwise both toolbars are hidden
                // here, and the backButtonShown observer below decides whether the onboarding
                // toolbar becomes visible.
                if (showSettingsToolbar) {
                    style(ButtonStyle.PRIMARY)
                    fromOnboardingToolbar.visibility = View.GONE
                    fromSettingsToolbar.visibility = View.VISIBLE
                    toolbar = fromSettingsToolbar
                } else {
                    style(ButtonStyle.LIGHT)
                    fromSettingsToolbar.visibility = View.INVISIBLE
                    fromOnboardingToolbar.visibility = View.GONE
                    toolbar = fromOnboardingToolbar
                }
                // Both toolbars route their navigation icon to the same navigateBack.
                toolbar.setNavigationOnClickListener { navigateBack() }
            })
        }

        val backButtonShown = binder.getOrCreateBinding("Shows the onboarding toolbar's back button") {
            PublisherLiveData(Flowable.defer { (binder as AccountNicknameViewModel).currentAccountIndexState })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(backButtonShown) { result ->
            result.fold({ showError(it) }, {
                // INVISIBLE keeps the toolbar's space in the layout, unlike the GONE set in the
                // toolbar-choice branch.
                fromOnboardingToolbar.visibility = if (it) View.VISIBLE else View.INVISIBLE
            })
        }

        val subjects = viewModel.subjects
        observe(subjects.select { cancelSubject }) { result ->
            result.fold({ showError(it) }, {
                // The subtitle is given the empty_string resource, so only the title and body
                // carry text.
                TooltipActivity.start(
                    requireActivity(),
                    ResourceText(R.string.account_nickname_tooltip_toolbar_title),
                    ResourceText(R.string.empty_string),
                    ResourceText(R.string.account_nickname_tooltip_body)
                )
            })
        }

        observe(subjects.select { clickSubject }) { result ->
            result.fold({ showError(it) }, {
                // Shown with a null tag, so the fragment manager cannot look it up later by tag.
                SupportCallDialogFragment.newInstance(SupportPhoneNumber.TECHNICAL_SUPPORT)
                    .show(parentFragmentManager, null)
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun navigateBack() {
        // Runs the work inside post, so it happens after the current callback, such as the toolbar
        // click, has returned.
        post {
            // Held by the view model's disposables, so the subscription is tied to the view model,
            // not to this view.
            viewModel.disposables += viewModel.currentAccountIndexSubject.q()
                .n(BackStepMapper(viewModel))
                .subscribeBy(onSuccess = CountObserver(viewModel))
        }
    }

    companion object
}
