package com.solretia.weenergies.screens.makepayment

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import app.analytics.observe
import app.base.ViewModelActivity
import app.common.resolveText
import app.common.viewModelFactory
import app.makepayment.GoToPaClickConsumer
import app.makepayment.PaymentAmountType
import app.makepayment.PaymentAmountViewModel
import app.makepayment.PaymentMethodsObserverSetup
import app.makepayment.events
import arrow.core.Either
import com.solretia.weenergies.common.getViewModel
import com.solretia.weenergies.screens.overview.PaymentArrangementMpoDialogFragment
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.screens.zennevia.PayArrangementEnrollmentActivity
import app.makepayment.launch
import app.makepayment.launcher
import com.wecenergygroup.wps.R
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.threeten.bp.LocalDate

/**
 * Chooses how much to pay: the amount due, the minimum amount due (MPO) or a payment
 * arrangement's down payment when the account has one, or another amount. Save checks the amount
 * against the amount rules (at least $0.50 by card or $0.01 from a bank account, no more than the
 * method's limit) and hands it back to [MakePaymentActivity] (request 3, [parseResult]); a broken
 * rule shows under the entry. The views and clicks are bound by [SetPaymentAmountActivity_ViewBinding].
 */
class SetPaymentAmountActivity : ViewModelActivity<PaymentAmountViewModel>() {

    lateinit var convenienceFeeLabel: TextView
    lateinit var convenienceFeeTooltipIcon: ImageView
    lateinit var amountDueRadioButton: RadioButton
    lateinit var amountDueAmount: TextView
    lateinit var minimumAmountRadioButton: RadioButton
    lateinit var minimumAmountDueAmount: TextView
    lateinit var minimumAmountDueGroup: Group
    lateinit var downPaymentRadioButton: RadioButton
    lateinit var downPaymentDueAmount: TextView
    lateinit var downPaymentDueGroup: Group
    lateinit var otherAmountRadioButton: RadioButton
    lateinit var otherAmountEditText: EditText
    lateinit var otherAmountLine: View
    lateinit var otherAmountError: TextView
    lateinit var footerMessageView: TextView

    override val layoutResId: Int = R.layout.activity_set_payment_amount

    override val viewModel: PaymentAmountViewModel by instance()

    /** The other amount's entry, which save reads. */
    fun requireOtherAmountEditText(): EditText = otherAmountEditText

