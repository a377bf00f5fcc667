/*
 * Shows a storm-mode bill screen by binding five streams from the view model to views once the
 * activity is created. Each of the four data streams is a Flowable wrapped in Flowable.defer, so
 * its source is only built when subscribed, then turned into LiveData and registered under a text
 * label through getOrCreateBinding. Every observer branches on Either: Right values update the
 * header, account status list, bill breakdown list or payment button, and Left values go to
 * showError. The view model is resolved from Kodein, whose binding creates it through a
 * ViewModelProvider tied to this activity.
 */
package com.solretia.weenergies.screens.stormmode

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import arrow.core.Either
import arrow.core.Option

import butterknife.BindView

import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelActivity
import app.analytics.combine2
import app.analytics.combine3
import app.common.resolveText
import app.common.viewModelFactory
import app.ui.model.AccountStatus
import app.ui.model.BillBreakdown
import app.ui.model.BillHeader
import app.ui.model.BillPaymentActionState
import com.solretia.weenergies.screens.billdetails.ExpandableBillList
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import app.bill.breakdown.AccountStatusAdapter
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.getViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.AdapterView
import com.wecenergygroup.wps.R

import io.reactivex.Flowable

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import p.b.i
import p.b.d

class StormModeMyBillActivity : ViewModelActivity<StormModeMyBillViewModel>() {
    @BindView(R.id.total_account_balance)
    lateinit var balanceView: TextView

    @BindView(R.id.bill_details_total_amount_due_symbol)
    lateinit var balanceSymbol: TextView

    @BindView(R.id.due_date)
    lateinit var dueDateView: TextView

    @BindView(R.id.expandable_bill_items_list)
    lateinit var expandableList: ExpandableBillList

    @BindView(R.id.account_status_list)
    lateinit var accountStatusList: AdapterView

    @BindView(R.id.make_payment_button)
    lateinit var makePaymentButton: TextView

    override val viewModel: StormModeMyBillViewModel by instance()

    override val layoutResId: Int
        get() = R.layout.activity_storm_mode_my_bill

    /**
     * Built when the activity object is constructed but only attached in onCreate, after the base
     * class has run its own creation.
     */
    val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.attachLoadingSpinner()

        viewModel.run {
            (getOrCreateBinding("Bill header") {
                PublisherLiveData(Flowable.defer { billHeaderPublisher() })
            } as PublisherLiveData<UIModelResult<Option<BillHeader>>>).observe { header ->
                when (header) {
                    is Either.Right -> {
                        // The views change only when this call returns non-null; otherwise they
                        // keep whatever the last emission set.
                        header.i.d()?.run {
                            dueDateView.text = getString(R.string.bill_details_due_date, dueDate)
                            balanceView.text = getString(R.string.bill_details_total_format, total.amount)
                            // The symbol and the amount share one enabled flag, taken from
                            // hasBalance, so the two are always styled together.
                            balanceSymbol.isEnabled = total.hasBalance
                            balanceView.isEnabled = total.hasBalance
                        }
                    }
                    is Either.Left -> showError(header.i)
                }
            }

            (getOrCreateBinding("Account status") {
                PublisherLiveData(Flowable.defer { accountStatusPublisher() })
            } as PublisherLiveData<UIModelResult<Option<List<AccountStatus>>>>).observe {
                when (it) {
                    is Either.Right -> {
                        val accountStatusViewModel = it.i
                        // A new adapter replaces the old one on each emission. Inside run, this is
                        // the view model, so clicks on a disconnection support number are routed
                        // to the view model's handler.
                        accountStatusViewModel.d()?.let { accountStatus ->
                            accountStatusList.adapter =
                                AccountStatusAdapter(accountStatus, this::onDisconnectionSupportNumberClicked)
                        }
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            (getOrCreateBinding("Bill breakdown") {
                PublisherLiveData(Flowable.defer {
                    // combineLatest emits only after the account, bill and details sources have
                    // each emitted at least once, then again whenever any of them changes. Each
                    // emission is merged by combine3 using a builder given the view model, then
                    // mapped by BillResultMapper.
                    Flowable.combineLatest(
                        accountSource,
                        billSource,
                        detailsSource,
                        Either.combine3(BillBreakdownBuilder(this@run))
                    ).map(BillResultMapper)
                })
            } as PublisherLiveData<UIModelResult<BillBreakdown>>).observe {
                when (it) {
                    is Either.Right -> expandableList.setData(it.i)
                    is Either.Left -> showError(it.i)
                }
            }

            (getOrCreateBinding("Payment action state") {
                PublisherLiveData(Flowable.defer {
                    // The same pattern as the breakdown, with two inputs: the account source and
                    // the payment source, merged with AccountStatusMapper and mapped by
                    // BillStateMapper.
                    Flowable.combineLatest(
                        accountSource,
                        paymentSource.flowable(),
                        Either.combine2(AccountStatusMapper)
                    ).map(BillStateMapper)
                })
            } as PublisherLiveData<UIModelResult<BillPaymentActionState>>).observe {
                when (it) {
                    is Either.Right -> it.i.apply {
                        makePaymentButton.text = this@StormModeMyBillActivity.resolveText(buttonText)
                        // GONE also drops the button from layout, not just from view.
                        makePaymentButton.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> showError(it.i)
                }
            }

            // A Right navigation event starts the payment screen with its payload, while a Left
            // event is shown as an error.
            navigation.select { makePayment }.observe {
                when (it) {
                    is Either.Right -> MakePaymentActivity.startActivity(this@StormModeMyBillActivity, it.i)
                    is Either.Left -> showError(it.i)
                }
            }
        }
    }

    override fun Kodein.Builder.configureKodein() {
        // Builds the view model from five dependencies resolved from Kodein.
        val factory: DKodeinAware.() -> StormModeMyBillViewModel = {
            StormModeMyBillViewModel(instance(), instance(), instance(), instance(), instance())
        }
        // The provider runs on each lookup, but ViewModelProvider returns the instance kept in
        // this activity's viewModelStore, so it survives configuration changes.
        bind<StormModeMyBillViewModel>() with provider {
            val owner: FragmentActivity = this@StormModeMyBillActivity
            // Falls back to the activity's default factory when none is bound
            val viewModelFactory = viewModelFactory(factory) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, viewModelFactory).getViewModel(StormModeMyBillViewModel::class)
        }
    }

    companion object
}
