/*
 * Runs the budget billing enrollment flow inside one fragment container screen and wires its view
 * models through Kodein so they live in the activity's ViewModelStore. In onCreate the activity
 * takes the view model's events once and subscribes to five selections of them, each picked by one
 * of the selector objects at the bottom. A Right result either passes a label and fragment factory
 * to addFragment or, for the unenrollment stream, finishes the activity. A Left result goes to
 * showError, except that enroll and unenroll errors open a dialog instead.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.ErrorType
import app.base.ViewModelActivity
import app.budget.billing.ui.BudgetBillingCalculationFactory
import app.budget.billing.ui.BudgetBillingConfirmationFactory
import app.budget.billing.ui.BudgetBillingInfoCarouselFactory
import app.budget.billing.ui.BudgetBillingTermsFactory
import app.budget.billing.ui.BudgetBillingViewModel
import app.common.get
import app.overview.cards.PaymentOptionsViewModel
import app.common.createViewModelFactory
import app.analytics.observe
import arrow.core.Either
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import y.b.a

class BudgetBillingEnrollmentActivity : ViewModelActivity<BudgetBillingEnrollmentViewModel>() {

  /**
   * Resolved by Kodein through the provider binding in configureKodein, so it comes from the
   * ViewModelStore rather than being built directly.
   */
  override val viewModel: BudgetBillingEnrollmentViewModel by instance()

  override val layoutResId: Int
    get() = R.layout.activity_fragment_container

  private val loadingSpinner = LoadingSpinnerDecorator(this)

  override fun Kodein.Builder.configureKodein() {
    // Each instance() call resolves one of the five constructor arguments from the Kodein
    // container, with the type inferred from that parameter's position.
    val enrollmentViewModelCreator: DKodeinAware.() -> BudgetBillingEnrollmentViewModel = {
      BudgetBillingEnrollmentViewModel(
          instance(),
          instance(),
          instance(),
          instance(),
          instance()
      )
    }
    // View models are resolved through the activity's ViewModelStore so they survive configuration changes
    bind<BudgetBillingEnrollmentViewModel>() with provider {
      // If createViewModelFactory returns null, the activity's default factory is used instead.
      val factory = createViewModelFactory(enrollmentViewModelCreator) ?: defaultViewModelProviderFactory
      // ViewModelProvider hands back the instance already held in viewModelStore when there is
      // one, so repeated resolutions share one view model.
      ViewModelProvider(viewModelStore, factory).get(BudgetBillingEnrollmentViewModel::class)
    }

    // Same pattern as above, for a view model that needs no constructor dependencies.
    val paymentOptionsViewModelCreator: DKodeinAware.() -> PaymentOptionsViewModel = {
      PaymentOptionsViewModel()
    }
    bind<PaymentOptionsViewModel>() with provider {
      val factory = createViewModelFactory(paymentOptionsViewModelCreator) ?: defaultViewModelProviderFactory
      ViewModelProvider(viewModelStore, factory).get(PaymentOptionsViewModel::class)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    e.d.a.c.a.e(this)
    super.onCreate(savedInstanceState)
    loadingSpinner.decorate()

    // The events object is read once and shared by all five subscriptions below.
    val events = viewModel.events

    // A Right from this stream shows the info carousel, and a Left is passed to the generic error
    // handler.
    observe(events.select(InfoCarouselStateSelector)) {
      when (it) {
        is Either.Right -> addFragment("Info Carousel", fragmentFactory = BudgetBillingInfoCarouselFactory)
        is Either.Left -> showError(it.a)
      }
    }

    observe(events.select(EnrollmentPreviewStateSelector)) {
      when (it) {
        is Either.Right -> addFragment("Enrollment Preview", fragmentFactory = BudgetBillingCalculationFactory)
        is Either.Left -> showError(it.a)
      }
    }

    observe(events.select(BudgetTermsStateSelector)) {
      when (it) {
        is Either.Right -> addFragment("Budget Billing Terms", fragmentFactory = BudgetBillingTermsFactory)
        is Either.Left -> showError(it.a)
      }
    }

    // Only this stream passes explicit replace and back stack flags; the other calls rely on
    // addFragment's defaults.
    observe(events.select(EnrollmentConfirmationStateSelector)) {
      when (it) {
        is Either.Right -> addFragment(
            "Enrollment Confirmation",
            replace = false,
            addToStack = true,
            fragmentFactory = BudgetBillingConfirmationFactory
        )
        is Either.Left -> {
          // Only AutomaticPaymentEnrollError gets a dialog, with an automatic payment title and a
          // budget billing body; every other error type goes to showError.
          when (it.a) {
            is ErrorType.AutomaticPaymentEnrollError -> {
              supportFragmentManager.let {
                val enrollError = OverviewDisconnectionsDialogFragment.newInstance(
                    getString(R.string.automatic_payment_enroll_generic_error_title),
                    getString(R.string.budget_billing_enroll_generic_error_body),
                    "",
                    getString(R.string.dismiss)
                )
                // The dialog is shown through the activity's support fragment manager under a
                // fixed tag.
                enrollError.show(it, "General Error dialog")
              }
            }
            else -> showError(it.a)
          }
        }
      }
    }

    // A successful unenrollment closes the whole activity rather than adding another screen.
    observe(events.select(UnenrollmentStateSelector)) {
      when (it) {
        is Either.Right -> this.finish()
        is Either.Left -> {
          // As with enrollment, only AutomaticPaymentUnenrollmentError gets its own dialog, and
          // the remaining errors fall back to showError.
          when (it.a) {
            is ErrorType.AutomaticPaymentUnenrollmentError -> {
              supportFragmentManager.let {
                val unenrollmentError = OverviewDisconnectionsDialogFragment.newInstance(
                    getString(R.string.automatic_payment_unenrollment_error_dialog_title),
                    getString(R.string.budget_billing_unenrollment_error_dialog_body),
                    "",
                    getString(R.string.dismiss)
                )
                unenrollmentError.show(it, "Error Unenroll Dialog")
              }
            }
            else ->  showError(it.a)
          }
        }
      }
    }
  }

  override fun onDestroy() {
    e.d.a.c.a.f(this)
    super.onDestroy()
  }

  override fun onPause() {
    e.d.a.c.a.g(this)
    super.onPause()
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    e.d.a.c.a.h(this)
    super.onPostCreate(savedInstanceState)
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
   * Each selector is an object that implements the function type by delegating to a lambda, and it
   * returns one member of Events for onCreate to observe. Note that the member chosen does not
   * always match the selector's name; for example, the info carousel reads closeEvents.
   */
  object InfoCarouselStateSelector : (BudgetBillingViewModel.Events) -> a<Either<ErrorType, Unit>> by ({ it.closeEvents })
  object EnrollmentPreviewStateSelector : (BudgetBillingViewModel.Events) -> a<Either<ErrorType, Unit>> by ({ it.enrollEvents })
  object BudgetTermsStateSelector : (BudgetBillingViewModel.Events) -> a<Either<ErrorType, Unit>> by ({ it.retryEvents })
  object EnrollmentConfirmationStateSelector : (BudgetBillingViewModel.Events) -> a<Either<ErrorType, Unit>> by ({ it.backEvents })
  object UnenrollmentStateSelector : (BudgetBillingViewModel.Events) -> a<Either<ErrorType, Unit>> by ({ it.dialogEvents })

  companion object {
    // Starts the activity with a plain explicit intent that carries no extras, so the flow begins
    // from its initial state.
    fun start(context: Context) {
      val starter = Intent(context, BudgetBillingEnrollmentActivity::class.java)
      context.startActivity(starter)
    }
  }
}
