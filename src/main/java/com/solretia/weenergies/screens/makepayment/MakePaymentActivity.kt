/*
 * The view model comes from a Kodein provider that asks the activity's ViewModelProvider, so the
 * instance held in viewModelStore is reused across recreations. The intent's account id is read
 * only when that instance is first built. onCreate then ties each stream to a handler through
 * observe: RxLiveData bindings fetched by tag through getOrCreateBinding, publisherLiveData
 * streams for the cards and the fee, and the view model's subjects and navigation commands.
 * Screens opened by those handlers answer in onActivityResult, which turns each request code's
 * result back into a view model call.
 */
package com.solretia.weenergies.screens.makepayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.observe
import app.base.ErrorType
import app.base.ViewModelActivity
import app.common.ResourceText
import app.common.viewModelFactory
import app.data.live.RxLiveData
import app.makepayment.AccountStatusListObserver
import app.makepayment.AdditionalPaymentDialogHandler
import app.makepayment.AmountStateGetter
import app.makepayment.DateAmountStateGetter
import app.makepayment.AccountStatusPublisherSupplier
import app.makepayment.ConvenienceFeeBinder
import app.makepayment.ConvenienceFeeVisibilityObserver
import app.makepayment.CutoffVisibilityPublisherProvider
import app.makepayment.DueDateUpdateHandler
import app.makepayment.GooglePayResolutionHandler
import app.makepayment.FooterVisibilityObserver
import app.makepayment.MakePaymentStateObserver
import app.makepayment.MakePaymentTooltipHandler
import app.makepayment.MakePaymentViewModel
import app.makepayment.PaymentAmountCardBinder
import app.makepayment.PaymentAmountLauncher
import app.makepayment.PaymentConfirmationNavigator
import app.makepayment.MakePaymentResultHandler
import app.makepayment.PaymentDateCardBinder
import app.makepayment.PaymentDateResultHandler
import app.makepayment.PaymentMethodCardBinder
import app.makepayment.PaymentMessageHandler
import app.makepayment.PaymentResultHandler
import app.makepayment.PrimaryPublisherSupplier
import app.makepayment.ReceiverAmountStreamSelector
import app.makepayment.ReceiverProgressSelector
import app.makepayment.SecondaryPublisherSupplier
import app.makepayment.SubmitButtonStateObserver
import app.makepayment.TotalAmountUpdater
import app.makepayment.ViewStatePublisherProvider
import app.ui.model.AccountStatus
import arrow.core.Either
import com.solretia.weenergies.common.getViewModel
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.view.AdapterView
import com.google.android.gms.wallet.PaymentData
import com.wecenergygroup.wps.R
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Pays an account's bill: the total and due date at the top, the account's statuses, the
 * payment method, amount and date cards, the convenience fee of a card payment and the submit
 * button. The views and clicks are bound by [MakePaymentActivity_ViewBinding]; each stream of
 * [MakePaymentViewModel] is handed to its relay in app.makepayment.
 */
class MakePaymentActivity : ViewModelActivity<MakePaymentViewModel>() {

    /**
     * Filled in by the view binding; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var totalPaymentAmountView: TextView
    lateinit var dueDateView: TextView
    lateinit var accountStatusList: AdapterView
    lateinit var paymentMethodCard: PaymentItemCard
    lateinit var paymentAmountCard: PaymentItemCard
    lateinit var paymentDateCard: PaymentItemCard
    lateinit var submitButton: Button
    lateinit var convenienceFeeView: TextView
    lateinit var convenienceFeeTooltip: ImageButton
    lateinit var footerView: View

    override val layoutResId: Int = R.layout.activity_make_payment

    /**
     * Resolved lazily by Kodein from the provider bound in configureKodein, so the first read, not
     * construction, creates or fetches the view model.
     */
    override val viewModel: MakePaymentViewModel by instance()

    /** The view model under the name that the tooltip and submit relays read it by. */
    val viewModel3: MakePaymentViewModel
        get() = viewModel

