/*
 * Shows one bill's details and connects its views to a view model built from reactive streams. In
 * onViewCreated, each display stream is wrapped in a deferred Flowable, turned into LiveData
 * through a named binding and observed. Right values update views and Left values go to showError.
 * User actions are pushed as events into the view model's request subjects, and a second group of
 * observers reads those subjects back to open activities, dialogs or a browser page. A bill picked
 * in the history screen comes back through onActivityResult into the bill selector store, whose
 * selected index stream feeds the payment action state, and each resume asks the view model to
 * refresh.
 */
package com.solretia.weenergies.screens.billdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.UiModelResults
import app.base.ViewModelFragment
import app.analytics.addDisposable
import app.analytics.combine2
import app.analytics.combine3
import app.analytics.combine4
import app.analytics.observe
import com.solretia.weenergies.common.extensions.observeSingleWith
import com.solretia.weenergies.common.extensions.observeWith
import app.common.resolve
import app.analytics.unsafeLazy
import app.bill.breakdown.AccountStatusAdapter
import app.bill.breakdown.AccountStatusMapper
import app.bill.breakdown.AnyTrueFunction
import app.bill.breakdown.AutopayAccessFlatMap
import app.bill.breakdown.BreakdownBuilder
import app.bill.breakdown.ErrorStateMapper
import app.bill.breakdown.InverseAndFunction
import app.bill.breakdown.IsEmptyMapper
import app.bill.breakdown.NegateBooleanMapper
import app.bill.breakdown.PaymentResultHandler
import app.bill.breakdown.ResultStateMapper
import app.chart.SupportCallDialogFragment
import app.chart.SupportPhoneNumber
import app.chart.ConfirmDialogFragment
import app.ui.model.AccountStatus
import app.ui.model.BillBreakdown
import app.ui.model.BillHeader
import app.ui.model.BillPaymentActionState
import app.ui.model.BillTooltipInfo
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.paymenthistory.PaymentHistoryActivity
import com.solretia.weenergies.screens.paymentoptions.PaymentOptionsActivity
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import app.common.ButtonStyle
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.AdapterView
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import o.j.q
import p.b.i
import r.a.Rx.j
import r.a.Rx.n
import r.a.Rx.q
import r.a.Rx.s

/**
 * Being KodeinAware lets the view model be pulled from the dependency graph with instance()
 * instead of being built here.
 */
class BillDetailsFragment : ViewModelFragment(), KodeinAware {

    /**
     * These view fields are lateinit and filled by ButterKnife binding, so reading any of them
     * before the view is bound throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.nested_scroll_container) lateinit var scrollContainer: NestedScrollView
    @BindView(R.id.billing_period_selector) lateinit var billingPeriodView: TextView
    @BindView(R.id.due_date) lateinit var dueDateView: TextView
    @BindView(R.id.total_account_balance) lateinit var balanceView: TextView
    @BindView(R.id.bill_details_total_amount_due_symbol) lateinit var balanceSymbol: TextView
    @BindView(R.id.account_status_list) lateinit var accountStatusList: AdapterView
    @BindView(R.id.expandable_bill_items_list) lateinit var expandableList: ExpandableBillList
    @BindView(R.id.make_payment_button) lateinit var makePaymentButton: TextView
    @BindView(R.id.bill_details_empty_group) lateinit var emptyGroup: View
    @BindView(R.id.bill_details_default_group) lateinit var defaultGroup: View
    @BindView(R.id.bill_detail_view_payment_history_card) lateinit var viewTransactionsCard: SquareCardView
    @BindView(R.id.bill_detail_payment_options_card) lateinit var paymentOptionsCard: SquareCardView

    override val layoutId = R.layout.fragment_bill_details
    /**
     * Resolved from Kodein on first access by the delegate, and shared by every binding and
     * request observer below.
     */
    override val viewModel: BillDetailViewModel by instance()
    override val statusBarStyle = ButtonStyle.LIGHT
    /**
     * Receives the prompt screen parameters produced by the first binding in onViewCreated.
     */
    private val promptScreenDecorator = PromptScreenViewDecorator(this)

