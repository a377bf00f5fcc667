/*
 * Hosts the outage notification settings screen on top of BaseNotificationsActivity, supplying its
 * layout and a Kodein module that builds its view models. configureKodein binds
 * OutageAlertPreferences and NotificationsOutagesContainerViewModel through providers that fetch
 * them from this activity's ViewModelStore, so repeated lookups in one activity share one
 * instance. onCreate attaches the loading spinner after the base setup, and onDestroy calls
 * hideSearch on the analytics reporter.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.core.get
import app.common.viewModelFactory
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class NotificationsOutagesActivity : BaseNotificationsActivity<NotificationsOutagesContainerViewModel>() {

    override val layoutResId = R.layout.activity_notifications_outages

    /**
     * Resolved lazily from the NotificationsOutagesContainerViewModel binding declared in
     * configureKodein.
     */
    override val viewModel: NotificationsOutagesContainerViewModel by instance()

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    private val analyticsReporter: AnalyticsReporter by instance()

    override fun Kodein.Builder.configureKodein() {
        // Each instance() call resolves one constructor argument from the Kodein container when
        // the store first creates the view model.
        val outagesViewModelFactory: DKodeinAware.() -> OutageAlertPreferences = {
            OutageAlertPreferences(instance(), instance(), instance(), instance(), instance(), instance())
        }

        // View models are obtained through the activity's ViewModelStore, falling back to its default factory
        bind<OutageAlertPreferences>() with provider {
            val factory = viewModelFactory(outagesViewModelFactory)
                ?: this@NotificationsOutagesActivity.defaultViewModelProviderFactory
            // Going through the ViewModelStore means later provider calls get the retained
            // instance instead of constructing a new one.
            ViewModelProvider(this@NotificationsOutagesActivity.viewModelStore, factory)
                .get(OutageAlertPreferences::class)
        }

        val containerViewModelFactory: DKodeinAware.() -> NotificationsOutagesContainerViewModel = {
            NotificationsOutagesContainerViewModel(instance(), instance(), instance(), instance())
        }

        // Same store-backed pattern as the binding above, keyed by the container view model's
        // class.
        bind<NotificationsOutagesContainerViewModel>() with provider {
            val factory = viewModelFactory(containerViewModelFactory)
                ?: this@NotificationsOutagesActivity.defaultViewModelProviderFactory
            ViewModelProvider(this@NotificationsOutagesActivity.viewModelStore, factory)
                .get(NotificationsOutagesContainerViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, so the base activity's setup has finished first.
        loadingSpinner.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()

        analyticsReporter.hideSearch()
    }

    companion object {
        /**
         * Plain explicit intent with no extras.
         */
        fun start(context: Context) = context.startActivity(Intent(context, NotificationsOutagesActivity::class.java))
    }

}