    override fun Kodein.Builder.configureKodein() {
        // The account comes from the launching intent; without one the selected account is paid.
        val factory: DKodein.() -> MakePaymentViewModel = {
            MakePaymentViewModel(
                instance(), instance(), instance(), instance(), instance(), instance(), instance(),
                intent.getStringExtra(EXTRA_ACCOUNT_ID)
            )
        }
        // A provider runs on each resolution, but ViewModelProvider hands back the instance
        // already in viewModelStore. So the factory lambda and its intent read run only while the
        // store is empty: on first launch, not after a rotation.
        bind<MakePaymentViewModel>() with provider {
            // When viewModelFactory returns null, the activity's default factory is used instead.
            val viewModelFactory = viewModelFactory(factory) ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, viewModelFactory).getViewModel(MakePaymentViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each stream here carries an Either whose Left holds an ErrorType, and its type argument
        // must match what its source emits.
        observe(binding<Either<ErrorType, ResourceText>>("Total amount", ViewStatePublisherProvider(viewModel)),
            TotalAmountUpdater(this))
        observe(binding<Either<ErrorType, List<AccountStatus>>>("Account statuses", AccountStatusPublisherSupplier(viewModel)),
            AccountStatusListObserver(this))
        observe(binding<Either<ErrorType, String>>("Due date", PrimaryPublisherSupplier(viewModel)),
            DueDateUpdateHandler(this))
        observe(binding<Either<ErrorType, Boolean>>("Submit enabled", SecondaryPublisherSupplier(viewModel)),
            SubmitButtonStateObserver(this))
        observe(binding<Either<ErrorType, Int>>("Cutoff footer", CutoffVisibilityPublisherProvider(viewModel)),
            FooterVisibilityObserver(this))

        // Each lambda picks, on the view model's side, the stream that its binder receives.
        observe(viewModel.publisherLiveData("Payment method card") { paymentMethodItem }, PaymentMethodCardBinder(this))
        observe(viewModel.publisherLiveData("Payment amount card") { paymentAmountItem }, PaymentAmountCardBinder(this))
        observe(viewModel.publisherLiveData("Payment date card") { paymentDateItem }, PaymentDateCardBinder(this))
        observe(viewModel.publisherLiveData("Convenience fee") { convenienceFeeText }, ConvenienceFeeBinder(this))
        observe(viewModel.publisherLiveData("Convenience fee shown") { hasConvenienceFee },
            ConvenienceFeeVisibilityObserver(this))

        // Inside with, this is viewModel.subjects, so each handler is given
        // this@MakePaymentActivity explicitly.
        with(viewModel.subjects) {
            observe(publishDeferred { supportSubject }, MakePaymentStateObserver(this@MakePaymentActivity))
            observe(publishDeferred { methodSubject }, MakePaymentTooltipHandler(this@MakePaymentActivity))
            observe(publishDeferred(ReceiverAmountStreamSelector), GooglePayResolutionHandler(this@MakePaymentActivity))
            observe(publishDeferred(ReceiverProgressSelector), AdditionalPaymentDialogHandler(this@MakePaymentActivity))
            observe(publishDeferred { headerSubject }, PaymentConfirmationNavigator(this@MakePaymentActivity))
            observe(publishDeferred { selectionSubject }, MakePaymentResultHandler(this@MakePaymentActivity))
            observe(publishDeferred(AmountStateGetter), PaymentAmountLauncher(this@MakePaymentActivity))
            observe(publishDeferred(DateAmountStateGetter), PaymentDateResultHandler(this@MakePaymentActivity))
        }
        // Navigation commands come from viewModel.navigation rather than from subjects, so this
        // sits outside the with block.
        observe(viewModel.navigation.publishDeferred { commands }, PaymentResultHandler(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first so that fragments and the base class still see the result.
        super.onActivityResult(requestCode, resultCode, data)
        // The payment method choice (MakePaymentResultHandler, request 1) answers with the chosen
        // method's id.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // An empty or missing id is dropped and no method is selected.
            data?.getStringExtra(SelectPaymentMethodActivity.KEY_SELECTED)?.takeIf { it.isNotEmpty() }
                ?.let { viewModel.selectPaymentMethod(it) }
        }
        // The amount choice (PaymentAmountLauncher, request 3) answers with the checked amount and
        // its type; the date choice (PaymentDateResultHandler, request 4) with the date and its option.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // A null from parseResult makes no call, so the view model keeps its current amount.
            SetPaymentAmountActivity.parseResult(data)?.let { viewModel.selectPaymentAmount(it) }
        }
        if (requestCode == 4 && resultCode == RESULT_OK) {
            SelectPaymentDateActivity.parseResult(data)?.let { viewModel.selectPaymentDate(it) }
        }
        // Google Pay's sheet (GooglePayResolutionHandler, request 5) answers with the payment's
        // data; the wallet repository reads its token (the gateway token's id), which pays with
        // Google Pay (PaymentMessageHandler). A cancelled sheet pays nothing.
        if (requestCode == 5 && resultCode == RESULT_OK && data != null) {
            // getFromIntent can return null, and then nothing is created. The subscription goes
            // into the view model's disposables rather than the activity's, and its success value
            // is handed to PaymentMessageHandler.
            PaymentData.getFromIntent(data)?.let { paymentData ->
                viewModel.disposables.add(viewModel.googleWalletDataStore.createSetupIntent(paymentData)
                    .subscribeBy(onSuccess = PaymentMessageHandler(viewModel)))
            }
        }
    }

    /**
     * The tag names the binding to getOrCreateBinding. The cast is unchecked, so a wrong T
     * compiles and surfaces as a ClassCastException only where a handler uses a value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(tag: String, source: () -> RxLiveData<*>): RxLiveData<T> =
        viewModel.getOrCreateBinding(tag, source) as RxLiveData<T>

    companion object {
        // The same key is read by configureKodein when the view model is built.
        const val EXTRA_ACCOUNT_ID = "account_id"

        /** Pays the account with [accountId]. */
        fun start(context: Context, accountId: String) {
            // The id reaches the view model only through this extra, which configureKodein reads.
            context.startActivity(Intent(context, MakePaymentActivity::class.java).putExtra(EXTRA_ACCOUNT_ID, accountId))
        }

        /** Pays the account with [accountId]. */
        fun startActivity(context: Context, accountId: String) = start(context, accountId)

        /** Pays the selected account's [bill]. */
        fun launchForBill(context: Context, bill: Bill) {
            // No extra is put, so configureKodein reads a null account id.
            context.startActivity(Intent(context, MakePaymentActivity::class.java))
        }
    }
}
