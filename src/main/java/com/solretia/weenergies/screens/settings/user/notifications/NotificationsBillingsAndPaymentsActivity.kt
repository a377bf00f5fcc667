/*
 * Hosts the settings screen for billing and payment notifications: it names the layout, exposes
 * the container view model and registers Kodein bindings for seven child view models and
 * presenters plus the container. Each binding is a provider that builds a constructor lambda and
 * hands it to `viewModelFactory`. The resulting factory, or the default one, backs a
 * `ViewModelProvider` over this activity's store. Every lifecycle override calls a matching static
 * hook before its super call. `onCreate` and `onDestroy` also attach the loading spinner and call
 * `hideWarning` on the analytics reporter.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.notifications.preferences.*
import com.solretia.weenergies.common.getViewModel
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import app.common.viewModelFactory
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class NotificationsBillingsAndPaymentsActivity : BaseNotificationsActivity<NotificationsBillingsAndPaymentsContainerViewModel>() {

    /**
     * Layout resource handed to `BaseNotificationsActivity` through this overridden property.
     */
    override val layoutResId: Int = R.layout.activity_notifications_bill_and_payment

    /**
     * Kodein resolves this lazily on first access, through the container binding registered in
     * `configureKodein`, so it comes from this activity's `ViewModelStore` and not from a direct
     * constructor call.
     */
    override val viewModel: NotificationsBillingsAndPaymentsContainerViewModel by instance()

    /**
     * Returns the same instance as `viewModel`, typed as `BaseViewModel<*>` so callers need not
     * know the concrete container type.
     */
    fun containerViewModel(): BaseViewModel<*> = viewModel

    // KODEIN //

    // Every view model is fetched through this activity's ViewModelStore, using the
    // Kodein-backed factory when one is available and the default factory otherwise.
    override fun Kodein.Builder.configureKodein() {
        // Runs with `DKodein` as receiver, so each of the six `instance()` calls is resolved by
        // the constructor parameter's type at the moment the factory builds the presenter.
        val usageThresholdFactory: DKodein.() -> UsageThresholdPresenter = {
            UsageThresholdPresenter(instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<UsageThresholdPresenter>() with provider {
            // When `viewModelFactory` returns null, the activity's default factory is used instead
            // and the lambda above is not used for this lookup.
            val factory = viewModelFactory(usageThresholdFactory) ?: defaultViewModelProviderFactory
            // Because the binding is a `provider`, this block runs again on every lookup, but each
            // run asks this activity's store rather than constructing the object itself.
            ViewModelProvider(viewModelStore, factory).getViewModel(UsageThresholdPresenter::class)
        }

        val billReadyFactory: DKodein.() -> BillReadyPresenter = {
            BillReadyPresenter(instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<BillReadyPresenter>() with provider {
            val factory = viewModelFactory(billReadyFactory) ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, factory).getViewModel(BillReadyPresenter::class)
        }

        val billDueFactory: DKodein.() -> BillDueViewModel = {
            BillDueViewModel(instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<BillDueViewModel>() with provider {
            val factory = viewModelFactory(billDueFactory) ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, factory).getViewModel(BillDueViewModel::class)
        }

        val appReminderFactory: DKodein.() -> AppReminderViewModel = {
            AppReminderViewModel(instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<AppReminderViewModel>() with provider {
            val factory = viewModelFactory(appReminderFactory) ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, factory).getViewModel(AppReminderViewModel::class)
        }

        val billingAdjustmentFactory: DKodein.() -> BillingAdjustmentPresenter = {
            BillingAdjustmentPresenter(instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<BillingAdjustmentPresenter>() with provider {
            val factory = viewModelFactory(billingAdjustmentFactory) ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, factory).getViewModel(BillingAdjustmentPresenter::class)
        }

        val paymentProcessedFactory: DKodein.() -> PaymentProcessedPreferences = {
            PaymentProcessedPreferences(instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<PaymentProcessedPreferences>() with provider {
            val factory = viewModelFactory(paymentProcessedFactory) ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, factory).getViewModel(PaymentProcessedPreferences::class)
        }

        val billDueDateFactory: DKodein.() -> BillDueDateViewModel = {
            BillDueDateViewModel(instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<BillDueDateViewModel>() with provider {
            val factory = viewModelFactory(billDueDateFactory) ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, factory).getViewModel(BillDueDateViewModel::class)
        }

        // The container needs ten dependencies, each resolved by parameter type when the factory
        // runs, in the same way as the six-argument lambdas above.
        val containerFactory: DKodein.() -> NotificationsBillingsAndPaymentsContainerViewModel = {
            NotificationsBillingsAndPaymentsContainerViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        bind<NotificationsBillingsAndPaymentsContainerViewModel>() with provider {
            val factory = viewModelFactory(containerFactory) ?: defaultViewModelProviderFactory
            // The same store-and-factory pattern as the child bindings, so `viewModel` and any
            // other lookup of this type go through this activity's store.
            ViewModelProvider(viewModelStore, factory)
                .getViewModel(NotificationsBillingsAndPaymentsContainerViewModel::class)
        }
    }

    /**
     * Resolved lazily by Kodein the first time it is read, which in this class is in `onDestroy`.
     */
    private val analyticsReporter: AnalyticsReporter by instance()

    /**
     * Built during field initialisation with a reference to this activity, before `onCreate` runs.
     * It is attached only later, in `onCreate`.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    // ACTIVITY LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override in this class calls its own static hook first and the super
        // method second. New overrides that follow this pattern keep that order.
        e.d.a.c.a.e(this)
        super.onCreate(savedInstanceState)

        // Runs after `super.onCreate`, so attaching follows whatever the base class sets up there.
        loadingSpinner.attach()
    }

    override fun onDestroy() {
        e.d.a.c.a.f(this)
        super.onDestroy()

        // Called after `super.onDestroy`. If the reporter was never read before this point, this
        // is where Kodein first resolves it.
        analyticsReporter.hideWarning()
    }

    override fun onPause() {
        e.d.a.c.a.g(this)
        super.onPause()
    }

    override fun onPostCreate(bundle: Bundle?) {
        e.d.a.c.a.h(this)
        super.onPostCreate(bundle)
    }

    override fun onPostResume() {
        e.d.a.c.a.i(this)
        super.onPostResume()
    }

    override fun onRestart() {
        e.d.a.c.a.j(this)
        super.onRestart()
    }

    override fun onResume() {
        e.d.a.c.a.k(this)
        super.onResume()
    }

    override fun onStart() {
        e.d.a.c.a.l(this)
        super.onStart()
    }

    override fun onStop() {
        e.d.a.c.a.m(this)
        super.onStop()
    }

    /**
     * Declared with no members. It gives the class a named companion object.
     */
    companion object
}
