/*
 * Hosts the LorleTo billing flow inside a single fragment container and turns the view model's
 * event streams into navigation. Kodein bindings build both view models through a
 * ViewModelProvider tied to this activity's viewModelStore. onCreate subscribes to six streams,
 * each carrying an Either: a Right value triggers a screen change, the web terms page, the
 * unenroll dialog or finishing, and every Left value goes to showError. Each lifecycle override
 * reports to ActivityLifecycleLogger before calling super.
 */
package com.solretia.weenergies.screens.lorleto

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.instrumentation.agent.runtime.ActivityLifecycleLogger
import com.solretia.weenergies.common.resolve
import app.base.ViewModelActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.shared.SharedViewModel
import com.solretia.weenergies.screens.web.WebActivity
import app.analytics.observe
import io.reactivex.rxkotlin.plusAssign
import app.common.viewModelFactory
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class LorleToBillingActivity : ViewModelActivity<LorleToBillingViewModel>() {

  override val layoutResId = R.layout.activity_fragment_container

  /**
   * Resolved lazily from the provider binding in configureKodein, so the first access happens in
   * onCreate, after the Kodein builder has been configured.
   */
  override val viewModel: LorleToBillingViewModel by kodein.instance()

  /**
   * Created at field initialisation with the activity as host, but only attached in onCreate after
   * super.onCreate has run.
   */
  private val loadingSpinner = LoadingSpinnerDecorator(this)

  override fun Kodein.Builder.configureKodein() {
    // View models are resolved through the activity's ViewModelStore so they survive configuration changes
    bind<LorleToBillingViewModel>() with provider {
      val owner = this@LorleToBillingActivity
      // The three instance() calls pull the view model's dependencies from this same Kodein
      // container; if viewModelFactory yields null, the activity's default factory is used
      // instead.
      val factory = viewModelFactory { LorleToBillingViewModel(instance(), instance(), instance()) }
          ?: owner.defaultViewModelProviderFactory
      ViewModelProvider(owner.viewModelStore, factory).resolve(LorleToBillingViewModel::class)
    }
    // Follows the same pattern as above, so this instance also lives in this activity's
    // viewModelStore rather than being rebuilt by each Kodein lookup.
    bind<SharedViewModel>() with provider {
      val owner = this@LorleToBillingActivity
      val factory = viewModelFactory { SharedViewModel() }
          ?: owner.defaultViewModelProviderFactory
      ViewModelProvider(owner.viewModelStore, factory).resolve(SharedViewModel::class)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityLifecycleLogger.onCreate(this)
    // Logging precedes super in this and every other lifecycle override, so the call is recorded
    // before the framework's own work for that step.
    super.onCreate(savedInstanceState)
    loadingSpinner.attach()

    viewModel.subjects.run {
      // A Right value moves the flow on to the info carousel screen.
      observe(select { enrollRequests }) { result ->
        when (result) {
          is Either.Right -> showFragment("Info Carousel", factory = InfoCarouselFragmentFactory)
          is Either.Left -> showError(result.a)
        }
      }

      // A Right value opens the terms-and-conditions URL from string resources in WebActivity,
      // using its default web layout.
      observe(select { dismissals }) { result ->
        when (result) {
          is Either.Right -> WebActivity.start(
              this@LorleToBillingActivity,
              getString(R.string.terms_and_conditions_url),
              R.layout.activity_web_default)
          is Either.Left -> showError(result.a)
        }
      }

      // The Right payload on this stream is a String, used as the account name in the unenroll
      // dialog's body.
      observe(select { errorMessages }) { result ->
        when (result) {
          is Either.Right -> showUnenrollDialog(result.b)
          is Either.Left -> showError(result.a)
        }
      }

      observe(select { unenrollRequests }) { result ->
        when (result) {
          is Either.Right -> showFragment(
              "Show enrollment confirmation",
              addToBackStack = false,
              factory = EnrollmentConfirmationFragmentFactory)
          is Either.Left -> showError(result.a)
        }
      }

      observe(select { unenrollConfirmations }) { result ->
        when (result) {
          is Either.Right -> showFragment(
              "Show unenrollment confirmation",
              addToBackStack = false,
              factory = UnenrollmentConfirmationFragmentFactory)
          is Either.Left -> showError(result.a)
        }
      }

      // A Right value ends the flow by finishing this activity.
      observe(select { resetRequests }) { result ->
        when (result) {
          is Either.Right -> finish()
          is Either.Left -> showError(result.a)
        }
      }
    }
  }

  /**
   * Every text in the dialog comes from string resources, and accountName is formatted into the
   * body string.
   */
  private fun showUnenrollDialog(accountName: String) {
    OverviewDisconnectionsDialogFragment
      .newInstance(
        title = getString(R.string.lorleto_alert_title),
        message = getString(R.string.lorleto_alert_body, accountName),
        negativeAction = getString(R.string.lorleto_alert_negative_action),
        positiveAction = getString(R.string.lorleto_alert_positive_action))
      .let { dialog ->
        dialog.show(supportFragmentManager, "PF Unenroll Dialog")
        // The subscription is kept in disposables with the activity's other subscriptions, and
        // each emitted confirmation is handed to a newly created BillingConfirmConsumer.
        disposables += dialog.result.subscribe { confirmed ->
          app.lorleto.billing.BillingConfirmConsumer(this@LorleToBillingActivity).accept(confirmed)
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

  /**
   * Logged separately from onCreate, so the logger sees both the creation step and the
   * post-creation step.
   */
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
