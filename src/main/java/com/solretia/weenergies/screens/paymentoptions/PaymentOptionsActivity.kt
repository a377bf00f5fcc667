/*
 * Runs the payment options screen, building its view model through a Kodein provider binding and
 * then reacting to the view model's streams. In onCreate, each boolean binding adds or removes one
 * card fragment, or shows a header with a clickable link, and any Left value goes to showError.
 * The event streams open enrollment screens, a leave-app confirmation dialog or the browser.
 * Confirming that dialog pushes the financial assistance URL back into a view model subject, and
 * onStart hands the first accounts emission to the view model.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider

import arrow.core.Either

import butterknife.BindView

import app.base.ViewModelActivity
import app.analytics.MessageCategory
import app.common.findViewModelFactory
import app.mobile.core.extensions.lifecycle.observeOrError
import app.payment.summary.*
import app.common.resolveString
import app.chart.ConfirmDialogFragment
import com.solretia.weenergies.screens.selvenex.SelveNexActivity
import com.solretia.weenergies.screens.zennevia.PayArrangementEnrollmentActivity
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentActivity
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingEnrollmentActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import app.common.ResourceText
import com.solretia.weenergies.utils.obtain
import com.wecenergygroup.wps.R

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class PaymentOptionsActivity :
    ViewModelActivity<PaymentOptionsViewModel>() {
    override fun Kodein.Builder.configureKodein() {
        // Builds the view model from six instances that Kodein resolves in order from the DKodein
        // receiver.
        val factory: DKodein.() -> PaymentOptionsViewModel = {
            PaymentOptionsViewModel(instance(), instance(), instance(), instance(), instance(), instance())
        }
        val owner = this@PaymentOptionsActivity
        // Each lookup goes through the activity's viewModelStore, so the view model is scoped to
        // that store rather than to this binding.
        bind<PaymentOptionsViewModel>() with provider {
            // Falls back to the activity's default factory when none is bound
            val providerFactory = findViewModelFactory(factory) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, providerFactory).obtain(PaymentOptionsViewModel::class)
        }
    }

    override val layoutResId: Int = R.layout.activity_payment_options

    /**
     * Resolved through the provider binding above, so it uses the store-scoped view model.
     */
    override val viewModel: PaymentOptionsViewModel by kodein.instance()

    /**
     * Lazy, so the dialog is built on first access from the URL opener handler. Later URL requests
     * show this same instance, and the dismissEvents subscription is made only once.
     */
    private val launchBrowserDialog by lazy {
        ConfirmDialogFragment.show(
            this,
            ResourceText(R.string.leave_app_dialog_title, ResourceText(R.string.company_name_short)),
            ResourceText(
                R.string.leave_app_dialog_message,
                ResourceText(R.string.company_name_short),
            ),
            ResourceText(R.string.leave_app_dialog_positive),
            ResourceText(R.string.leave_app_dialog_negative),
        ).apply {
            // Only an explicit true click sends the URL. False or null dismissals do nothing.
            dismissEvents.subscribe { clicked ->
                if (clicked == true) {
                    // The URL travels as a ResourceText in a Right, so whatever handles that
                    // subject resolves it later.
                    viewModel.events.paymentArrangementErrors.onNext(
                        Either.Right(ResourceText(R.string.financial_assistance_url))
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before the observers are registered below.
        loadingSpinner.attach()

        // True shows the header and a body whose embedded link text is clickable. False only hides
        // the header and leaves the body as it was.
        observeOrError(viewModel.restrictionErrorsBinding) { uiModelResult ->
            when (uiModelResult) {
                is Either.Right -> {
                    if (uiModelResult.b) {
                        val bodyTextId = R.string.payment_options_body_restricted
                        val linkArg1TextId = R.string.payment_options_body_restricted_link
                        val bodyText = getString(
                            bodyTextId,
                            getString(linkArg1TextId)
                        )
                        val spannableString = SpannableString(bodyText)
                        // indexOf takes the first match. For example, a body of "Please visit our
                        // site" with link text "visit our site" gives start 7, and the span covers
                        // 7 up to 21.
                        val start = bodyText.indexOf(getString(linkArg1TextId))

                        // Makes the link part of the restricted body text clickable
                        spannableString.setSpan(
                            ClickableLinkSpan(this),
                            start,
                            start + getString(linkArg1TextId).length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Without LinkMovementMethod the TextView does not pass taps to
                        // ClickableLinkSpan.
                        body.movementMethod = LinkMovementMethod.getInstance()
                        body.text = spannableString
                        // The header is a ConstraintLayout Group, so this toggles every view it
                        // references at once.
                        header.visibility = View.VISIBLE
                    } else {
                        header.visibility = View.GONE
                    }
                }
                is Either.Left -> showError(uiModelResult.a)
            }
        }

        observeOrError(viewModel.budgetBillingBinding) { uiModelResult ->
            when (uiModelResult) {
                is Either.Right -> {
                    if (uiModelResult.b) {
                        // The tag given to replace must match the one used by findFragmentByTag in
                        // the else branch, or the card could not be removed later.
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.budget_billing_card_container, BudgetBillingCardFragment(), "BudgetBillingCard")
                            .commit()
                    } else {
                        // Removal happens only if the card is present, so a false value before any
                        // true one, or repeated false values, does nothing.
                        val fragment = supportFragmentManager.findFragmentByTag("BudgetBillingCard")
                        if (fragment != null) {
                            supportFragmentManager.beginTransaction().remove(fragment).commit()
                        }
                    }
                }
                is Either.Left -> showError(uiModelResult.a)
            }
        }

        observeOrError(viewModel.autopayBinding) {
            when (it) {
                is Either.Right -> {
                    if (it.b) {
                        // Same add-or-remove pattern as the budget billing card, keyed by the
                        // "AutopayCard" tag.
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.automatic_payment_card_container, AutomaticPaymentsCardFragment(), "AutopayCard")
                            .commit()
                    } else {
                        val fragment = supportFragmentManager.findFragmentByTag(
                            "AutopayCard"
                        )
                        if (fragment != null) {
                            supportFragmentManager.beginTransaction().remove(fragment).commit()
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        observeOrError(viewModel.paymentArrangementCardVisibilityBinding) {
            when (it) {
                is Either.Right -> {
                    if (it.b) {
                        // Same pattern, keyed by the "PaymentArrangementCard" tag.
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.payment_arrangement_card_container, PaymentArrangementCardFragment(), "PaymentArrangementCard")
                            .commit()
                    } else {
                        val fragment = supportFragmentManager.findFragmentByTag(
                            "PaymentArrangementCard"
                        )
                        if (fragment != null) {
                            supportFragmentManager.beginTransaction().remove(fragment).commit()
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        observeOrError(viewModel.financialAssistanceBinding) {
            when (it) {
                is Either.Right -> {
                    if (it.b) {
                        // This card goes into R.id.financial_energy_assistance_card rather than a
                        // container id named like the others.
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.financial_energy_assistance_card, FinancialAssistanceCardFragment(), "FinancialAssistanceCard")
                            .commit()
                    } else {
                        supportFragmentManager.findFragmentByTag(
                            "FinancialAssistanceCard"
                        )?.let {
                            supportFragmentManager.beginTransaction().remove(it).commit()
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        // Running on events lets select and the stream names resolve against that object. In each
        // handler a Right triggers navigation and a Left shows the error.
        viewModel.events.run {
            observeOrError(select { budgetBillingDeferrer }) {
                when (it) {
                    is Either.Right -> BudgetBillingEnrollmentActivity.start(
                        this@PaymentOptionsActivity
                    )
                    is Either.Left -> showError(it.a)
                }
            }

            observeOrError(select { autoPayDeferrer }) {
                when (it) {
                    is Either.Right -> AutopayEnrollmentActivity.start(
                        this@PaymentOptionsActivity
                    )
                    is Either.Left -> showError(it.a)
                }
            }

            observeOrError(select { paymentArrangementDeferrer }) {
                when (it) {
                    is Either.Right -> PayArrangementEnrollmentActivity.start(
                        this@PaymentOptionsActivity
                    )
                    is Either.Left -> showError(it.a)
                }
            }

            // Only shows the confirmation. The browser opens after the user confirms, through the
            // dismissEvents subscription above.
            observeOrError(select { urlOpenerDeferrer }) {
                when (it) {
                    is Either.Right -> launchBrowserDialog.show(supportFragmentManager, "Launch Browser")
                    is Either.Left -> showError(it.a)
                }
            }

            observeOrError(select { browserLauncherDeferrer }) {
                when (it) {
                    is Either.Right -> {
                        // resolveString turns the ResourceText payload into a string, which is
                        // parsed into the URI for an ACTION_VIEW intent.
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(resolveString(this@PaymentOptionsActivity, it.b))
                        )
                        startActivity(browserIntent)
                    }
                    is Either.Left -> showError(it.a)
                }
            }

            // Opens SelveNexActivity with the GENERAL message category.
            observeOrError(select { selveNexDeferrer }) {
                when (it) {
                    is Either.Right -> SelveNexActivity.start(
                        this@PaymentOptionsActivity,
                        MessageCategory.GENERAL
                    )
                    is Either.Left -> showError(it.a)
                }
            }
        }
    }

    /**
     * Runs every time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.run {
            // firstOrError takes only the first accounts emission, so onAccountsLoaded runs at
            // most once per start. The subscription is kept in the view model's disposables.
            disposables += accountsDataStore.selectAccounts()
                .firstOrError()
                .subscribeBy(onSuccess = { onAccountsLoaded(it) })
        }
    }

    /**
     * ButterKnife fills header and body from the layout. Being lateinit, they throw if read before
     * binding.
     */
    @BindView(R.id.header)
    lateinit var header: Group

    @BindView(R.id.body)
    lateinit var body: TextView

    /**
     * Built at construction with this activity and attached in onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    lateinit var financialAssistanceCard: View

    companion object {
        /**
         * CLEAR_TOP with SINGLE_TOP reuses an instance already in the task: activities above it
         * are finished and it receives the intent instead of a new instance being created.
         */
        fun start(context: Context) {
            val intent = Intent(context, PaymentOptionsActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }

    }
}
