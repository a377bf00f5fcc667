/*
 * Shows storm-mode safety tips in two pager tabs, a footer link and an emergency-kit dialog, all
 * driven by a Kodein-injected StormModeViewModel. onCreate wires the views, then binds three
 * streams from the view model. The outage flag can switch the pager to its second page.
 * tabCountSubject opens a web page and closeSubject shows the dialog. The footer link completes a
 * loop: its click pushes a string resource id into tabCountSubject, which the activity's own
 * binding turns into a WebActivity launch.
 */
package com.solretia.weenergies.screens.stormmode

import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import arrow.core.Either

import butterknife.BindView

import com.analytics.android.callback.ActivityLifecycleLogger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.base.ViewModelActivity
import com.solretia.weenergies.core.extensions.bind
import app.common.viewModelFactory
import app.outage.report.OutageTabsAdapter
import com.solretia.weenergies.screens.web.WebActivity
import app.common.LatestValueProcessor
import app.common.ResourceText
import com.solretia.weenergies.utils.bindClickableText
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R

import io.reactivex.Flowable

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

import org.reactivestreams.Publisher
import app.base.ErrorType
import app.base.uiModelSuccess
import app.bill.breakdown2.ReportedOutageFlagMapper
import app.bill.breakdown2.SafetyPagerCallback
import app.bill.breakdown2.SafetyTabConfigurator
import app.bill.breakdown2.SafetyTabTypefaceListener
import app.bill.breakdown2.StormModeViewModel
import app.bill.breakdown2.outage

class StormModeSafetyInfoActivity : ViewModelActivity<StormModeViewModel>() {

    override val layoutResId = R.layout.activity_outage_safety_info
    /**
     * Resolved lazily from the Kodein container, so the binding in configureKodein below supplies
     * it on first access.
     */
    override val viewModel: StormModeViewModel by instance()

    init {
        // Return values are not used.
        LatestValueProcessor.create<Any>()
        LatestValueProcessor.create<Any>()
        LatestValueProcessor.create<Any>()
        LatestValueProcessor.create<Any>()
        LatestValueProcessor.create<Any>()
        LatestValueProcessor.create<Any>()
        LatestValueProcessor.create<Any>()
        LatestValueProcessor.create<Any>()
        LatestValueProcessor.create<Any>()
        LatestValueProcessor.create<Any>()
        LatestValueProcessor.create<Any>()
    }

    @BindView(R.id.safety_info_tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.safety_info_view_pager)
    lateinit var viewPager: ViewPager2

    @BindView(R.id.footer_message)
    lateinit var footerMessage: TextView

    lateinit var pagerAdapter: OutageTabsAdapter

