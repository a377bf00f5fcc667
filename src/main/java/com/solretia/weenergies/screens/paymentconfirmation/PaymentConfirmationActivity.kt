/*
 * Shows the receipt for a finished payment. Payment details arrive as intent extras, which the
 * Kodein binding reads to build a PaymentConfirmationViewModel kept in the activity's
 * ViewModelStore. In onCreate each screen element is wired to a provider class, which wraps a
 * one-shot Flowable that reads one view model field when subscribed and emits it as Either.Right.
 * The activity observes each resulting PublisherLiveData and writes the value into its bound view,
 * or calls showError on a Left. A separate result stream from the view model's outputs opens the
 * dashboard whenever it emits.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider

import arrow.core.Either

import butterknife.BindView

import app.base.BaseViewModel
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelActivity
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import app.makepayment.PaymentAmountType
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.ui.extensions.cardIconFor
import app.common.kodeinViewModelFactory
import com.solretia.weenergies.ui.extensions.observeResults
import app.common.resolveText
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import app.common.ResourceText
import com.solretia.weenergies.utils.obtain
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import com.solretia.weenergies.view.PaymentConfirmationLineItemView
import com.wecenergygroup.wps.R

import io.reactivex.Flowable

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

import org.reactivestreams.Publisher

import kotlin.NoWhenBranchMatchedException

/**
 * The Butter Knife fields are declared lateinit, so they must not be touched before the views are
 * bound; every write to them happens inside the observers registered in onCreate.
 */
class PaymentConfirmationActivity : ViewModelActivity<PaymentConfirmationViewModel>() {

    override val layoutResId = R.layout.activity_payment_confirmation

    @BindView(R.id.amount_view)
    lateinit var amountView: TextView
    @BindView(R.id.paid_to_account_balance_view)
    lateinit var paidToAccountBalanceView: PaymentConfirmationLineItemView
    @BindView(R.id.convenience_fee_view)
    lateinit var convenienceFeeView: PaymentConfirmationLineItemView
    @BindView(R.id.payment_method_view)
    lateinit var paymentMethodView: PaymentConfirmationLineItemView
    @BindView(R.id.payment_date_view)
    lateinit var paymentDateView: PaymentConfirmationLineItemView
    @BindView(R.id.transaction_id_view)
    lateinit var transactionIdView: PaymentConfirmationLineItemView
    @BindView(R.id.push_notification_group)
    lateinit var pushNotificationGroup: Group

    @BindView(R.id.status_message_group)
    lateinit var statusMessageGroup: Group
    @BindView(R.id.status_message_view)
    lateinit var statusMessageView: TextView

    /**
     * Built with this activity at construction time, but bindSpinner is only called in onCreate
     * after super.onCreate.
     */
    val loadingSpinner = LoadingSpinnerDecorator(this)

    override val viewModel: PaymentConfirmationViewModel by instance()

