/*
 * Hosts the service-choice enrollment flow in a single fragment container. Each event stream from
 * the view model either shows the next fragment or reports an error. The view model comes from a
 * Kodein provider that builds it through a ViewModelProvider over this activity's ViewModelStore.
 * It is first resolved in onCreate, after the Kodein binding is in place. Every lifecycle override
 * logs through ActivityLifecycleLogger before calling the superclass.
 */
package com.solretia.weenergies.screens.servicechoice

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import app.base.ViewModelActivity
import com.solretia.weenergies.utils.getViewModel
import app.servicechoice.AccountFragmentFactory
import app.servicechoice.ContactFragmentFactory
import app.servicechoice.PlanConfirmationFragmentFactory
import app.servicechoice.PlanDetailFragmentFactory
import arrow.core.Either as Result
import app.monitoring.ActivityLifecycleLogger
import app.common.createViewModelFactory
import app.analytics.observe

import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import p.b.value

class ServiceChoicePlanActivity : ViewModelActivity<ServiceChoicePlanViewModel>() {
    override val layoutResId = R.layout.activity_fragment_container
    /**
     * Resolved lazily on first read, which in onCreate goes through the provider binding in
     * configureKodein.
     */
    override val viewModel: ServiceChoicePlanViewModel by kodein.instance()
    /**
     * Built at field initialization with a reference to this activity, but only attached in
     * onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun Kodein.Builder.configureKodein() {
        // The view model is kept in this activity's ViewModelStore; the Kodein-built
        // factory is used when available, otherwise the activity's default factory.
        bind<ServiceChoicePlanViewModel>() with provider {
            val factory = createViewModelFactory {
                // The plan comes from the "service_choice_plan" intent extra; the safe cast yields
                // null when the extra is missing or is not a ServiceChoicePlan. The other
                // dependencies are resolved from the Kodein container.
                ServiceChoicePlanViewModel(
                    planToEnroll = intent.getSerializableExtra("service_choice_plan") as? ServiceChoicePlan,
                    serviceChoiceDataStore = instance(),
                    accountsDataStore = instance(),
                    contactMethodsDataStore = instance(),
                    loadingSpinnerViewModel = instance(),
                    analyticsReporter = instance()
                )
            } ?: this@ServiceChoicePlanActivity.defaultViewModelProviderFactory
            ViewModelProvider(this@ServiceChoicePlanActivity.viewModelStore, factory)
                    .getViewModel(ServiceChoicePlanViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logging precedes super in this and every other lifecycle override, so each entry is
        // recorded before the base activity reacts.
        ActivityLifecycleLogger.onCreate(this)
        super.onCreate(savedInstanceState)

        // Attached after super.onCreate, so the base activity's own creation steps have already
        // run.
        loadingSpinner.attach()

        // Read once; each observe call below selects one stream from it and handles Right and Left
        // separately.
        val eventSinks = viewModel.eventSinks

        // A Right value shows the plan detail fragment under its tag; a Left value is passed to
        // showError.
        observe(eventSinks.select { dismissEvents }) { result ->
            when (result) {
                is Result.Right -> addFragment(
                        tag = "service_choice_plan_detail",
                        fragmentFactory = PlanDetailFragmentFactory
                )
                is Result.Left -> this.showError(result.value)
            }
        }

        // A Right value shows the account fragment; a Left value is shown as an error.
        observe(eventSinks.select { planEvents }) { result ->
            when (result) {
                is Result.Right -> addFragment(
                        tag = "service_choice_plan_account",
                        fragmentFactory = AccountFragmentFactory
                )
                is Result.Left -> this.showError(result.value)
            }
        }
        // A Right value shows the contact-methods fragment; a Left value is shown as an error.
        observe(eventSinks.select { loadingEvents }) { result ->
            when (result) {
                is Result.Right -> addFragment(
                        tag = "service_choice_plan_contact_methods",
                        fragmentFactory = ContactFragmentFactory
                )
                is Result.Left -> showError(result.value)
            }
        }
        // Unlike the other streams, this one passes replace = false and addToStack = true for the
        // confirmation fragment. A Left value is dropped without any error shown.
        observe(eventSinks.select { navigationEvents }) { result ->
            when (result) {
                is Result.Right -> addFragment(
                        tag = "service_choice_confirmation",
                        replace = false,
                        addToStack = true,
                        fragmentFactory = PlanConfirmationFragmentFactory
                )
                is Result.Left -> Unit
            }
        }
        // A Right value closes the activity through finish(); a Left value is shown as an error.
        observe(eventSinks.select { generalErrorEvents }) { result ->
            when (result) {
                is Result.Right -> finish()
                is Result.Left -> showError(result.value)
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

    companion object
}
