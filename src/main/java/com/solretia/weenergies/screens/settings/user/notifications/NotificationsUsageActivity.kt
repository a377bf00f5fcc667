/*
 * Hosts the usage-notifications screen and supplies its two view models through the Kodein module
 * built in configureKodein. Each binding resolves its view model from this activity's
 * ViewModelStore, so repeated lookups share one stored instance. The container view model is
 * injected lazily, a loading spinner is attached on creation, and the analytics reporter is
 * released on destruction.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.core.get
import app.common.kodeinViewModelFactory
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class NotificationsUsageActivity: BaseNotificationsActivity<NotificationsUsageContainerViewModel>() {
    override val layoutResId: Int = R.layout.activity_notifications_usage

    override val viewModel: NotificationsUsageContainerViewModel by instance()
    private val analyticsReporter: AnalyticsReporter by instance()

    /**
     * Built during construction, but attached only in onCreate.
     */
    private val spinner = LoadingSpinnerDecorator(this)

    override fun Kodein.Builder.configureKodein() {
        // View models come from this activity's ViewModelStore; the activity's default
        // factory is used when no Kodein-backed factory is available
        bind<NotificationsUsageViewModel>() with provider {
            val factory = kodeinViewModelFactory {
                NotificationsUsageViewModel(instance(), instance(), instance(), instance(), instance(), instance())
            } ?: this@NotificationsUsageActivity.defaultViewModelProviderFactory
            // Lookup is keyed by class, so the stored instance is returned whenever one exists,
            // instead of a newly built one.
            ViewModelProvider(this@NotificationsUsageActivity.viewModelStore, factory)
                .get(NotificationsUsageViewModel::class)
        }
        bind<NotificationsUsageContainerViewModel>() with provider {
            val factory = kodeinViewModelFactory {
                NotificationsUsageContainerViewModel(instance(), instance(), instance(), instance())
            } ?: this@NotificationsUsageActivity.defaultViewModelProviderFactory
            ViewModelProvider(this@NotificationsUsageActivity.viewModelStore, factory)
                .get(NotificationsUsageContainerViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate has completed the base activity's setup.
        spinner.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reporter is resolved lazily, so this call may be its first resolution.
        analyticsReporter.release()
    }

    companion object
}
