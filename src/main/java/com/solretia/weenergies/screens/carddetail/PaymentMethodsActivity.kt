/*
 * Hosts the payment-method screens and wires their view models through Kodein: each binding
 * resolves its object from this activity's ViewModelStore, so the view models live as long as the
 * activity's store does. onCreate subscribes observers to streams selected from the executors of
 * the main and add-bank-account view models. It can also start the add-bank-account flow from an
 * intent flag. Google Pay activity results come back through onActivityResult and are pushed into
 * the main view model's executor. The companion object builds the launch intents, and the
 * factories read their extras under the same keys.
 */
package com.solretia.weenergies.screens.carddetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import app.base.ViewModelActivity
import com.solretia.weenergies.common.getViewModel
import app.paymentmethods.BackNavigationHandler
import app.paymentmethods.BankAccountStore
import app.paymentmethods.BankResultSelector
import app.paymentmethods.ExtractPrimaryStream
import app.paymentmethods.ExtractQuaternaryStream
import app.paymentmethods.ExtractSecondaryStream
import app.paymentmethods.ExtractTertiaryStream
import app.paymentmethods.FinishOnSuccessHandler
import app.paymentmethods.GooglePayResultAccessor
import app.paymentmethods.LoadingStateAccessor
import app.paymentmethods.NicknameResultSelector
import app.paymentmethods.PaymentMethodType2
import app.paymentmethods.PaymentMethodsViewModel2
import app.paymentmethods.PaymentTypeSelector
import app.paymentmethods.ResultFieldAccessor
import app.paymentmethods.delete.DeleteBankAccountViewModel
import app.paymentmethods.delete.DeleteCardViewModel
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import app.analytics.observe
import app.common.viewModelFactory
import com.wecenergygroup.wps.R

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import arrow.core.Either

