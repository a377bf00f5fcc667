/*
 * Builds a notifications settings screen with four category cards that are shown or hidden from
 * boolean results in the view model, and that open a detail screen when a matching subject emits.
 * Kodein resolves three view models from this activity's ViewModelStore. onCreate attaches the
 * loading spinner, subscribes the four visibility bindings and the four subject streams, and then
 * removes the account selector fragment. Every lifecycle override reports to
 * ActivityLifecycleLogger before it calls super.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelActivity
import app.dashboard.AccountTabsViewModel
import app.dashboard.DashboardViewModel
import app.analytics.observe
import app.common.viewModelFactory
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import tracking.agent.android.lifecycle.ActivityLifecycleLogger

/**
 * The four card fields are bound by ButterKnife, so they are only safe to touch once the base
 * class has inflated layoutResId and bound views, which is after super.onCreate returns.
 */
class NotificationsLandingActivity : ViewModelActivity<NotificationsLandingViewModel>() {
    override val layoutResId: Int = R.layout.activity_notifications_landing

    @BindView(R.id.news_and_updates_card)
    lateinit var newsAndUpdatesCard: View
    @BindView(R.id.outages_card)
    lateinit var outagesCard: View
    @BindView(R.id.usage_card)
    lateinit var usageCard: View
    @BindView(R.id.billing_and_payments_card)
    lateinit var billingAndPaymentsCard: View

    /**
     * Resolved through the provider binding below, so every read goes through ViewModelProvider
     * and gets the instance that the activity's store already holds.
     */
    override val viewModel: NotificationsLandingViewModel by instance()

    /**
     * Built at field initialisation with this activity, but not attached until onCreate, when the
     * window exists.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    // Each view model is created through the activity's ViewModelStore, falling back to
    // the default factory when no Kodein-backed factory is available.
    override fun Kodein.Builder.configureKodein() {
        bind<NotificationsLandingViewModel>() with provider {
            // The lambda's single instance() is pulled from Kodein only when the factory actually
            // builds a new view model.
            val factory = viewModelFactory { NotificationsLandingViewModel(instance()) }
                ?: defaultViewModelProviderFactory
            // ViewModelProvider.get is keyed by class, so repeated provider calls, and recreation
            // after a configuration change, return the same stored instance instead of a fresh
            // one.
            ViewModelProvider(viewModelStore, factory).get(NotificationsLandingViewModel::class)
        }

        bind<AccountTabsViewModel>() with provider {
            // Needs three dependencies, each resolved from Kodein by type.
            val factory = viewModelFactory { AccountTabsViewModel(instance(), instance(), instance()) }
                ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, factory).get(AccountTabsViewModel::class)
        }

        bind<DashboardViewModel>() with provider {
            // Takes no dependencies, so the factory only decides which instance the store keeps.
            val factory = viewModelFactory { DashboardViewModel() }
                ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, factory).get(DashboardViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logged before super so the logger records the callback ahead of the base class's own
        // setup.
        ActivityLifecycleLogger.onCreate(this)
        super.onCreate(savedInstanceState)

        // Set before the spinner is attached and before any binding is observed, so the first
        // loading state already sees this value.
        loadingDelay = 500L
        loadingSpinner.attach()

        // Captured once so that every deferred lambda below reads from the same view model.
        val model = viewModel

        // Each visibility flag is exposed as a cached live data wrapping the view model's publisher.
        @Suppress("UNCHECKED_CAST")
        val billingAndPaymentsVisible = model.getOrCreateBinding("Billing and Payments Visible") {
            // Flowable.defer postpones reading billingAndPaymentsEnabled until subscription, so
            // the property is read when the live data becomes active and not when the binding is
            // built.
            PublisherLiveData(Flowable.defer { model.billingAndPaymentsEnabled })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(billingAndPaymentsVisible) { result ->
            when (result) {
                is Either.Right -> {
                    val v = result.b
                    // isVisible = false sets the card to GONE, so a hidden category takes no
                    // layout space.
                    billingAndPaymentsCard.isVisible = v
                }
                is Either.Left -> {
                    val e = result.a
                    // On an error the card keeps whatever visibility it had before, and only the
                    // error is shown.
                    showError(e)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        val outagesVisible = model.getOrCreateBinding("Outages Visible") {
            PublisherLiveData(Flowable.defer { model.outagesEnabled })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(outagesVisible) { result ->
            when (result) {
                is Either.Right -> {
                    val v = result.b
                    // Same Right/Left handling as billing; an outages result never changes another
                    // card.
                    outagesCard.isVisible = v
                }
                is Either.Left -> {
                    val e = result.a
                    showError(e)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        val usageVisible = model.getOrCreateBinding("Usage Visible") {
            PublisherLiveData(Flowable.defer { model.usagesEnabled })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(usageVisible) { result ->
            when (result) {
                is Either.Right -> {
                    val v = result.b
                    // The key reads "Usage Visible" while the source is usagesEnabled; only this
                    // pairing ties them together.
                    usageCard.isVisible = v
                }
                is Either.Left -> {
                    val e = result.a
                    showError(e)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        val newsAndUpdatesVisible = model.getOrCreateBinding("News and Updates Visible") {
            PublisherLiveData(Flowable.defer { model.newsAndUpdatesEnabled })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(newsAndUpdatesVisible) { result ->
            when (result) {
                is Either.Right -> {
                    val v = result.b
                    // Last of the four visibility bindings; each card is driven only by its own
                    // stream.
                    newsAndUpdatesCard.isVisible = v
                }
                is Either.Left -> {
                    val e = result.a
                    showError(e)
                }
            }
        }

        // Each select below projects one subject out of this shared object and observes it
        // separately.
        val subjects = viewModel.subjects

        observe(subjects.select { firstSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    // Every Right emission starts a new activity, so two emissions in a row open
                    // the screen twice.
                    startActivity(
                        Intent(
                            this,
                            NotificationsBillingsAndPaymentsActivity::class.java
                        )
                    )
                }
                is Either.Left -> {
                    // Navigation failures go through the same showError path as the visibility
                    // errors.
                    showError(result.a)
                }
            }
        }

        observe(subjects.select { secondSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    // Outages opens through its companion start helper rather than through an
                    // explicit Intent like the other three.
                    NotificationsOutagesActivity.start(this)
                }
                is Either.Left -> {
                    showError(result.a)
                }
            }
        }

        observe(subjects.select { thirdSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    startActivity(
                        Intent(
                            this,
                            NotificationsUsageActivity::class.java
                        )
                    )
                }
                is Either.Left -> {
                    showError(result.a)
                }
            }
        }

        observe(subjects.select { fourthSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    startActivity(
                        Intent(
                            this,
                            NotificationsNewsAndUpdatesActivity::class.java
                        )
                    )
                }
                is Either.Left -> {
                    val e = result.a
                    showError(e)
                }
            }
        }

        // Remove the account selector fragment from this screen
        val accountsContainer = supportFragmentManager.findFragmentById(R.id.account_selector)

        // findFragmentById gives null when the layout holds no account selector, and then nothing
        // is removed. commit only schedules the removal, so it is applied asynchronously.
        if (accountsContainer != null) {
            supportFragmentManager.beginTransaction().remove(accountsContainer).commit()
        }
    }

    /**
     * Every override below follows the same pattern: log first, then delegate to super.
     */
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

    companion object
}
