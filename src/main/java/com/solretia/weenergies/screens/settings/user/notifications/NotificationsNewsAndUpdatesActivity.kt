/*
 * Settings screen for news-and-updates notifications, built on BaseNotificationsActivity. It binds
 * two view model types into Kodein, and each binding passes a ViewModelProvider over this
 * activity's store to obtainViewModel. The base class reads the view model and the layout resource
 * through the overridden viewModel and layoutResId properties. Each lifecycle override logs the
 * event first and then delegates to super.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.notifications.preferences.NewsAndUpdatesSettingsViewModel
import app.notifications.preferences.NewsUpdatesPreferences
import app.common.kodeinViewModelFactory
import app.core.common.viewmodel.obtainViewModel
import app.monitoring.agent.lifecycle.ActivityLifecycleLogger
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class NotificationsNewsAndUpdatesActivity : BaseNotificationsActivity<NewsAndUpdatesSettingsViewModel>()  {

    private val layoutId = R.layout.activity_notifications_news_and_updates

    /**
     * Kodein's instance() delegate resolves this on first access, through the
     * NewsAndUpdatesSettingsViewModel binding below.
     */
    override val viewModel : NewsAndUpdatesSettingsViewModel by instance()

    override fun Kodein.Builder.configureKodein() {
        // View models come from the activity's ViewModelStore, built by the Kodein-backed
        // factory when there is one, else by the activity's default factory.
        bind<NewsUpdatesPreferences>() with provider {
            // The owner is taken from the activity rather than the Kodein builder, so both the
            // store and the fallback factory belong to this screen.
            val owner = this@NotificationsNewsAndUpdatesActivity
            val factory = kodeinViewModelFactory {
                // Each of the six constructor arguments is resolved from Kodein by its parameter
                // type, so all six types must be bound somewhere reachable.
                NewsUpdatesPreferences(
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance()
                )
            } ?: owner.defaultViewModelProviderFactory
            obtainViewModel(ViewModelProvider(owner.viewModelStore, factory), NewsUpdatesPreferences::class)
        }

        bind<NewsAndUpdatesSettingsViewModel>() with provider {
            val owner = this@NotificationsNewsAndUpdatesActivity
            val factory = kodeinViewModelFactory {
                // The four arguments are resolved from Kodein by parameter type, like the six
                // above.
                NewsAndUpdatesSettingsViewModel(
                        instance(),
                        instance(),
                        instance(),
                        instance()
                )
            } ?: owner.defaultViewModelProviderFactory
            obtainViewModel(ViewModelProvider(owner.viewModelStore, factory), NewsAndUpdatesSettingsViewModel::class)
        }
    }

    /**
     * This is computed on every read, but it always yields the same layoutId.
     */
    override val layoutResId: Int get() = getLayoutResource()

    fun getLayoutResource(): Int {

        return layoutId
    }

    /**
     * The decorator is built with the activity at construction time, but it is attached only in
     * onCreate.
     */
    private val loadingSpinner : LoadingSpinnerDecorator = LoadingSpinnerDecorator(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleLogger.logOnCreate(this)
        // The log call runs before super, so the entry is recorded before any base-class creation
        // work.
        super.onCreate(savedInstanceState)

        // The spinner is attached after super.onCreate has finished the base setup.
        loadingSpinner.attach()
    }

    override fun onDestroy() {
        ActivityLifecycleLogger.logOnDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleLogger.logOnPause(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleLogger.logOnPostCreate(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        ActivityLifecycleLogger.logOnPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        ActivityLifecycleLogger.logOnRestart(this)
        super.onRestart()
    }

    override fun onResume() {
        ActivityLifecycleLogger.logOnResume(this)
        super.onResume()
    }

    override fun onStart() {
        ActivityLifecycleLogger.logOnStart(this)
        super.onStart()
    }

    override fun onStop() {
        ActivityLifecycleLogger.logOnStop(this)
        super.onStop()
    }

    companion object {

    }
}