    /**
     * Registers how the injected viewModel property is resolved; the property delegates to
     * instance(), so this binding must exist before viewModel is first read in onCreate.
     */
    override fun Kodein.Builder.configureKodein() {
        // Reads every extra from the launching intent; each !! throws if its string extra is
        // absent, and the card_type cast throws if no CardType was put. Only notification_toggle
        // has a default, false, and payment_amount_type is handed to fromKeyword without a null
        // check. The four trailing instance() calls are resolved from this Kodein container.
        val factory: DKodeinAware.() -> PaymentConfirmationViewModel = {
            val totalPaymentAmount = intent.getStringExtra("total_payment_amount")!!
            val amountType = PaymentAmountType.fromKeyword(intent.getStringExtra("payment_amount_type"))
            val paidToAccoutBalance = intent.getStringExtra("paid_to_account")!!
            val convenienceFee = intent.getStringExtra("convenience_fee")!!
            val cardType = intent.getSerializableExtra("card_type") as CardType
            val paymentDate = intent.getStringExtra("payment_date")!!
            val transactionId = intent.getStringExtra("transaction_id")!!
            val lastFourDigits = intent.getStringExtra("last_four")!!
            val isOptedIn = intent.getBooleanExtra("notification_toggle", false)

            PaymentConfirmationViewModel(totalPaymentAmount,
                    amountType,
                    paidToAccoutBalance,
                    convenienceFee,
                    cardType,
                    paymentDate,
                    transactionId,
                    lastFourDigits,
                    isOptedIn,
                    instance(),
                    instance(),
                    instance(),
                    instance()
            )
        }
        // Captured so the provider lambda below can reach the activity's viewModelStore and
        // default factory instead of the Kodein builder receiver.
        val owner = this@PaymentConfirmationActivity
        // The view model is kept in the activity's ViewModelStore, so it survives configuration changes
        bind<PaymentConfirmationViewModel>() with provider {
            // Uses the Kodein-backed factory built from the lambda above when
            // kodeinViewModelFactory returns one, and the activity's default factory otherwise.
            val providerFactory = kodeinViewModelFactory(factory) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, providerFactory).obtain(PaymentConfirmationViewModel::class)
        }
    }

    /**
     * Every binding below follows one pattern: the provider is handed to getOrCreateBinding under
     * a label string, and the returned live data is cast to the element type that provider emits.
     * Each cast is unchecked, so a provider and its cast must be changed together.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        e.d.a.c.a.e(this)
        super.onCreate(savedInstanceState)
        loadingSpinner.bindSpinner()

        // The amount text comes from AmountProvider, which formats the total with the no-symbol
        // currency string.
        observeResults(
                source = viewModel.getOrCreateBinding("Total Payment Amount", AmountProvider(viewModel)) as PublisherLiveData<UIModelResult<ResourceText>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                amountView.text = resolveText(it)
            })
        }

        observeResults(
                source = viewModel.getOrCreateBinding("Paid to Account Balance", PaidToAccountBalanceProvider(viewModel)) as PublisherLiveData<UIModelResult<ResourceText>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                paidToAccountBalanceView.setValue(resolveText(it))
            })
        }


        observeResults(
                source = viewModel.getOrCreateBinding("Convenience Fee", ConvenienceFeeProvider(viewModel)) as PublisherLiveData<UIModelResult<ResourceText>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                convenienceFeeView.setValue(resolveText(it))
            })
        }

        // Paired with the Convenience Fee binding above: this one only toggles the row, the other
        // fills its text.
        observeResults(
                source = viewModel.getOrCreateBinding("Convenience Fee Visible", ConvenienceFeeVisibleProvider(viewModel)) as PublisherLiveData<UIModelResult<Boolean>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                convenienceFeeView.visibility = if (it) View.VISIBLE else View.GONE
            })
        }

        // CardIconProvider emits 0 to mean there is no icon, so zero hides the drawable instead of
        // being passed as a resource id.
        observeResults(
                source = viewModel.getOrCreateBinding("Card Icon", CardIconProvider(viewModel)) as PublisherLiveData<UIModelResult<Int>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                if (it != 0) {
                    paymentMethodView.setPaymentTypeDrawable(it)
                } else {
                    paymentMethodView.setPaymentTypeDrawableVisibility(View.GONE)
                }
            })
        }

        observeResults(
                source = viewModel.getOrCreateBinding("Payment Date", PaymentDateProvider(viewModel)) as PublisherLiveData<UIModelResult<String>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                paymentDateView.setValue(it)
            })
        }

        observeResults(
                source = viewModel.getOrCreateBinding("Payment Transaction ID", TransactionIdProvider(viewModel)) as PublisherLiveData<UIModelResult<String>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                transactionIdView.setValue(it)
            })
        }

        // Hides the transaction ID row when the ID is blank, while the binding above still sets
        // its text.
        observeResults(
                source = viewModel.getOrCreateBinding("Payment Transaction ID visible", TransactionIdVisibleProvider(viewModel)) as PublisherLiveData<UIModelResult<Boolean>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                transactionIdView.visibility = if (it) View.VISIBLE else View.GONE
            })
        }

        observeResults(
                source = viewModel.getOrCreateBinding("Payment Method Number", LastFourDigitsProvider(viewModel)) as PublisherLiveData<UIModelResult<String>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                paymentMethodView.setValue(it)
            })
        }

        // The status message group and its text are driven separately; the text provider can emit
        // ResourceText.EMPTY for types where this one hides the group.
        observeResults(
                source = viewModel.getOrCreateBinding("Confirmation Status Message Visibility", StatusMessageVisibilityProvider(viewModel)) as PublisherLiveData<UIModelResult<Boolean>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                statusMessageGroup.visibility = if (it) View.VISIBLE else View.GONE
            })
        }

        observeResults(
                source = viewModel.getOrCreateBinding("Confirmation Status Message Text", StatusMessageTextProvider(viewModel)) as PublisherLiveData<UIModelResult<ResourceText>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                statusMessageView.text = resolveText(it)
            })
        }

        // The push notification group is shown or hidden from the notification_toggle extra read
        // in configureKodein.
        observeResults(
                source = viewModel.getOrCreateBinding("Push Notification Toggle Visibility", NotificationToggleProvider(viewModel)) as PublisherLiveData<UIModelResult<Boolean>>
        ) { value ->
            value.fold({
                showError(it)
            }, {
                pushNotificationGroup.visibility = if (it) View.VISIBLE else View.GONE
            })
        }

        // The lambda ignores the emitted value, so any result on this stream, success or failure,
        // starts the dashboard.
        observeResults(
                source = viewModel.outputs.resultHolder(ResultStreamSelector)
        ) {
            DashboardActivity.Launcher.start(this)
        }
    }

    /**
     * Each lifecycle override here calls its helper with this activity first and only then
     * delegates to super.
     */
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
     * Picks the subject stream out of the result holder; it is what the last observer in onCreate
     * subscribes to.
     */
    object ResultStreamSelector : (app.billing.alerts.PaymentConfirmViewModel.ResultHolder) -> Publisher<UIModelResult<Unit>> {
        override fun invoke(holder: app.billing.alerts.PaymentConfirmViewModel.ResultHolder): Publisher<UIModelResult<Unit>> {
            return holder.subject
        }
    }

    companion object
    /**
     * The provider classes below share one shape: each casts the BaseViewModel it holds to
     * PaymentConfirmationViewModel, so passing any other view model fails at subscription.
     * Flowable.defer makes the field read happen per subscription rather than at construction, and
     * each emits exactly one Either.Right, never a Left.
     */
    class AmountProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {

        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).totalPaymentAmount.let {
                    Either.Right(ResourceText(R.string.usd_format_no_symbol, it.toDouble())).let { result ->
                        Flowable.just(result)
                    }
                }
            })
        }
    }

    /**
     * Unlike the total, the fee tolerates text that is not a number.
     */
    class ConvenienceFeeProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {

        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).convenienceFee.let {
                    Either.Right(ResourceText(R.string.usd_format, it.toDoubleOrNull() ?: 0.00)).let { result ->
                        Flowable.just(result)
                    }
                }
            })
        }
    }

    /**
     * Decides whether the convenience fee row is shown at all.
     */
    class ConvenienceFeeVisibleProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {
        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).convenienceFee.let {
                    // A blank fee string hides the row, for example one made only of spaces.
                    Flowable.just(Either.Right(!it.isBlank() && "wps" != "nsg" && "wps" != "pgl"))
                }
            })
        }
    }

    /**
     * Maps the card type's ordinal to a drawable id, with 0 meaning no icon.
     */
    class CardIconProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {
        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).let {
                    // the card type at ordinal 1 has no icon
                    val iconRes = when (it.cardType.type.ordinal) {
                        // Ordinals 0 and 2 take the image id that cardIconFor returns for the card
                        // type.
                        0 -> cardIconFor(it.cardType).imageId
                        // Zero is the sentinel the Card Icon observer checks before hiding the
                        // drawable.
                        1 -> 0
                        // Any ordinal above 2 falls to the else branch and throws, so the stream
                        // fails instead of emitting.
                        2 -> cardIconFor(it.cardType).imageId
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Wrapped as Either.Right so it matches the UIModelResult<Int> the activity
                    // casts this binding to.
                    Flowable.just(Either.Right(iconRes))
                }
            })
        }
    }

    /**
     * Passes the payment_date extra through unchanged; no parsing or formatting happens here.
     */
    class PaymentDateProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {
        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).let {
                    Flowable.just(Either.Right(it.paymentDate))
                }
            })
        }
    }

    /**
     * Emits the transaction_id extra as given.
     */
    class TransactionIdProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {
        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).let {
                    Flowable.just(Either.Right(it.transactionId))
                }
            })
        }
    }

    /**
     * Emits true only when the transaction ID has a character that is not whitespace; this drives
     * the row's visibility.
     */
    class TransactionIdVisibleProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {
        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).transactionId
                        .isNotBlank()
                        .let { result ->
                            Flowable.just(Either.Right(result))
                        }
            })
        }
    }

    /**
     * Emits the last_four extra as given; the activity shows it as the payment method row's value.
     */
    class LastFourDigitsProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {
        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).let {
                    Flowable.just(Either.Right(it.lastFourDigits))
                }
            })
        }
    }

    /**
     * Formats the amount paid to the account balance with the currency-symbol string.
     */
    class PaidToAccountBalanceProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {
        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).paidToAccount.let {
                    Either.Right(ResourceText(R.string.usd_format, it.toDouble())).let { result ->
                        Flowable.just(result)
                    }
                }
            })
        }
    }

    /**
     * Chooses the status message text from the payment amount type.
     */
    class StatusMessageTextProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {
        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).let {
                    // Selection is by ordinal: 1 gives the disconnection cancellation message, 2
                    // gives the down payment message, and every other ordinal gives
                    // ResourceText.EMPTY.
                    val text = when (it.paymentAmountType.ordinal) {
                        1 -> ResourceText(R.string.payment_confirmation_disconnection_cancellation_message)
                        2 -> ResourceText(R.string.payment_confirmation_down_payment_message)
                        else -> ResourceText.EMPTY
                    }

                    Either.Right(text).let { result ->
                        Flowable.just(result)
                    }
                }
            })
        }
    }

    /**
     * Computes whether the status message group is visible.
     */
    class StatusMessageVisibilityProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {
        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).let {
                    // Visible only for MIN_AMOUNT_DUE or DOWN_PAYMENT; every other amount type
                    // hides the group.
                    val visibility = it.paymentAmountType == PaymentAmountType.MIN_AMOUNT_DUE ||
                            it.paymentAmountType == PaymentAmountType.DOWN_PAYMENT

                    Either.Right(visibility).let { result ->
                        Flowable.just(result)
                    }
                }
            })
        }
    }

    /**
     * Exposes the view model's showNotificationToggle flag, which the activity uses for the push
     * notification group's visibility.
     */
    class NotificationToggleProvider(private val viewModel: BaseViewModel<*>) : Function0<RxLiveData<*>> {
        override fun invoke(): RxLiveData<*> {
            return PublisherLiveData(Flowable.defer {
                (viewModel as PaymentConfirmationViewModel).let {
                    // Emitted once, like every other provider here.
                    Either.Right(it.showNotificationToggle).let { result ->
                        Flowable.just(result)
                    }
                }
            })
        }
    }
}