    // Confirming the leave-app dialog emits a close request, which opens the bill inserts page
    internal val leaveAppDialog by unsafeLazy {
        ConfirmDialogFragment.newInstance(
            requireContext(),
            titleResId = ResourceText(R.string.leave_app_dialog_title, ResourceText(R.string.company_name_short)),
            messageResId = ResourceText(R.string.leave_app_dialog_message, ResourceText(R.string.company_name_short)),
            positiveResId = ResourceText(R.string.leave_app_dialog_positive),
            negativeResId = ResourceText(R.string.leave_app_dialog_negative)
        ).apply {
            dismissEvents.subscribe({ success ->
                if (success) {
                    // A false dismiss result is ignored, so cancelling the dialog leaves the user
                    // in the app.
                    viewModel.subjects.closeRequests.onNext(UiModelResults.unitResult)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the one passed to BillHistoryActivity.start below, so this branch
        // handles the bill picked in the history screen.
        when(requestCode) {
            1 -> {
                // Returning without data leaves the current bill selection unchanged.
                data ?: return
                // A missing extra falls back to 0; for example, a result carrying selected_bill 2
                // calls selectBill(2), while one without the extra calls selectBill(0).
                val result = data.getIntExtra("selected_bill", 0)
                viewModel.billSelectorDataStore.selectBill(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from the activities this screen opens, so
        // the data is reloaded after a payment or history visit.
        viewModel.refresher.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The info click passes a description resource id, which is paired with the budget
        // settlement title and sent through autopayRequests to open a tooltip.
        expandableList.setOnInfoClickListener {
            viewModel.subjects.autopayRequests.onNext(
                Either.Right(
                    BillTooltipInfo(
                        toolbarTitleId = R.string.bill_detail_budget_settlement_tooltip_title,
                        descriptionId = it
                    )
                )
            )
        }
        // The cancel click emits on payRequests, which shows the automatic payment dialog further
        // down.
        expandableList.setOnCancelClickListener {
            viewModel.subjects.payRequests.onNext(UiModelResults.unitResult)
        }

        viewModel.apply {
            val promptScreenParametersData = getOrCreateBinding("Prompt screen parameters") {
                // Flowable.defer postpones calling observeEmptyState until the publisher is
                // subscribed, so no stream is built just by creating the binding.
                PublisherLiveData(Flowable.defer { observeEmptyState() })
            } as PublisherLiveData<UIModelResult<PromptScreenViewDecorator.Parameters>>
            observe(promptScreenParametersData) {
                when (it) {
                    is Either.Right -> promptScreenDecorator.applyParameters(it.i)
                    is Either.Left -> showError(it.i)
                }
            }

            val emptyViewVisibleData = getOrCreateBinding("Empty View Visible") {
                PublisherLiveData(Flowable.defer { billListFlow.map(IsEmptyMapper) })
            } as PublisherLiveData<UIModelResult<Boolean>>
            observe(emptyViewVisibleData) {
                when (it) {
                    is Either.Right -> {
                        // The two groups are exclusive: an empty bill list (true) hides the
                        // default group and shows the empty group, and false does the reverse.
                        defaultGroup.visibility = if (it.i) View.GONE else View.VISIBLE
                        emptyGroup.visibility = if (it.i) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            val billHeaderData = getOrCreateBinding("Bill header") {
                PublisherLiveData(Flowable.defer { observeBillHeaders() })
            } as PublisherLiveData<UIModelResult<BillHeader>>
            observe(billHeaderData) {
                when (it) {
                    is Either.Right -> with(it.i) {
                        with(billingPeriodView) {
                            // The billing period is a resource text and must be resolved, while
                            // the due date and amount are formatted into string templates.
                            text = resolve(billingPeriod)
                        }
                        with(dueDateView) {
                            text = getString(R.string.bill_details_due_date, dueDate)
                        }
                        with(balanceView) {
                            text = getString(R.string.bill_details_total_format, total.amountDue)
                        }
                        with(balanceSymbol) {
                            // The symbol and the amount share total.isEnabled, so both take the
                            // same enabled styling.
                            isEnabled = total.isEnabled
                        }
                        with(balanceView) {
                            isEnabled = total.isEnabled
                        }
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            val accountStatusData = getOrCreateBinding("Account status") {
                PublisherLiveData(Flowable.defer { accountStatus() })
            } as PublisherLiveData<UIModelResult<List<AccountStatus>>>
            observe(accountStatusData) {
                when (it) {
                    is Either.Right -> {
                        // The adapter is replaced on every emission; any status row click asks for
                        // the disconnection support number dialog through statusRequests.
                        accountStatusList.adapter = AccountStatusAdapter(it.i) {
                            subjects.statusRequests.onNext(Either.Right(SupportPhoneNumber.DISCONNECTION_SUPPORT))
                        }
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            val paymentActionStateData = getOrCreateBinding("Payment action state") {
                PublisherLiveData(Flowable.defer {
                    // combineLatest waits until both the account and the selected bill index have
                    // emitted, then recomputes on each change to either.
                    Flowable.combineLatest(
                        accountFlow,
                        billSelectorDataStore.selectedBillIndexStream,
                        Either.combine2(AccountStatusMapper)
                    ).map(ResultStateMapper())
                })
            } as PublisherLiveData<UIModelResult<BillPaymentActionState>>
            observe(paymentActionStateData) {
                when (it) {
                    is Either.Right -> {
                        with(makePaymentButton) {
                            text = resolve(it.i.text)
                            // With isVisible false the button is GONE, so it takes no layout
                            // space.
                            visibility = if (it.i.isVisible) View.VISIBLE else View.GONE
                        }
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            val billBreakdownData = getOrCreateBinding("Bill breakdown") {
                PublisherLiveData(Flowable.defer {
                    // The breakdown options first combine restrictedSelection and paymentOptions
                    // with InverseAndFunction, then pass through AutopayAccessFlatMap, which is
                    // given the view model.
                    val breakdownOptions = Flowable.combineLatest(
                        restrictedSelection,
                        paymentOptions,
                        Either.combine2(InverseAndFunction)
                    ).s(AutopayAccessFlatMap(this))
                    // No breakdown appears until all four sources have emitted at least once; the
                    // options stream is moved to the view model scheduler before it joins.
                    Flowable.combineLatest(
                        accountFlow,
                        billFlow,
                        transactionFlow,
                        breakdownOptions.observeWith(scheduler),
                        Either.combine4(BreakdownBuilder(this))
                    ).map(ResultStateMapper())
                })
            } as PublisherLiveData<UIModelResult<BillBreakdown>>
            observe(billBreakdownData) {
                when (it) {
                    is Either.Right -> {
                        // The list receives the whole breakdown on each emission.
                        expandableList.setData(it.i)
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            val viewTransactionVisibleData = getOrCreateBinding("View Transaction Visible") {
                PublisherLiveData(Flowable.defer { transactionFlow.map(TransactionsVisibilityMapper) })
            } as PublisherLiveData<UIModelResult<Boolean>>
            observe(viewTransactionVisibleData) {
                when (it) {
                    is Either.Right -> {
                        // TransactionsVisibilityMapper decides from the transaction flow whether
                        // the view transactions card is shown.
                        viewTransactionsCard.visibility = if (it.i) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            val paymentOptionsDrawerData = getOrCreateBinding("Show payment options drawer") {
                PublisherLiveData(Flowable.defer {
                    // AnyTrueFunction merges the three flags, so the payment options card is shown
                    // when the combined result is true and hidden when it is false.
                    Flowable.combineLatest(
                        paymentOptions,
                        paymentOptionsFallback,
                        zenneVia,
                        Either.combine3(AnyTrueFunction)
                    ).map(ResultStateMapper())
                })
            } as PublisherLiveData<UIModelResult<Boolean>>
            observe(paymentOptionsDrawerData) {
                when (it) {
                    is Either.Right -> {
                        paymentOptionsCard.visibility = if (it.i) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            val paymentOptionsLabelData = getOrCreateBinding("Show payment options label") {
                // The account selection value is negated before it reaches the label observer.
                PublisherLiveData(Flowable.defer { accountSelection.map(NegateBooleanMapper) })
            } as PublisherLiveData<UIModelResult<Boolean>>
            observe(paymentOptionsLabelData) {
                when (it) {
                    is Either.Right -> {
                        // A true value puts the label_new drawable on the card title, and false
                        // sets it to 0.
                        paymentOptionsCard.cardTitleLabel = if(it.i) R.drawable.label_new else 0
                    }
                    is Either.Left -> showError(it.i)
                }
            }
        }

        with(viewModel.subjects) {
            observe(select { historyRequests }) {
                when (it) {
                    is Either.Right ->
                        BillHistoryActivity.start(this@BillDetailsFragment, it.i, 1)
                    is Either.Left -> showError(it.i)
                }
            }

            observe(select { textRequests }) {
                when (it) {
                    is Either.Right ->
                        MakePaymentActivity.start(requireContext(), it.i)
                    is Either.Left -> showError(it.i)
                }
            }

            observe(select { dismissRequests }) {
                when (it) {
                    is Either.Right ->
                        PaymentOptionsActivity.start(requireContext())
                    is Either.Left -> showError(it.i)
                }
            }

            observe(select { accountIdRequests }) {
                when (it) {
                    is Either.Right -> {
                        // The account id travels as an intent extra under the "Account ID" key.
                        val intent = Intent(context, PaymentHistoryActivity::class.java)
                        intent.putExtra("Account ID", it.i)
                        startActivity(intent)
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            observe(select { closeRequests }) {
                when (it) {
                    is Either.Right -> {
                        // Reached after the leave-app dialog is confirmed; ACTION_VIEW hands the
                        // bill inserts address from resources to whatever app handles it.
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.bill_details_bill_inserts_url))
                        )
                        startActivity(intent)
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            observe(select { selectionRequests }) {
                when (it) {
                    is Either.Right -> {
                        // Scroll back to the top only when not already there
                        if (scrollContainer.scrollY != 0) {
                            scrollContainer.q(33)
                        }
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            observe(select { statusRequests }) {
                when (it) {
                    is Either.Right ->
                        SupportCallDialogFragment.newInstance(it.i).show(childFragmentManager, null)
                    is Either.Left -> showError(it.i)
                }
            }

            observe(select { autopayRequests }) {
                when (it) {
                    is Either.Right ->
                        TooltipActivity.start(
                            requireContext(),
                            ResourceText(it.i.toolbarTitleId),
                            ResourceText.EMPTY,
                            ResourceText(it.i.descriptionId)
                        )
                    is Either.Left -> showError(it.i)
                }
            }

            observe(select { payRequests }) {
                when (it) {
                    is Either.Right -> {
                        val dialog = OverviewDisconnectionsDialogFragment.newInstance(
                            resolve(ResourceText(R.string.automatic_payment_dialog_title)),
                            resolve(ResourceText(R.string.automatic_payment_dialog_message)),
                            resolve(ResourceText(R.string.automatic_payment_dialog_negative_button)),
                            resolve(ResourceText(R.string.automatic_payment_dialog_positive_button))
                        )
                        // Shown under a fixed tag in the child fragment manager, so it belongs to
                        // this fragment.
                        dialog.show(childFragmentManager, "Automatic Payment Dialog")
                        // The answer subscription is added to disposables so it is tracked with
                        // the fragment's other subscriptions; a declined answer does nothing.
                        disposables.addDisposable(dialog.valueMaybe.subscribe { accepted ->
                            viewModel.apply {
                                if (accepted) {
                                    // Acceptance is tracked before the accounts request starts, so
                                    // it is counted even if that request later fails.
                                    analytics.trackAutomaticPaymentAccepted()
                                    // The selected accounts go through
                                    // AutomaticPaymentAccountMapper and ErrorStateMapper, are
                                    // observed on the view model scheduler, and the single result
                                    // goes to PaymentResultHandler.
                                    disposables.addDisposable(
                                        accountsDataStore.selectAccounts().q()
                                            .j(AutomaticPaymentAccountMapper(this))
                                            .n(ErrorStateMapper)
                                            .observeSingleWith(scheduler)
                                            .subscribeBy(onSuccess = PaymentResultHandler(this))
                                    )
                                }
                            }
                        })
                    }
                    is Either.Left -> showError(it.i)
                }
            }
        }
    }

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
