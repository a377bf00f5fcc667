/*
 * Shows one account's payment history as a list and runs the payment cancellation flow through
 * dialogs. The account id comes in as an intent extra, and Kodein uses it to build a
 * TransactionHistoryViewModel held in the activity's ViewModelStore. onCreate wires list clicks
 * and dialog events into the view model's subjects and consumers, then builds a binding that
 * combines transactions, accounts and payment options into list items. It also observes the view
 * model's subject streams, which open or close the bottom sheet, show the confirmation dialog,
 * finish the screen or report errors. onResume refreshes the binding store each time the screen
 * comes to the front.
 */
package com.solretia.weenergies.screens.paymenthistory

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.base.ViewModelActivity
import app.chart.ConfirmDialogFragment
import app.analytics.combine
import app.analytics.observe
import io.reactivex.rxkotlin.plusAssign
import app.common.viewModelFactory
import app.analytics.withLoadingSpinner
import app.ui.model.IdentifiedListItem
import app.paymenthistory.presentation.AutopayToggleConsumer
import app.paymenthistory.presentation.CancelConfirmConsumer
import app.paymenthistory.presentation.PaymentHistoryAdapter
import app.paymenthistory.presentation.PaymentHistoryViewHolder
import app.customer.mobile.screens.transactions.PaymentOptionsLookup
import app.customer.mobile.screens.transactions.TransactionHistoryViewModel
import app.paymenthistory.presentation.TransactionSectionsMapper
import app.paymenthistory.presentation.TripleConstructor
import app.common.ResourceText
import app.common.get
import app.data.live.PublisherLiveData

import arrow.core.Either

import butterknife.BindView

import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.view.CancelPaymentBottomSheetDialogFragment
import com.wecenergygroup.wps.R

import io.reactivex.Flowable

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import app.base.ErrorType
import app.base.unitResult

class PaymentHistoryActivity : ViewModelActivity<TransactionHistoryViewModel>() {
    /**
     * Resolved through the provider bound in configureKodein, so every read goes through
     * ViewModelProvider and returns the instance already held in this activity's store.
     */
    override val viewModel: TransactionHistoryViewModel by instance()

    override val layoutResId: Int = R.layout.activity_transaction_history

    /**
     * Built with the activity at field initialisation, but not attached until onCreate.
     */
    val loadingSpinner = LoadingSpinnerDecorator(this)

    @BindView(R.id.payment_history) lateinit var paymentHistory: RecyclerView

