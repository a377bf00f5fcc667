package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.Fragment
import io.reactivex.Flowable
import org.reactivestreams.Publisher

// The names the manage autopay screen gives the enrollment flow's fragment factories and helpers,
// joined to those of app.autopay.enrollment.

internal typealias AccountsFragmentFactory = app.autopay.enrollment.AccountsFragmentFactory
internal typealias AccountDetailsFragmentFactory = app.autopay.enrollment.AccountDetailsFragmentFactory
internal typealias ConfirmationFragmentFactory = app.autopay.enrollment.ConfirmationFragmentFactory

/** Builds the secondary enrollment confirmation, as the enrollment screen shows it. */
internal object SecondaryConfirmationFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = AutopayEnrollmentSecondaryConfirmationFragment()
}

/** The account this flow is for: its autopay bank account is loaded ([AutopayEnrollmentViewModel.loadBankAccount]). */
fun AutopayEnrollmentViewModel.start(accountId: String) = loadBankAccount(accountId)

/** One [app.autopay.enrollment.AutopayViewModel.State] stream's values as they change. */
fun <T> app.autopay.enrollment.AutopayViewModel.ViewEventSubjects.distinctUntilChanged(
    field: (app.autopay.enrollment.AutopayViewModel.State) -> Publisher<T>
): Flowable<T> = select { field(app.autopay.enrollment.AutopayViewModel.State(this)) }.distinctUntilChanged()

/** One [app.autopay.enrollment.AutopayEnrollmentViewModel.State] stream's values as they change. */
fun <T> app.autopay.enrollment.AutopayEnrollmentViewModel.AutopayEnrollmentEvents.distinctUntilChanged(
    field: (app.autopay.enrollment.AutopayEnrollmentViewModel.State) -> Publisher<T>
): Flowable<T> = select { field(app.autopay.enrollment.AutopayEnrollmentViewModel.State(this)) }.distinctUntilChanged()