    /**
     * Kodein calls the provider on each lookup. ViewModelProvider keys the model by class in this
     * activity's viewModelStore, so repeated lookups and configuration changes reuse one
     * StormModeViewModel. If viewModelFactory yields null, the default factory is used instead.
     */
    override fun Kodein.Builder.configureKodein() {
        bind<StormModeViewModel>() with provider {
            val owner = this@StormModeSafetyInfoActivity
            val factory = viewModelFactory {
                StormModeViewModel(
                    remoteConfig = instance(),
                    userSettings = instance(),
                    outageDataStore = instance(),
                    analyticsReporter = instance(),
                    dateProvider = instance(),
                    billSelectorDataStore = instance(),
                    transactionDataStore = instance(),
                    loadingSpinnerViewModel = instance()
                )
            } ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, factory).get(StormModeViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleLogger.onCreate(this)
        super.onCreate(savedInstanceState)

        viewPager.isNestedScrollingEnabled = false

        // Page order matters: index 0 holds the fragment built with true and index 1 the one built
        // with false. The outage binding below selects index 1.
        pagerAdapter = OutageTabsAdapter(
            this,
            listOf(
                OutageSafetyInfoFragment(true),
                OutageSafetyInfoFragment(false)
            )
        )

        viewPager.apply {
            // With only two pages, a limit of 1 keeps both fragments alive while either is shown.
            offscreenPageLimit = 1

            registerOnPageChangeCallback(SafetyPagerCallback(this@StormModeSafetyInfoActivity))

            adapter = pagerAdapter
        }

        // attach() throws if the ViewPager2 has no adapter, so it must follow the adapter
        // assignment above. The true argument makes the tabs refresh when the adapter's data
        // changes.
        TabLayoutMediator(tabLayout, viewPager, true, SafetyTabConfigurator(this)).attach()

        tabLayout.addOnTabSelectedListener(SafetyTabTypefaceListener())

        footerMessage.bindClickableText(
            beforeText = ResourceText(R.string.storm_mode_footer_before_outage),
            clickableText = R.string.storm_mode_footer_before_outage_link,
            click = OutageTipsClickHandler()
        )

        val stormModeViewModel = viewModel
        // The binding is cached under the key "Status outage", so a recreated activity gets the
        // existing live data back. The cast is unchecked. Flowable.defer postpones reading outage
        // until the live data is first subscribed.
        val reportedOutageFlags = stormModeViewModel.getOrCreateBinding("Status outage") {
            PublisherLiveData(Flowable.defer { stormModeViewModel.outage.map(ReportedOutageFlagMapper) })
        } as PublisherLiveData<Either<ErrorType, Boolean>>

        bind(reportedOutageFlags) { reportedOutageFlag ->
            when (reportedOutageFlag) {
                is Either.Right -> {
                    val isOutageReported = reportedOutageFlag.b
                    // Only a true flag moves the pager. False leaves whatever page the user is on.
                    if (isOutageReported) {
                        viewPager.currentItem = 1
                    }
                }
                is Either.Left -> showError(reportedOutageFlag.a)
            }
        }

        // Each Right value is a string resource id. For example, the footer click emits
        // R.string.outage_safety_and_preparation_tips_link, which getString turns into the address
        // passed to WebActivity. A Left shows an error instead.
        bind(viewModel.subjects.publishDeferred(LinkStateSelector)) { isLinkEnabled ->
            when (isLinkEnabled) {
                is Either.Right -> {
                    val outageTipsLinkString = getString(isLinkEnabled.b)
                    WebActivity.start(this, outageTipsLinkString, R.layout.activity_web_default)
                }
                is Either.Left -> showError(isLinkEnabled.a)
            }
        }

        bind(viewModel.subjects.publishDeferred(DialogStateSelector)) {
            when (it) {
                is Either.Right -> {
                    // Every Right emission shows a fresh dialog under the same tag. Nothing here
                    // checks whether one is already showing.
                    StormModeEmergencyKitDialogFragment().show(supportFragmentManager, "Emergency Kit Dialog")
                }
                is Either.Left -> showError(it.a)
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleLogger.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleLogger.onPause(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleLogger.onPostCreate(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        ActivityLifecycleLogger.onPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        ActivityLifecycleLogger.onRestart(this)
        super.onRestart()
    }

    override fun onResume() {
        ActivityLifecycleLogger.onResume(this)
        super.onResume()
    }

    override fun onStart() {
        ActivityLifecycleLogger.onStart(this)
        super.onStart()
    }

    override fun onStop() {
        ActivityLifecycleLogger.onStop(this)
        super.onStop()
    }

    /**
     * The click is not handled at once: queueAction defers OutageTipsClickAction. When that action
     * runs, it emits a success value into tabCountSubject.
     */
    private inner class OutageTipsClickHandler : () -> Unit {

        override fun invoke() {
            queueAction(OutageTipsClickAction())
        }

        private inner class OutageTipsClickAction : () -> Unit {

            override fun invoke() {
                // This value reaches the LinkStateSelector binding in onCreate, which opens the
                // web page. The link therefore works only while that binding is active.
                viewModel.subjects.tabCountSubject.onNext(R.string.outage_safety_and_preparation_tips_link.uiModelSuccess)
            }
        }
    }

    /**
     * Maps the relays to tabCountSubject so publishDeferred can expose it as a Publisher of
     * resource ids.
     */
    private object LinkStateSelector : (StormModeViewModel.StormModeRelays) -> Publisher<Either<ErrorType, Int>> {
        override fun invoke(relays: StormModeViewModel.StormModeRelays) = relays.tabCountSubject
    }

    /**
     * Maps the relays to closeSubject, whose Right values trigger the emergency-kit dialog.
     */
    private object DialogStateSelector : (StormModeViewModel.StormModeRelays) -> Publisher<Either<ErrorType, Unit>> {
        override fun invoke(relays: StormModeViewModel.StormModeRelays) = relays.closeSubject
    }
}
