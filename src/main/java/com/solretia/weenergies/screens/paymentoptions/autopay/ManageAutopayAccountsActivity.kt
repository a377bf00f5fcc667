/*
 * Hosts the autopay management flow in one fragment container and wires four view models to it
 * through Kodein, each kept in this activity's ViewModelStore. onCreate subscribes to the event
 * streams of three of them, one subscription per state field, each filtered by
 * distinctUntilChanged on that field so repeats with an unchanged value are dropped. A Right value
 * shows a fragment, opens a dialog, starts another activity, feeds the enrollment view model or
 * finishes the activity, while a Left value goes to showError. The payment methods screen reports
 * back through onActivityResult, which asks the main view model to refresh.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import app.base.ErrorType
import app.base.ViewModelActivity
import com.solretia.weenergies.common.get
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import app.overview.cards.PaymentOptionsViewModel
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import app.common.localize
import com.solretia.weenergies.util.extensions.obs
import io.reactivex.rxkotlin.plusAssign
import app.common.viewModelFactory
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Container Activity for auto pay enrollment and related scenarios.
 */
class ManageAutopayAccountsActivity : ViewModelActivity<ManageAutopayAccountsViewModel>() {

  /**
   * Resolved lazily through the Kodein binding below, so it is the instance stored in this
   * activity's ViewModelStore and is kept across configuration changes.
   */
  override val viewModel: ManageAutopayAccountsViewModel by instance()

  /**
   * Receives the selected account from the account-selection stream and drives the confirmation
   * and completion subscriptions in onCreate.
   */
  private val viewModelAutopayEnrollment: AutopayEnrollmentViewModel by instance()

  /**
   * Built with fromSettings = true by its binding in configureKodein.
   */
  private val accountSelectionViewModel: AutopayAccountSelectionViewModel by instance()

  private val loadingSpinner = LoadingSpinnerDecorator(this)

  override fun Kodein.Builder.configureKodein() {
    // Each view model is obtained from this activity's ViewModelStore, created through the given factory.
    bind<ManageAutopayAccountsViewModel>() with provider {
      // When viewModelFactory yields null, the activity's default factory is used instead.
      val factory = viewModelFactory {
        ManageAutopayAccountsViewModel(instance(), instance(), instance())
      } ?: this@ManageAutopayAccountsActivity.defaultViewModelProviderFactory
      // ViewModelProvider.get returns the instance already stored for this class when there is
      // one, so the factory lambda runs only on the first request and later lookups share that
      // view model.
      ViewModelProvider(this@ManageAutopayAccountsActivity.viewModelStore, factory)
          .get(ManageAutopayAccountsViewModel::class)
    }

    bind<AutopayAccountSelectionViewModel>() with provider {
      val factory = viewModelFactory {
        AutopayAccountSelectionViewModel(
            instance(), instance(),
            instance(), instance(), instance(),
            fromSettings = true
        )
      } ?: this@ManageAutopayAccountsActivity.defaultViewModelProviderFactory
      ViewModelProvider(this@ManageAutopayAccountsActivity.viewModelStore, factory)
          .get(AutopayAccountSelectionViewModel::class)
    }

    bind<PaymentOptionsViewModel>() with provider {
      val factory = viewModelFactory {
        PaymentOptionsViewModel()
      } ?: this@ManageAutopayAccountsActivity.defaultViewModelProviderFactory
      ViewModelProvider(this@ManageAutopayAccountsActivity.viewModelStore, factory)
          .get(PaymentOptionsViewModel::class)
    }

    bind<AutopayEnrollmentViewModel>() with provider {
      val factory = viewModelFactory {
        AutopayEnrollmentViewModel(
            instance(), instance(),
            instance(), instance(),
            instance(), instance(), instance()
        )
      } ?: this@ManageAutopayAccountsActivity.defaultViewModelProviderFactory
      ViewModelProvider(this@ManageAutopayAccountsActivity.viewModelStore, factory)
          .get(AutopayEnrollmentViewModel::class)
    }
  }

  override val layoutResId = R.layout.activity_fragment_container

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // Only this request code is handled, and resultCode and data are ignored, so refresh runs
      // however the payment methods screen was closed.
      PAYMENT_METHODS_REQUEST_CODE -> viewModel.refresh()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    loadingSpinner.release()

    val autopayEnrollmentViewModelEvents = viewModelAutopayEnrollment.events

    // This subscription and the next both show the tag "Confirmation Secondary" with the back
    // stack cleared and the fragment not added to it. They differ only in the fragment factory,
    // chosen by whether generalStatus or confirmation changed.
    obs(autopayEnrollmentViewModelEvents
        .distinctUntilChanged(app.autopay.enrollment.AutopayViewModel.State::generalStatus)) {
      when (it) {
        is Either.Right -> showFragment(
            "Confirmation Secondary",
            addToBackStack = false,
            clearBackStack = true,
            fragmentFactory = SecondaryConfirmationFragmentFactory
        )

        is Either.Left -> showError(it.a)
      }
    }

    obs(autopayEnrollmentViewModelEvents
        .distinctUntilChanged(app.autopay.enrollment.AutopayViewModel.State::confirmation)) {
      when (it) {
        is Either.Right -> showFragment(
            "Confirmation Secondary",
            addToBackStack = false,
            clearBackStack = true,
            fragmentFactory = ConfirmationFragmentFactory
        )

        is Either.Left -> showError(it.a)
      }
    }