class PaymentMethodsActivity :
    ViewModelActivity<PaymentMethodsViewModel>() {

    /**
     * Kodein's instance() delegate resolves on first access, so this goes through the
     * PaymentMethodsViewModel binding below rather than being built at construction.
     */
    override val viewModel: PaymentMethodsViewModel by instance()
    private val addBankAccountViewModel: AddBankAccountViewModel by instance()
    /**
     * Built with the activity; attach() is only called at the end of onCreate, after every
     * observer is registered.
     */
    private val loadingSpinnerDecorator =
        LoadingSpinnerDecorator(this)

    override val layoutResId: Int
        get() = R.layout.activity_fragment_container

    override fun Kodein.Builder.configureKodein() {
        // Runs only when the ViewModelProvider has to create a new instance. A missing
        // PAYMENT_METHOD_ID becomes an empty string, and a missing type becomes null. A type
        // string that matches no PaymentMethodType2 constant makes valueOf throw
        // IllegalArgumentException.
        val paymentMethodsViewModelFactory: DKodeinAware.() -> PaymentMethodsViewModel = {
            val paymentMethodId =
                intent.getStringExtra(PAYMENT_METHOD_ID) ?: ""
            val paymentMethodType =
                intent.getStringExtra(PAYMENT_METHOD_TYPE)?.let {
                    PaymentMethodType2.valueOf(it)
                }

            PaymentMethodsViewModel(
                paymentMethodId,
                paymentMethodType,
                instance(),
                instance()
            )
        }
        // The provider runs on every lookup, but ViewModelProvider reuses the instance already
        // held in the viewModelStore for this class. If viewModelFactory returns null, the
        // activity's default factory is used instead.
        bind<PaymentMethodsViewModel>() with provider {
            val factory = viewModelFactory(paymentMethodsViewModelFactory)
                ?: this@PaymentMethodsActivity.defaultViewModelProviderFactory
            getViewModel(
                ViewModelProvider(this@PaymentMethodsActivity.viewModelStore, factory),
                PaymentMethodsViewModel::class
            )
        }

        // Both constructor arguments come from Kodein instance() lookups inside the factory
        // lambda, at the time the view model is first created.
        val addBankAccountViewModelFactory: DKodeinAware.() -> AddBankAccountViewModel = {
            AddBankAccountViewModel(instance(), instance())
        }
        bind<AddBankAccountViewModel>() with provider {
            val factory = viewModelFactory(addBankAccountViewModelFactory)
                ?: this@PaymentMethodsActivity.defaultViewModelProviderFactory
            getViewModel(
                ViewModelProvider(this@PaymentMethodsActivity.viewModelStore, factory),
                AddBankAccountViewModel::class
            )
        }

        // Same store-backed pattern as above, with a no-argument constructor.
        val bankAccountViewModelFactory: DKodeinAware.() -> BankAccountViewModel = {
            BankAccountViewModel()
        }
        bind<BankAccountViewModel>() with provider {
            val factory = viewModelFactory(bankAccountViewModelFactory)
                ?: this@PaymentMethodsActivity.defaultViewModelProviderFactory
            getViewModel(
                ViewModelProvider(this@PaymentMethodsActivity.viewModelStore, factory),
                BankAccountViewModel::class
            )
        }

        val paymentMethodsViewModel2Factory: DKodeinAware.() -> PaymentMethodsViewModel2 = {
            PaymentMethodsViewModel2()
        }
        bind<PaymentMethodsViewModel2>() with provider {
            val factory = viewModelFactory(paymentMethodsViewModel2Factory)
                ?: this@PaymentMethodsActivity.defaultViewModelProviderFactory
            getViewModel(
                ViewModelProvider(this@PaymentMethodsActivity.viewModelStore, factory),
                PaymentMethodsViewModel2::class
            )
        }

        // The store is kept in the same viewModelStore as the view models, so all of them share
        // one lifetime.
        val bankAccountStoreFactory: DKodeinAware.() -> BankAccountStore = {
            BankAccountStore()
        }
        bind<BankAccountStore>() with provider {
            val factory = viewModelFactory(bankAccountStoreFactory)
                ?: this@PaymentMethodsActivity.defaultViewModelProviderFactory
            getViewModel(
                ViewModelProvider(this@PaymentMethodsActivity.viewModelStore, factory),
                BankAccountStore::class
            )
        }

        // Unlike the main factory, this uses !!. A launch without PAYMENT_METHOD_ID throws
        // NullPointerException when this view model is first requested, not when the binding is
        // declared.
        val deleteBankAccountViewModelFactory: DKodeinAware.() -> DeleteBankAccountViewModel = {
            val paymentMethodId =
                intent.getStringExtra(PAYMENT_METHOD_ID)!!

            DeleteBankAccountViewModel(paymentMethodId, instance(), instance())
        }
        bind<DeleteBankAccountViewModel>() with provider {
            val factory = viewModelFactory(deleteBankAccountViewModelFactory)
                ?: this@PaymentMethodsActivity.defaultViewModelProviderFactory
            getViewModel(
                ViewModelProvider(this@PaymentMethodsActivity.viewModelStore, factory),
                DeleteBankAccountViewModel::class
            )
        }

        // Same requirement as the bank-account delete factory: the id extra must be present before
        // this view model is first resolved.
        val deleteCardViewModelFactory: DKodeinAware.() -> DeleteCardViewModel = {
            val paymentMethodId =
                intent.getStringExtra(PAYMENT_METHOD_ID)!!

            DeleteCardViewModel(paymentMethodId, instance(), instance())
        }
        bind<DeleteCardViewModel>() with provider {
            val factory = viewModelFactory(deleteCardViewModelFactory)
                ?: this@PaymentMethodsActivity.defaultViewModelProviderFactory
            getViewModel(
                ViewModelProvider(this@PaymentMethodsActivity.viewModelStore, factory),
                DeleteCardViewModel::class
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        e.d.a.c.a.e(this)
        super.onCreate(savedInstanceState)

        // First access to viewModel happens here, after super.onCreate, so the Kodein bindings are
        // already available. Each selector picks one stream from the executor, and each observer
        // is built with this activity.
        val executor = viewModel.executor
        observe(this, executor.select(ResultFieldAccessor), onNext = ResultFieldObserver(this))
        observe(this, executor.select(LoadingStateAccessor), onNext = LoadingStateObserver(this))
        observe(this, executor.select(NicknameResultSelector), onNext = GooglePayResultObserver(this))
        observe(this, executor.select(PaymentTypeSelector), onNext = PaymentTypeObserver(this))
        observe(this, executor.select(BankResultSelector), onNext = BankResultObserver(this))

        // The second group of subscriptions uses the add-bank-account executor, including the
        // back-navigation and finish-on-success handlers.
        val addBankAccountExecutor = addBankAccountViewModel.executor
        observe(this, addBankAccountExecutor.select(GooglePayResultAccessor), onNext = BankNameObserver(this))
        observe(this, addBankAccountExecutor.select(ExtractPrimaryStream), onNext = PrimaryStreamObserver(this))
        observe(this, addBankAccountExecutor.select(ExtractSecondaryStream), onNext = SecondaryStreamObserver(this))
        observe(this, addBankAccountExecutor.select(ExtractTertiaryStream), onNext = TertiaryStreamObserver(this))
        observe(this, addBankAccountExecutor.select(ExtractQuaternaryStream), onNext = QuaternaryStreamObserver(this))
        observe(this, addBankAccountExecutor.select(BackNavigationSelector), onNext = BackNavigationHandler(this))
        observe(this, addBankAccountExecutor.select(FinishOnSuccessSelector), onNext = FinishOnSuccessHandler(this))

        // Only start() sets this flag. Every other launch defaults to false and does not begin the
        // add flow.
        if (intent.getBooleanExtra(ADD_BANK_ACCOUNT, false)) {
            addBankAccountViewModel.startAddBankAccount(null)
        }

        // Attached last, so the spinner is in place only once the loading streams already have
        // subscribers.
        loadingSpinnerDecorator.attach()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 is handled. Any other code gets just the superclass handling.
        when (requestCode) {
            // Google Pay result
            101 -> when (resultCode) {
                // Sets the loading state first, then emits a Right value into the executor's
                // results, so observers of the selected streams react to it.
                Activity.RESULT_OK -> {
                    viewModel.loading.k(true)
                    viewModel.executor.results.onNext(Either.Right("-35000"))
                }
                // The status is read from the result intent. If the intent or the extra is
                // missing, status is null and nothing further happens. Result codes other than OK
                // and RESULT_ERROR, such as a cancel, fall through with no action.
                AutoResolveHelper.RESULT_ERROR -> {
                    val status: Status? =
                        data?.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status")
                    status?.let {
                        a0.a.a.d.b("Google Pay error ${it.statusCode}: ${it.statusMessage ?: "no status message"}")
                    }
                }
            }
        }
    }

    /**
     * Each lifecycle override calls a matching member of e.d.a.c.a before delegating to the
     * superclass.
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
     * These extras keys are shared between the launch helpers and the Kodein factories in
     * configureKodein.
     */
    companion object {
        private const val ADD_BANK_ACCOUNT = "ADD_BANK_ACCOUNT"
        private const val PAYMENT_METHOD_ID = "PAYMENT_METHOD_ID"
        private const val PAYMENT_METHOD_TYPE = "PAYMENT_METHOD_TYPE"
        private const val SHOW_GOOGLE_PAY_SHEET = "SHOW_GOOGLE_PAY_SHEET"

        /**
         * Puts only ADD_BANK_ACCOUNT in the intent. With no PAYMENT_METHOD_ID, the main view model
         * receives an empty id and a null type, and the delete view models would throw if they
         * were resolved during this launch.
         */
        fun start(activity: Activity, requestId: Int) {
            Intent(activity, PaymentMethodsActivity::class.java)
                .putExtra(ADD_BANK_ACCOUNT, true)
                .run { activity.startActivityForResult(this, requestId) }
        }

        /**
         * Puts only the sheet flag in the intent. Because ADD_BANK_ACCOUNT is absent, onCreate
         * does not start the add-bank-account flow for this launch.
         */
        fun startWithGooglePaySheet(
            activity: Activity,
            showGooglePaySheet: Boolean,
            requestId: Int
        ) {
            Intent(activity, PaymentMethodsActivity::class.java)
                .putExtra(SHOW_GOOGLE_PAY_SHEET, showGooglePaySheet)
                .run { activity.startActivityForResult(this, requestId) }
        }
    }
}