    /**
     * These lateinit fields are set in onCreate; any observer or consumer that reads them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListAdapter<IdentifiedListItem, PaymentHistoryViewHolder>
    lateinit var cancelPaymentBottomSheet: CancelPaymentBottomSheetDialogFragment
    lateinit var confirmCancellationAlertDialog: ConfirmDialogFragment

    override fun Kodein.Builder.configureKodein() {
        // The !! makes the ACCOUNT_ID_KEY extra a precondition: if it is missing,
        // NullPointerException is thrown when this factory runs.
        val factory: DKodeinAware.() -> TransactionHistoryViewModel = {
            val accountId = intent.getStringExtra(ACCOUNT_ID_KEY)!!
            TransactionHistoryViewModel(
                    accountId = accountId,
                    transactionStore = instance(),
                    analyticsReporter = instance(),
                    loadingSpinnerViewModel = instance(),
                    accountsStore = instance(),
                    paymentOptionsStore = instance())
        }
        // The view model is kept in the activity's ViewModelStore; the default factory is used when none is bound
        bind<TransactionHistoryViewModel>() with provider {
            val providerFactory = viewModelFactory(factory)
                    ?: this@PaymentHistoryActivity.defaultViewModelProviderFactory
            // ViewModelProvider returns the stored instance if one exists, so the factory only
            // runs when no model is held yet, for example on first launch but not after a
            // rotation.
            ViewModelProvider(this@PaymentHistoryActivity.viewModelStore, providerFactory)
                    .get(TransactionHistoryViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        e.d.a.c.a.e(this)
        super.onCreate(savedInstanceState)
        // A click publishes the item id as the selection first and the action request second.
        adapter = PaymentHistoryAdapter { item ->
            val model = viewModel
            model.selectedPaymentId.onNext(Either.Right(item.id))
            model.subjects.actionRequests.onNext(unitResult)
        }
        paymentHistory.adapter = adapter
        // Vertical layout, not reversed, so the first submitted item appears at the top.
        paymentHistory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        loadingSpinner.attach()
        // Created once per onCreate and reused for every show triggered by refreshSubject below.
        confirmCancellationAlertDialog = ConfirmDialogFragment.newInstance(
                context = this,
                titleResId = ResourceText(R.string.cancellation_dialog_message),
                positiveResId = ResourceText(R.string.cancellation_dialog_positive),
                negativeResId = ResourceText(R.string.cancellation_dialog_negative)
        )
        // Both dialog subscriptions are added to disposables2 so they share its lifetime.
        disposables2 += confirmCancellationAlertDialog.dismissEvents.subscribe(CancelConfirmConsumer(this))
        cancelPaymentBottomSheet = CancelPaymentBottomSheetDialogFragment()
        disposables2 += cancelPaymentBottomSheet.cancelSignal.subscribe(AutopayToggleConsumer(this))

        val model = viewModel
        // The cast assumes the binding stored under "Transactions" emits Either<ErrorType,
        // List<IdentifiedListItem>>; a binding of another type under that key fails here with
        // ClassCastException.
        val binding = model.getOrCreateBinding("Transactions") {
            // defer builds a new combineLatest chain for each subscriber. combineLatest only emits
            // once all three sources have emitted. After that, any new value from one source is
            // merged with the latest values of the other two through Either.combine, then mapped
            // into list sections.
            PublisherLiveData(Flowable.defer {
                Flowable.combineLatest(
                        model.transactionsFlow,
                        e.f.a.c.a.c0(model.accountsStore),
                        model.bindingStore.load(PaymentOptionsLookup(model)),
                        Either.combine(TripleConstructor)
                )
                        .map(TransactionSectionsMapper(model))
                        .withLoadingSpinner(model.loadingSpinnerViewModel)
            })
        } as PublisherLiveData<Either<ErrorType, List<IdentifiedListItem>>>

        // A Right result replaces the list through ListAdapter diffing. A Left result shows the
        // error and keeps the list already shown.
        observe(binding) { result ->
            when (result) {
                is Either.Right -> adapter.submitList(result.b)
                is Either.Left -> showError(result.a)
            }
        }

        val subjects = viewModel.subjects

        // The sheet is shown under a fixed tag; toggleSubject below dismisses it.
        observe(subjects.select { statusSubject }) {
            when (it) {
                is Either.Right -> cancelPaymentBottomSheet.show(supportFragmentManager, "Bottom Sheet dialog tag")
                is Either.Left -> showError(it.a)
            }
        }

        observe(subjects.select { toggleSubject }) {
            when (it) {
                is Either.Right -> cancelPaymentBottomSheet.dismiss()
                is Either.Left -> showError(it.a)
            }
        }

        // A successful refresh opens the cancellation confirmation, whose dismissal goes to
        // CancelConfirmConsumer.
        observe(subjects.select { refreshSubject }) {
            when (it) {
                is Either.Right -> confirmCancellationAlertDialog.show(supportFragmentManager, "Dialog")
                is Either.Left -> showError(it.a)
            }
        }

        // A Right value closes the screen.
        observe(subjects.select { emptyStateSubject }) {
            when (it) {
                is Either.Right -> finish()
                is Either.Left -> showError(it.a)
            }
        }

        // Only failures of this stream are shown
        observe(subjects.select { resultSubject }) {
            when (it) {
                is Either.Right -> Unit
                is Either.Left -> showError(it.a)
            }
        }
    }

    override fun onResume() {
        e.d.a.c.a.k(this)
        super.onResume()
        // Runs on every resume, including the first one straight after onCreate, so the bound data
        // reloads whenever the user returns to the screen.
        viewModel.bindingStore.refresh()
    }

    override fun navigateUp() {
        // Does not call super: up navigation is only sent to the view model as a request.
        viewModel.subjects.navigateUpRequests.onNext(unitResult)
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

    override fun onStart() {
        e.d.a.c.a.l(this)
        super.onStart()
    }

    override fun onStop() {
        e.d.a.c.a.m(this)
        super.onStop()
    }

    companion object {
        /**
         * Callers must put the account id under this key, or the view model factory throws.
         */
        const val ACCOUNT_ID_KEY = "Account ID"
    }
}
