/*
 * Shows the user's payment methods in a list that swaps with an empty view, and turns clicks into
 * navigation to other screens or to an external app. The view model comes from Kodein, which
 * resolves it through the activity's ViewModelStore so the same instance survives configuration
 * changes. onCreate builds the adapter, then subscribes to two view model streams (an empty flag
 * and the list state) and five click streams, each turned into LiveData and passed to observe.
 * Every stream carries Either: Left values go to showError and Right values drive the UI. Each
 * onResume calls refresh on the view model's binding store.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import app.base.ViewModelActivity
import app.analytics.observe
import app.common.viewModelFactory
import com.solretia.weenergies.screens.carddetail.PaymentMethodType
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import com.solretia.weenergies.screens.paymentoptions.autopay.ManageAutopayAccountsActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import e.f.a.b.q.h
import e.f.a.b.r.i
import io.reactivex.Flowable
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.reactivestreams.Publisher
import app.base.ErrorType
import app.paymentmethods.viewmodel.PaymentMethodsViewModel
import app.paymentmethods.viewmodel.BankAccountItem
import app.paymentmethods.viewmodel.CreditCardItem
import app.paymentmethods.viewmodel.PaymentCardAdapter
import app.paymentmethods.viewmodel.PaymentCardDividerDecoration
import app.paymentmethods.viewmodel.PaymentCardList
import app.paymentmethods.viewmodel.PaymentMethodClickAction

class ViewPaymentMethodsActivity : ViewModelActivity<PaymentMethodsViewModel>() {
    /**
     * Both views are lateinit, so reading them before they are bound throws; onCreate reads them
     * only after super.onCreate.
     */
    @BindView(R.id.paymentCardsList)
    lateinit var paymentCardsList: RecyclerView

    @BindView(R.id.emptyView)
    lateinit var emptyView: View

    override val layoutResId = R.layout.activity_view_payment_cards
    /**
     * Assigned in onCreate; its click lambda wraps each tapped item in a PaymentMethodClickAction
     * bound to this activity and passes that to performAction.
     */
    private lateinit var paymentCardsAdapter: PaymentCardAdapter

    override val viewModel: PaymentMethodsViewModel by kodein.instance()
    override fun Kodein.Builder.configureKodein() {
        // Resolves the six constructor arguments by type from the DKodein receiver, so each type
        // needs exactly one binding in scope.
        val factory: DKodein.() -> PaymentMethodsViewModel = {
            PaymentMethodsViewModel(instance(), instance(), instance(), instance(), instance(), instance())
        }
        // The provider runs on every lookup, but ViewModelProvider returns the instance already
        // held in this activity's viewModelStore, so repeated lookups share one view model.
        bind<PaymentMethodsViewModel>() with provider {
            // Without a Kodein-backed factory the activity's default factory is used
            val providerFactory = viewModelFactory(factory)
                ?: this@ViewPaymentMethodsActivity.defaultViewModelProviderFactory
            ViewModelProvider(this@ViewPaymentMethodsActivity.viewModelStore, providerFactory)
                .get(PaymentMethodsViewModel::class)
        }
    }

    /**
     * Built at construction with the activity; bind() is called in onCreate, after super.onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        e.d.a.c.a.e(this)
        super.onCreate(savedInstanceState)

        // The adapter must exist before it is attached to the list and before the state observer
        // submits items to it.
        paymentCardsAdapter = PaymentCardAdapter { item -> performAction(PaymentMethodClickAction(this, item)) }
        loadingSpinner.bind()
        paymentCardsList.addItemDecoration(PaymentCardDividerDecoration())
        paymentCardsList.adapter = paymentCardsAdapter

        // A Right value is read as "the list is empty": true shows emptyView and hides the list,
        // false hides emptyView and shows the list; Left shows the error and leaves visibility
        // unchanged.
        observe(viewModel
                .bindToLiveData(2, PaymentCardsPublisher(viewModel)) as PublisherLiveData<Either<ErrorType, Boolean>>) {
                    when(it) {
                        is Either.Right -> when (it.b) {
                            true -> {
                                emptyView.visibility = View.VISIBLE
                                paymentCardsList.visibility = View.GONE
                            } else -> {
                                emptyView.visibility = View.GONE
                                paymentCardsList.visibility = View.VISIBLE
                            }
                        }
                        is Either.Left -> {
                            showError(it.a)
                        }
                    }

                }

        // Each Right state replaces the adapter's contents with paymentMethodListItems; a Left
        // keeps whatever list is already shown.
        observe(viewModel.bindToLiveData("Payment methods", PaymentMethodsPublisher(viewModel))
                as PublisherLiveData<Either<ErrorType, PaymentCardList>>) {
                when (it) {
                    is Either.Right -> paymentCardsAdapter.submitList(it.b.paymentMethodListItems)
                    is Either.Left -> showError(it.a)
                }
            }

        // Inside with, toLiveData is called on clickSubjects, and each selector object below
        // decides which subject feeds which observer.
        with(viewModel.clickSubjects) {
            observe(toLiveData(AchAccountsSelector)) {
                    when (it) {
                        is Either.Right -> {
                            val bankAccountItem = it.b
                            // Bank and card clicks both open PaymentMethodsActivity with the item
                            // id, so that screen tells them apart only by the PAYMENT_METHOD_TYPE
                            // extra, BANK here and CARD below.
                            startActivity(Intent(this@ViewPaymentMethodsActivity, PaymentMethodsActivity::class.java)
                                .putExtra("PAYMENT_METHOD_ID", bankAccountItem.id)
                                .putExtra("PAYMENT_METHOD_TYPE", PaymentMethodType.BANK.toString()))
                        }
                        is Either.Left -> showError(it.a)
                    }
                }
            observe(toLiveData(AutopayAccountsSelector)) {
                    when (it) {
                        is Either.Right -> startActivity(Intent(this@ViewPaymentMethodsActivity, ManageAutopayAccountsActivity::class.java))
                        is Either.Left -> showError(it.a)
                    }
                }

            observe(toLiveData(CardsSelector)) {
                    when (it) {
                        is Either.Right -> {
                            val creditCardItem = it.b
                            startActivity(Intent(this@ViewPaymentMethodsActivity, PaymentMethodsActivity::class.java)
                                .putExtra("PAYMENT_METHOD_ID", creditCardItem.id)
                                .putExtra("PAYMENT_METHOD_TYPE", PaymentMethodType.CARD.toString()))
                        }
                        is Either.Left -> showError(it.a)
                    }
                }

            observe(toLiveData(GooglePaySelector)) {
                    when (it) {
                        is Either.Right -> {
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed or has no launchable activity.
                            val pm = this@ViewPaymentMethodsActivity
                                .packageManager
                                .getLaunchIntentForPackage("com.google.android.apps.walletnfcrel")
                            if(pm != null) {
                                startActivity(pm)
                            } else {
                                // In the null case the Right value, this activity and the number 5
                                // are passed to e.f.a.b.r.b.a instead of starting an activity.
                                e.f.a.b.r.b.a(it.b, this@ViewPaymentMethodsActivity, 5)
                            }
                        }
                        is Either.Left -> showError(it.a)
                    }
                }

            // Opens PaymentMethodsActivity with SHOW_GOOGLE_PAY_SHEET set to true and no id or
            // type extras.
            observe(toLiveData(AddPaymentSelector)) {
                    when (it) {
                        is Either.Right -> startActivity(Intent(this@ViewPaymentMethodsActivity, PaymentMethodsActivity::class.java)
                            .putExtra("SHOW_GOOGLE_PAY_SHEET", true))
                        is Either.Left -> showError(it.a)
                    }
                }
        }
    }

    override fun onResume() {
        e.d.a.c.a.k(this)
        super.onResume()
        // Runs on the first resume after onCreate and again on each return from the screens
        // started above, so changes made there can appear here.
        viewModel.bindingStore.refresh()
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

    /**
     * The publisher classes are function values that delegate to a lambda; invoking one creates a
     * PublisherLiveData over Flowable.defer, so the view model's stream is read only when
     * something subscribes.
     */
    private class PaymentCardsPublisher(
        private val viewModel: PaymentMethodsViewModel
    ) : () -> PublisherLiveData<Either<ErrorType, Boolean>> by { PublisherLiveData(Flowable.defer { viewModel.eventsSubject }) }

    private class PaymentMethodsPublisher(
        private val viewModel: PaymentMethodsViewModel
    ) : () -> PublisherLiveData<Either<ErrorType, PaymentCardList>> by { PublisherLiveData(Flowable.defer { viewModel.state }) }

    /**
     * The pairing is fixed here: editSubject drives the bank navigation, addSubject the autopay
     * screen, deleteSubject the card navigation, errorSubject the external-app launch and
     * refreshSubject the add-payment screen.
     */
    private object AchAccountsSelector : (PaymentMethodsViewModel.ClickSubjects) -> Publisher<Either<ErrorType, BankAccountItem>> by { it.editSubject }

    private object AutopayAccountsSelector : (PaymentMethodsViewModel.ClickSubjects) -> Publisher<Either<ErrorType, Unit>> by { it.addSubject }

    private object CardsSelector : (PaymentMethodsViewModel.ClickSubjects) -> Publisher<Either<ErrorType, CreditCardItem>> by { it.deleteSubject }

    private object GooglePaySelector : (PaymentMethodsViewModel.ClickSubjects) -> Publisher<Either<ErrorType, h<i>>> by { it.errorSubject }

    private object AddPaymentSelector : (PaymentMethodsViewModel.ClickSubjects) -> Publisher<Either<ErrorType, Unit>> by { it.refreshSubject }

    companion object
}