    override fun Kodein.Builder.configureKodein() {
        // The amounts come from the launching intent (PaymentAmountLauncher).
        val factory: DKodein.() -> PaymentAmountViewModel = {
            PaymentAmountViewModel(
                intent.getFloatExtra("amount_due", 0f),
                intent.getSerializableExtra("custom_amount") as? Float ?: 0f,
                intent.getBooleanExtra("is_bank", false),
                PaymentAmountType.fromKeyword(intent.getStringExtra("return_payment_amount_type")),
                instance(),
                instance(),
                intent.getStringExtra("payment_method_id").orEmpty(),
                intent.getBooleanExtra("min_amount_enabled", false),
                intent.getDoubleExtra("min_amount_due", 0.0),
                intent.getStringExtra("min_amount_due_date")?.let(LocalDate::parse),
                intent.getDoubleExtra("down_payment_due", 0.0),
                intent.getBooleanExtra("down_payment_enabled", false),
                intent.getStringExtra("down_payment_due_date")?.let(LocalDate::parse),
                intent.getBooleanExtra("show_pay_arrangement_dialog", false)
            )
        }
        bind<PaymentAmountViewModel>() with provider {
            val viewModelFactory = viewModelFactory(factory) ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, viewModelFactory).getViewModel(PaymentAmountViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        amountDueAmount.text = resolveText(viewModel.amountDueText)
        minimumAmountDueAmount.text = resolveText(viewModel.minimumAmountDueText)
        downPaymentDueAmount.text = resolveText(viewModel.downPaymentText)
        footerMessageView.text = resolveText(viewModel.dueDateText)
        minimumAmountDueGroup.visibility =
            if (intent.getBooleanExtra("min_amount_enabled", false)) View.VISIBLE else View.GONE
        downPaymentDueGroup.visibility =
            if (intent.getBooleanExtra("down_payment_enabled", false)) View.VISIBLE else View.GONE
        viewModel.customAmount.takeIf { it > 0f }?.let { otherAmountEditText.setText("%.2f".format(it)) }
        convenienceFeeLabel.visibility = View.GONE
        convenienceFeeTooltipIcon.visibility = View.GONE

        // The chosen amount type checks its radio button; only "other amount" takes an entry.
        observe(viewModel.getOrCreateBinding("Amount type") { app.data.live.PublisherLiveData(viewModel.errorEvents) }
                as app.data.live.PublisherLiveData<Either<app.base.ErrorType, PaymentAmountType>>) {
            when (it) {
                is Either.Right -> {
                    amountDueRadioButton.isChecked = it.b == PaymentAmountType.AMOUNT_DUE
                    minimumAmountRadioButton.isChecked = it.b == PaymentAmountType.MIN_AMOUNT_DUE
                    downPaymentRadioButton.isChecked = it.b == PaymentAmountType.DOWN_PAYMENT
                    otherAmountRadioButton.isChecked = it.b == PaymentAmountType.OTHER_AMOUNT
                }
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.otherAmountSelected) {
            if (it is Either.Right) {
                otherAmountEditText.isEnabled = it.b
                if (!it.b) otherAmountError.visibility = View.GONE
            }
        }
        // The entry holds no more characters than the method's limit written out.
        observe(viewModel.paymentLimitLabel) {
            if (it is Either.Right) otherAmountEditText.filters = arrayOf(InputFilter.LengthFilter(it.b))
        }
        // A card or Google Pay payment carries the convenience fee.
        observe(viewModel.events.paymentMethodSelection) {
            val shown = if (it is Either.Right) View.VISIBLE else View.GONE
            convenienceFeeLabel.visibility = shown
            convenienceFeeTooltipIcon.visibility = shown
        }
        observe(viewModel.paymentMethodLimits) {
            if (it is Either.Right) convenienceFeeLabel.text = getString(R.string.convenience_fee_message, it.b)
        }

        with(viewModel.actions) {
            // Save: the checked amount goes back to the make-payment screen; a broken rule shows
            // under the entry.
            observe(publishDeferred { amountChanges }) {
                when (it) {
                    is Either.Right -> {
                        setResult(RESULT_OK, Intent()
                            .putExtra(KEY_AMOUNT, it.b.first)
                            .putExtra(KEY_AMOUNT_TYPE, it.b.second))
                        finish()
                    }
                    is Either.Left -> {
                        otherAmountError.text = resolveText(it.a.message)
                        otherAmountError.visibility = View.VISIBLE
                    }
                }
            }
            observe(publishDeferred { errorEvents }) {
                when (it) {
                    is Either.Right -> TooltipActivity.launcher.launch(
                        this@SetPaymentAmountActivity, it.b.toolbarTitle, it.b.title, it.b.body
                    )
                    is Either.Left -> showError(it.a)
                }
            }
            // An account that may set up a payment arrangement is offered one first.
            observe(publishDeferred { payArrangementDialog }) {
                if (it is Either.Right) {
                    val dialog = PaymentArrangementMpoDialogFragment()
                    dialog.show(supportFragmentManager, "Payment Arrangement Dialog")
                    disposables.add(dialog.valueMaybe.subscribe(GoToPaClickConsumer(this@SetPaymentAmountActivity) { goToPa ->
                        if (goToPa) {
                            PayArrangementEnrollmentActivity.start(this@SetPaymentAmountActivity)
                            finish()
                        }
                    }))
                }
            }
        }

        // Which kind of method pays (for the fee line).
        PaymentMethodsObserverSetup(this)()
    }

    companion object {
        /** The chosen amount in the result. */
        const val KEY_AMOUNT = "return_payment_amount"
        /** The chosen amount type's keyword in the result. */
        const val KEY_AMOUNT_TYPE = "return_payment_amount_type"

        /** The amount and its type that the screen handed back, if any. */
        fun parseResult(data: Intent?): app.makepayment.PaymentAmount? {
            if (data == null || !data.hasExtra(KEY_AMOUNT)) return null
            // The amount is read as written, so 92.37 stays 92.37 and not the Float's nearest Double.
            val amount = data.getFloatExtra(KEY_AMOUNT, 0f).toString().toDouble()
            return app.makepayment.PaymentAmount(amount, PaymentAmountType.fromKeyword(data.getStringExtra(KEY_AMOUNT_TYPE)))
        }
    }
}
