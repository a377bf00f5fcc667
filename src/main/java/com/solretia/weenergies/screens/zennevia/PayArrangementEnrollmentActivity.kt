package com.solretia.weenergies.screens.zennevia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelActivity
import app.analytics.observe
import app.common.viewModelFactory
import app.zennevia.PaymentArrangementViewModel
import app.overview.cards.PaymentOptionsViewModel
import app.zennevia.PayArrangementPendingFragmentFactory
import app.zennevia.PayArrangementConfirmationFragmentFactory
import app.zennevia.PayArrangementInfoCarouselFragmentFactory
import app.zennevia.PayArrangementDefaultPlansFragmentFactory
import app.zennevia.ReviewFragmentFactory
import app.zennevia.PayArrangementPlanDetailsFragmentFactory
import com.solretia.weenergies.common.getViewModel
import com.wecenergygroup.wps.R
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import arrow.core.Either
import p.b.i

/**
 * Host of the payment arrangement enrollment: one PaymentArrangementViewModel for the selected
 * account, shared by the flow's fragments, which it shows in its container as the view model's
 * navigation asks. Opened from the overview's arrangement card and payment options dialog and
 * from the payment options screen.
 */
class PayArrangementEnrollmentActivity : ViewModelActivity<PaymentArrangementViewModel>() {

    override val layoutResId: Int = R.layout.activity_fragment_container

    override val viewModel: PaymentArrangementViewModel by kodein.instance()

    override fun Kodein.Builder.configureKodein() {
        // The fragments ask for the view model by either of its names; both resolve to the one
        // kept in this activity's ViewModelStore.
        val factory: DKodeinAware.() -> PaymentArrangementViewModel = {
            PaymentArrangementViewModel(instance(), instance(), instance(), instance())
        }
        val owner = this@PayArrangementEnrollmentActivity
        bind<PaymentArrangementViewModel>() with provider {
            val providerFactory = viewModelFactory(factory) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, providerFactory).getViewModel(PaymentArrangementViewModel::class)
        }
        // The pending and active plan screens read the arrangement through their own view model.
        val detailsFactory: DKodeinAware.() -> PayArrangementDetailsViewModel = {
            PayArrangementDetailsViewModel(instance(), instance(), instance())
        }
        bind<PayArrangementDetailsViewModel>() with provider {
            val providerFactory = viewModelFactory(detailsFactory) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, providerFactory).getViewModel(PayArrangementDetailsViewModel::class)
        }
        // The carousel's dialogs (OverviewDisconnectionsDialogFragment) ask for their own view model.
        bind<PaymentOptionsViewModel>() with provider {
            val providerFactory = viewModelFactory { PaymentOptionsViewModel() } ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, providerFactory).getViewModel(PaymentOptionsViewModel::class)
        }
    }

    private val detailsViewModel: PayArrangementDetailsViewModel by kodein.instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navigation = viewModel.navigationSubjects

        // Closing, cancelling or dismissing the flow, or the confirmation's second button, leaves
        // the screen; an error is shown.
        for (close in listOf(navigation.closeNavigation, navigation.cancelNavigation, navigation.dismissNavigation, navigation.resetProcessor)) {
            observe(this, close) {
                when (it) {
                    is Either.Right -> finish()
                    is Either.Left -> showError(it.i)
                }
            }
        }
        observe(this, navigation.errorNavigation) {
            if (it is Either.Left) showError(it.i)
        }

        // The account's enrolment state picks the first screen: a pending plan's down payment and
        // schedule, or an active plan's paid and remaining installments.
        observe(this, navigation.pendingNavigation) {
            when (it) {
                is Either.Right -> addFragment("Pending", fragmentFactory = PayArrangementPendingFragmentFactory)
                is Either.Left -> showError(it.i)
            }
        }
        // Not on a plan, or a restricted customer: the info carousel, whose button goes on to the
        // plans offered, then the chosen plan's review, then the confirmation.
        observe(this, navigation.completedNavigation) {
            when (it) {
                is Either.Right -> addFragment("Info carousel", fragmentFactory = PayArrangementInfoCarouselFragmentFactory)
                is Either.Left -> showError(it.i)
            }
        }
        observe(this, navigation.successNavigation) {
            when (it) {
                // In the carousel's place: the plans, not the carousel, are under the review.
                is Either.Right -> addFragment("Default plans", addToStack = false, fragmentFactory = PayArrangementDefaultPlansFragmentFactory)
                is Either.Left -> showError(it.i)
            }
        }
        // Identity verified: the arrangement is read again, so the carousel offers the plans.
        observe(this, navigation.accessIncreased) {
            if (it is Either.Right) viewModel.refresher.refresh()
        }
        observe(this, navigation.resultNavigation) {
            when (it) {
                is Either.Right -> addFragment("Review", addToStack = true, fragmentFactory = ReviewFragmentFactory)
                is Either.Left -> showError(it.i)
            }
        }
        observe(this, navigation.confirmNavigation) {
            when (it) {
                is Either.Right -> ViewModelActivity.addFragment(this, "Confirmation", addToBackStack = false,
                    clearBackStack = true, fragmentFactory = PayArrangementConfirmationFragmentFactory)
                is Either.Left -> showError(it.i)
            }
        }
        observe(this, navigation.enrolledNavigation) {
            when (it) {
                is Either.Right -> addFragment("Plan details", fragmentFactory = PayArrangementPlanDetailsFragmentFactory)
                is Either.Left -> showError(it.i)
            }
        }
        // Done on either plan screen closes the flow.
        observe(this, detailsViewModel.errorState.subject) {
            if (it is Either.Right) finish()
        }
    }

    companion object Launcher {
        /** The same starter, for callers that reach it as the activity's launcher. */
        val launcher get() = this

        fun start(context: Context) {
            context.startActivity(Intent(context, PayArrangementEnrollmentActivity::class.java))
        }
    }
}
