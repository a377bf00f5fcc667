package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import app.account.domain.DataError
import app.account.domain.ProfileDataStore
import app.analytics.lift
import app.base.ErrorType
import app.budget.billing.ui.BudgetBillingViewModel
import app.budget.billing.ui.EnrollButtonTextMapper
import app.budget.billing.ui.IneligibleDialogParams
import app.budget.billing.ui.UnenrollDialogParams
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import arrow.core.Either
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/** The enrollment flow's view model under the name its screens give it. */
typealias BudgetBillingEnrollmentViewModel = BudgetBillingViewModel

/** Whether the terms are accepted (the terms checkbox pushes its state into enrollmentSubject). */
val BudgetBillingViewModel.termsAccepted get() = enrollmentSubject

/** Adds the loading spinner to the screen and follows the view model's loading state. */
fun LoadingSpinnerDecorator.decorate() = attach()

/** The enrollment label's icon and its description, as the calculation screen names it. */
val BudgetBillingViewModel.statusLabel get() = enrollmentLabelStream()

/** The enrollment label's icon and its description, as the info screen names it. */
val BudgetBillingViewModel.titleAndIcon get() = enrollmentLabelStream()

/** The account's nickname, or its address when it has none. */
val BudgetBillingViewModel.accountNickname get() = accountNameStream()

/** Whether the account is enrolled in budget billing, from its status. */
val BudgetBillingViewModel.isEnrolled: Flowable<Either<DataError, Boolean>>
    get() = budgetBillingStatus.map { result -> result.map { status -> status.content?.isEnrolled ?: false } }

/**
 * The info screen's button text: unenroll when enrolled, increase access when the customer's
 * access is restricted, the ineligibility label when there are reasons against, else enroll.
 */
val BudgetBillingViewModel.buttonText: Flowable<Either<ErrorType, ResourceText>>
    get() = Flowable.combineLatest(
        isEnrolled,
        canEnroll.map { result -> result.map { hasFullAccess -> !hasFullAccess } },
        hasBillingContent(),
        Either.lift<DataError, Boolean, Boolean, Boolean, ResourceText>(EnrollButtonTextMapper)
    ).map(BudgetBillingViewModel.ResultErrorMapper<ResourceText>())

/** The view model's events, as the calculation screen names them. */
val BudgetBillingViewModel.outputs get() = events

/** The view model's events, as the info screen names them. */
val BudgetBillingViewModel.dialogState get() = events

/** The tooltip's request to explain the calculation. */
val BudgetBillingViewModel.Events.unenrollTrigger get() = unenrollEvents

/** The request to offer increasing access (restricted customers can't enroll). */
val BudgetBillingViewModel.Events.request get() = errorEvents

/** The answer to go on and increase access. */
val BudgetBillingViewModel.Events.selveNex get() = refreshEvents

/** The dialog that tells why the account can't enroll or leave. */
val BudgetBillingViewModel.Events.eligibilityError get() = ineligibleDialogs

/** The screen's loading indicator. */
val BudgetBillingViewModel.loading: LoadingSpinnerViewModel get() = loadingSpinnerViewModel

/** Loading from now on shows the spinner (not the pull-to-refresh indicator). */
fun LoadingSpinnerViewModel.start() = loadingBehavior.onNext(true)

/** Where the screens take the answers of their requests: the main thread. */
val BudgetBillingViewModel.schedulers: Scheduler get() = AndroidSchedulers.mainThread()

/** The signed-in user's profile. */
val BudgetBillingViewModel.repository: ProfileDataStore get() = profileDataStore

/** The profile's email address, which the confirmation names. */
fun ProfileDataStore.observe(): Single<Either<DataError, String>> = email

fun <T> Single<T>.asFlowable(): Flowable<T> = toFlowable()

/** The unenroll dialog's texts under the names the calculation screen reads. */
val UnenrollDialogParams.cancelString get() = negativeActionText
val UnenrollDialogParams.okString get() = positiveActionText
val UnenrollDialogParams.showAndroidEvent get() = phoneNumber

/** The ineligibility dialog's button texts under the names the info screen reads. */
val IneligibleDialogParams.negativeButton get() = negativeActionText
val IneligibleDialogParams.positiveButton get() = positiveActionText

/** The dialog's answer: true for its positive button. */
val OverviewDisconnectionsDialogFragment.results: Maybe<Boolean> get() = valueMaybe
