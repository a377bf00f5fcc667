package com.solretia.weenergies.screens.makepayment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.observe
import app.base.ViewModelActivity
import app.common.viewModelFactory
import app.makepayment.PaymentItemAdapter
import app.makepayment.PaymentMethodSelectionViewModel
import arrow.core.Either
import com.solretia.weenergies.common.getViewModel
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import app.makepayment.launch
import app.makepayment.launcher
import com.wecenergygroup.wps.R
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Chooses the method a payment is made from: the user's bank accounts, cards and Google Pay, the
 * current one marked; save hands the chosen method's id back to [MakePaymentActivity] (request 1).
 * The list and the save button are bound by [SelectPaymentMethodActivity_ViewBinding].
 */
class SelectPaymentMethodActivity : ViewModelActivity<PaymentMethodSelectionViewModel>() {

    lateinit var selectPaymentList: RecyclerView

    override val layoutResId: Int = R.layout.activity_select_payment

    override val viewModel: PaymentMethodSelectionViewModel by instance()

    /** The view model under the name the save action reads it by. */
    val viewModel3: PaymentMethodSelectionViewModel
        get() = viewModel

    override fun Kodein.Builder.configureKodein() {
        val factory: DKodein.() -> PaymentMethodSelectionViewModel = {
            PaymentMethodSelectionViewModel(
                instance(), instance(), true, instance(), instance(), instance(),
                intent.getStringExtra(KEY_DEFAULT_SELECTION).orEmpty(),
                intent.getBooleanExtra(KEY_AUTO_SELECTION, false)
            )
        }
        bind<PaymentMethodSelectionViewModel>() with provider {
            val viewModelFactory = viewModelFactory(factory) ?: defaultViewModelProviderFactory
            ViewModelProvider(viewModelStore, viewModelFactory).getViewModel(PaymentMethodSelectionViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = PaymentItemAdapter()
        selectPaymentList.adapter = adapter
        selectPaymentList.layoutManager = LinearLayoutManager(this)

        observe(viewModel.publisherLiveData("Payment methods") { items }) {
            when (it) {
                is Either.Right -> adapter.replaceWith(it.b)
                is Either.Left -> showError(it.a)
            }
        }
        with(viewModel.subjects) {
            // Save: the chosen method goes back to the make-payment screen.
            observe(publishDeferred { selectionSubject }) {
                when (it) {
                    is Either.Right -> {
                        setResult(RESULT_OK, Intent().putExtra(KEY_SELECTED, it.b))
                        finish()
                    }
                    is Either.Left -> showError(it.a)
                }
            }
            // A fee header's tooltip.
            observe(publishDeferred { settingsSubject }) {
                when (it) {
                    is Either.Right -> TooltipActivity.launcher.launch(
                        this@SelectPaymentMethodActivity, it.b.toolbarTitle, it.b.title, it.b.body
                    )
                    is Either.Left -> showError(it.a)
                }
            }
            // The add button: add a payment method.
            observe(publishDeferred { completionSubject }) {
                when (it) {
                    is Either.Right -> // The add-method chooser (no add flow preset, no Google Pay sheet).
                        PaymentMethodsActivity.startWithGooglePaySheet(this@SelectPaymentMethodActivity, false, REQUEST_ADD_METHOD)
                    is Either.Left -> showError(it.a)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chooser (request 2) answers with the added method's id (Google Pay's "-35000"): that
        // method is the one chosen, and goes back to the make-payment screen as a save would.
        if (requestCode == REQUEST_ADD_METHOD && resultCode == RESULT_OK) {
            data?.getStringExtra("PAYMENT_METHOD_ID")?.takeIf { it.isNotEmpty() }?.let {
                viewModel.selectedItemIdProcessor.onNext(Either.Right(it))
                viewModel.refresh()
            }
        }
    }

    companion object {
        const val KEY_DEFAULT_SELECTION = "key_default_selection"
        const val KEY_AUTO_SELECTION = "default_is_auto_selection"
        /** The chosen method's id in the result. */
        const val KEY_SELECTED = "key_selected_payment_method"
        private const val REQUEST_ADD_METHOD = 2
    }
}