    // Finishes the activity once the enrollment update reports completion.
    obs(autopayEnrollmentViewModelEvents
        .distinctUntilChanged(app.autopay.enrollment.AutopayViewModel.State::updateComplete)) {
      when (it) {
        is Either.Right -> finish()
        is Either.Left -> showError(it.a)
      }
    }

    val viewModelEvents = viewModel.events

    // This subscription and the accountDetails one call showFragment with its default back-stack
    // options, unlike the confirmation screens above.
    obs(viewModelEvents.distinctUntilChanged(ManageAutopayAccountsViewModel.State::showAccounts)) {
      when (it) {
        is Either.Right -> showFragment(
            "Show Accounts",
            fragmentFactory = AccountsFragmentFactory
        )

        is Either.Left -> showError(it.a)
      }
    }

    obs(viewModelEvents.distinctUntilChanged(ManageAutopayAccountsViewModel.State::accountDetails)) {
      when (it) {
        is Either.Right -> showFragment(
            "Account Details",
            fragmentFactory = AccountDetailsFragmentFactory
        )

        is Either.Left -> showError(it.a)
      }
    }

    obs(viewModelEvents.distinctUntilChanged(ManageAutopayAccountsViewModel.State::beginEnroll)) {
      when (it) {
        is Either.Right -> {
          // The Right value is the account id, passed to the selection fragment as accountNumber.
          val accountId = it.b

          showFragment(
              "Account Selection",
              fragmentFactory = {
                AutopayAccountSelectionFragment.newInstance(accountNumber = accountId)
              }
          )
        }

        is Either.Left -> showError(it.a)
      }
    }

    obs(viewModelEvents.distinctUntilChanged(ManageAutopayAccountsViewModel.State::confirmStop)) {
      when (it) {
        is Either.Right -> {
          // Destructures four components in order: title, message, negative action text and
          // positive action text. Each one is localized before it reaches the dialog.
          val (title, message, negativeActionText, positiveActionText) = it.b

          OverviewDisconnectionsDialogFragment.newInstance(localize(title),
              localize(message),
              localize(negativeActionText),
              localize(positiveActionText)).run {
            show(supportFragmentManager, "Autopay Unenroll Confirmation Dialog")
            // The dialog's answer is subscribed and the subscription is kept in disposables. Only
            // a true value stops autopay, and a false or empty result does nothing.
            disposables += valueMaybe.subscribe { confirmed ->
              if (confirmed) {
                // The activity qualifier is needed because inside run the receiver is the dialog
                // fragment.
                this@ManageAutopayAccountsActivity.viewModel.stopAutopay()
              }
            }
          }
        }

        is Either.Left -> showError(it.a)
      }
    }

    // Finishes the activity after autopay has been stopped.
    obs(viewModelEvents.distinctUntilChanged(ManageAutopayAccountsViewModel.State::autopayStopped)) {
      when (it) {
        is Either.Right -> finish()
        is Either.Left -> showError(it.a)
      }
    }

    val accountSelectionViewModelEvents = accountSelectionViewModel.events

    obs(accountSelectionViewModelEvents.distinctUntilChanged(
        app.autopay.enrollment.AutopayEnrollmentViewModel.State::showPaymentMethods)) {
      when (it) {
        is Either.Right -> PaymentMethodsActivity.start(
            this,
            PAYMENT_METHODS_REQUEST_CODE
        )

        is Either.Left -> showError(it.a)
      }
    }

    obs(accountSelectionViewModelEvents.distinctUntilChanged(
        app.autopay.enrollment.AutopayEnrollmentViewModel.State::confirmPayAccount)) {
      when (it) {
        is Either.Right -> {
          val accountId = it.b

          // The enrollment view model is started with the chosen account before
          // confirmUpdate(true) is called, in this order.
          viewModelAutopayEnrollment.start(accountId)
          viewModelAutopayEnrollment.confirmUpdate(true)
        }

        is Either.Left -> {
          // An enroll update error gets its own dialog built from string resources. No result from
          // this dialog is observed here, and every other error goes to showError.
          when (val error = it.a) {
            is ErrorType.AutomaticPaymentEnrollUpdateError -> {
              OverviewDisconnectionsDialogFragment.newInstance(
                  title = getString(R.string.automatic_payment_enroll_update_error_title),
                  message = getString(R.string.automatic_payment_enroll_update_error_body),
                  negativeActionText = getString(R.string.dismiss),
                  positiveActionText = getString(
                      R.string.automatic_payment_enroll_update_error_primary_button)
              ).show(supportFragmentManager, "Invalid APP account dialog")
            }

            else -> showError(error)
          }
        }
      }
    }

    // Ends the activity when account selection signals that enrollment should be exited.
    obs(accountSelectionViewModelEvents.distinctUntilChanged(
        app.autopay.enrollment.AutopayEnrollmentViewModel.State::exitEnrollment)) {
      when (it) {
        is Either.Right -> finish()
        is Either.Left -> showError(it.a)
      }
    }
  }

  companion object {

    /**
     * Used only to match the payment methods result in onActivityResult.
     */
    private const val PAYMENT_METHODS_REQUEST_CODE = 1
  }
}
