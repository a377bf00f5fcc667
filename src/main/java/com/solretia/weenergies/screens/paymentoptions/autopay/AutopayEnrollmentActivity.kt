/*
 * Runs the autopay enrollment flow in one activity by swapping fragments in a single container as
 * view-model event streams fire. Kodein bindings build three view models on the activity's
 * ViewModelStore. onCreate then subscribes to events from the enrollment and account-selection
 * models; each event either shows an error or moves the flow on. Moves include showing a fragment,
 * opening payment methods, terms, support or payment screens, or finishing. When a payment-methods
 * screen returns RESULT_OK, onActivityResult re-subscribes the enrollment model's accounts store,
 * and onBackPressed hands back presses to that model while the enrollment confirmation is visible.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.ErrorType
import app.base.ViewModelActivity
import com.solretia.weenergies.core.getViewModel
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import app.overview.cards.PaymentOptionsViewModel
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.web.WebActivity
import app.chart.SupportCallDialogFragment
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import app.analytics.observe
import app.common.viewModelFactory
import com.wecenergygroup.wps.R
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class AutopayEnrollmentActivity : ViewModelActivity<AutopayEnrollmentViewModel>() {
    companion object {
        /**
         * Both payment-method launches in this class use this code, so onActivityResult treats
         * their results the same way.
         */
        private const val PAYMENT_METHODS_REQUEST_CODE = 1

        fun start(context: Context) {
            context.startActivity(Intent(context, AutopayEnrollmentActivity::class.java))
        }
    }

    override fun Kodein.Builder.configureKodein() {
        // Each view model is resolved through the activity's ViewModelStore; the activity's default
        // factory is used when no factory can be built from the binding.
        bind<AutopayEnrollmentViewModel>() with provider {
            val factory = viewModelFactory {
                AutopayEnrollmentViewModel(instance(), instance(), instance(), instance(), instance(), instance(),
                    instance())
            } ?: this@AutopayEnrollmentActivity.defaultViewModelProviderFactory
            ViewModelProvider(this@AutopayEnrollmentActivity.viewModelStore, factory)
                .getViewModel(AutopayEnrollmentViewModel::class)
        }
        bind<AutopayAccountSelectionViewModel>() with provider {
            val factory = viewModelFactory {
                AutopayAccountSelectionViewModel(instance(), instance(), instance(), instance(), instance(), false)
            } ?: this@AutopayEnrollmentActivity.defaultViewModelProviderFactory
            ViewModelProvider(this@AutopayEnrollmentActivity.viewModelStore, factory)
                .getViewModel(AutopayAccountSelectionViewModel::class)
        }
        bind<PaymentOptionsViewModel>() with provider {
            val factory = viewModelFactory {
                PaymentOptionsViewModel()
            } ?: this@AutopayEnrollmentActivity.defaultViewModelProviderFactory
            ViewModelProvider(this@AutopayEnrollmentActivity.viewModelStore, factory)
                .getViewModel(PaymentOptionsViewModel::class)
        }
    }

    override val layoutResId = R.layout.activity_fragment_container

    override val viewModel: AutopayEnrollmentViewModel by instance()
    private val accountSelectionViewModel: AutopayAccountSelectionViewModel by instance()

    private val spinnerDecorator = LoadingSpinnerDecorator(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed returns, and results for any other request code, are ignored apart
        // from the super call.
        if (requestCode == PAYMENT_METHODS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            with(viewModel) {
                // Inside with(viewModel), both accountsDataStore and the handler's argument are
                // the enrollment model. The subscription is added to that model's
                // refreshViewModelDisposables rather than to the activity's disposables.
                refreshViewModelDisposables += accountsDataStore.subscribeBy(onNext = AccountNicknameHandler(this))
            }
        }
    }

    override fun onBackPressed() {
        // This tag must match the one used when the confirmation fragment is shown in the
        // confirmEvents branch, or the check below never succeeds.
        val confirmationFragment = supportFragmentManager.findFragmentByTag("Autopay Enrollment Confirmation")
        // A missing fragment gives null, which fails the == true test and falls through to the
        // default back handling.
        if (confirmationFragment?.isVisible == true) {
            viewModel.navigateBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        spinnerDecorator.start()

        // Every stream below yields a value that fold splits into an error branch and a success
        // branch. Most error branches go to showError, and only the success branch drives the
        // flow.
        with(viewModel.events) {
            observe(defer { dismissDialog }) {
                it.fold({ error -> showError(error) }, {
                    showFragment("Info Carousel") { AutopayInfoCarouselFragment() }
                })
            }

            observe(defer { autopayAccountEvents }) {
                it.fold({ error -> showError(error) }, {
                    showFragment("Autopay Account") { AutopayAccountFragment() }
                })
            }

            observe(defer { errorEvents }) {
                it.fold({ error -> showError(error) }, {
                    // The success value is ignored; this opens payment methods for a result, like
                    // the continueClicks branch further down.
                    PaymentMethodsActivity.startActivity(this@AutopayEnrollmentActivity, PAYMENT_METHODS_REQUEST_CODE)
                })
            }

            observe(defer { accountNumberEvents }) {
                it.fold({ error -> showError(error) }, { selectedAccountId ->
                    showFragment("Autopay Account Selection") {
                        AutopayAccountSelectionFragment.newInstance(accountNumber = selectedAccountId)
                    }
                })
            }

            observe(defer { refreshEvents }) {
                it.fold({ error -> showError(error) }, {
                    WebActivity.start(
                        this@AutopayEnrollmentActivity,
                        getString(R.string.terms_and_conditions_url),
                        R.layout.activity_web_default)
                })
            }

            observe(defer { confirmEvents }) {
                // The enroll/update error gets a dialog whose edit button can reopen the account
                // step; every other error gets the generic enrollment dialog.
                it.fold({ error ->
                    if (error is ErrorType.AutomaticPaymentEnrollUpdateError) {
                        // With false, the dialog's primary button is the edit label. A true click
                        // value reaches this callback and calls editAccount, and a false value
                        // does nothing.
                        showUpdateError(false) { clickedToEdit ->
                            if (clickedToEdit) {
                                viewModel.editAccount()
                            }
                        }
                    } else {
                        showGeneralError()
                    }
                }, {
                    // The confirmation screens pass addToBackStack = false and clearBackStack =
                    // true. The earlier steps use showFragment's defaults.
                    showFragment("Autopay Enrollment Confirmation", addToBackStack = false, clearBackStack = true) {
                        AutopayEnrollmentConfirmationFragment()
                    }
                })
            }

            observe(defer { secondaryConfirmationEvents }) {
                it.fold({ error -> showError(error) }, {
                    showFragment("Autopay Enrollment Confirmation Secondary", addToBackStack = false,
                        clearBackStack = true) {
                        // confirmationDetails is read when the fragment is built, not when the
                        // event is subscribed.
                        AutopayEnrollmentSecondaryConfirmationFragment(viewModel.confirmationDetails)
                    }
                })
            }

            observe(defer { submitEvents }) {
                it.fold({ error -> showError(error) }, {
                    showFragment("Autopay Account Confirmation", addToBackStack = false, clearBackStack = true) {
                        AutopayAccountConfirmationFragment()
                    }
                })
            }

            observe(defer { statusEvents }) {
                // The success value is the phone number handed to the support dialog, which is
                // shown without a tag.
                it.fold({ error -> showError(error) }, { phoneNumber ->
                    SupportCallDialogFragment.newInstance(phoneNumber)
                            .show(supportFragmentManager, null)
                })
            }

            observe(defer { finishEvents }) {
                it.fold({ error ->
                    if (error is ErrorType.AutomaticPaymentUnenrollmentErrorDialog) {
                        OverviewDisconnectionsDialogFragment.newInstance(
                            getString(R.string.automatic_payment_unenrollment_error_dialog_title),
                            getString(R.string.automatic_payment_unenrollment_error_dialog_body),
                            "",
                            getString(R.string.dismiss)
                        ).show(supportFragmentManager, "General Error dialog")
                    } else {
                        showError(error)
                    }
                }, {
                    finish()
                })
            }

            observe(defer { messageEvents }) {
                // The payment screen is started before finish, so this activity leaves the stack
                // and back from that screen does not return here.
                it.fold({ error -> showError(error) }, { accountIdentifier ->
                    MakePaymentActivity.startActivity(this@AutopayEnrollmentActivity, accountIdentifier)

                    finish()
                })
            }
        }

        // These events come from the account-selection model, but several branches act on the
        // enrollment model, so the two models are coordinated only through this activity.
        with(accountSelectionViewModel.events) {
            observe(defer { continueClicks }) {
                it.fold({ error -> showError(error) }, {
                    PaymentMethodsActivity.startActivity(this@AutopayEnrollmentActivity, PAYMENT_METHODS_REQUEST_CODE)
                })
            }

            observe(defer { bankNameInputs }) {
                // Here the update error passes true and a no-op callback, so the edit option
                // offered after confirmation is not offered from this step.
                it.fold({ error ->
                    if (error is ErrorType.AutomaticPaymentEnrollUpdateError) {
                        showUpdateError(true) { }
                    } else {
                        showGeneralError()
                    }
                }, { accountId ->
                    viewModel.loadBankAccount(accountId)
                    viewModel.setPaymentDateType(true)
                })
            }

            observe(defer { accountNumberInputs }) {
                it.fold({ error -> showError(error) }, { accountId ->
                    viewModel.loadBankAccount(accountId)

                    showFragment("Autopay Account") { AutopayAccountFragment() }
                })
            }

            observe(defer { reloadClicks }) {
                it.fold({ error -> showError(error) }, {
                    finish()
                })
            }
        }
    }

    /**
     * Shared fallback dialog for enrollment errors that are not the enroll/update error type. It
     * is shown under the "General Error dialog" tag.
     */
    private fun showGeneralError() {
        OverviewDisconnectionsDialogFragment.newInstance(
            getString(R.string.automatic_payment_enroll_generic_error_title),
            getString(R.string.automatic_payment_enroll_generic_error_body),
            "",
            getString(R.string.dismiss))
            .show(supportFragmentManager, "General Error dialog")
    }

    /**
     * Picks button labels from the flag. With false, primary is the edit label and secondary is
     * dismiss; with true, primary is dismiss and secondary is the empty string. The values the
     * dialog emits are passed to onClick.
     */
    private fun showUpdateError(showInvalidAPPAccount: Boolean, onClick: (Boolean) -> Unit) {
        val primaryButtonText: String
        val secondaryButtonText: String
        if (!showInvalidAPPAccount) {
            primaryButtonText = getString(R.string.automatic_payment_enroll_update_error_primary_button)
            secondaryButtonText = getString(R.string.dismiss)
        } else {
            primaryButtonText = getString(R.string.dismiss)
            secondaryButtonText = ""
        }

        OverviewDisconnectionsDialogFragment.newInstance(
            getString(R.string.automatic_payment_enroll_update_error_title),
            getString(R.string.automatic_payment_enroll_update_error_body),
            secondaryButtonText,
            primaryButtonText).let {
            it.show(supportFragmentManager, "Invalid APP account dialog")

            // The dialog's valueMaybe result is kept in the activity's disposables. The Boolean it
            // emits goes straight to onClick, which the caller decides how to handle.
            disposables += it.valueMaybe.subscribe { clickedToEdit ->
                onClick(clickedToEdit)
            }
        }
    }
}
