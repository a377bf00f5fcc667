package com.solretia.weenergies.base

import app.account.domain.MaintenanceParams
import app.base.ErrorType
import app.base.StatusViewModel
import app.common.LatestValueProcessor
import arrow.core.Either
import arrow.core.Option
import io.reactivex.processors.FlowableProcessor

/**
 * The session and app-status view model of every screen: StatusViewModel, read by BaseActivity
 * under the names below.
 */
typealias LoggedInAndUpToDateStateViewModel = StatusViewModel

/** The current error, None when cleared. */
val StatusViewModel.stateSubject: FlowableProcessor<Option<ErrorType>>
    get() = errorProcessor

val StatusViewModel.loadingSubject: StatusViewModel.StateSubjects
    get() = stateSubjects

val StatusViewModel.needsLoggedInUser: Boolean
    get() = viewNeedsLoggedInUser

/** Each stream below carries the errors that StatusViewModel routes to that subject. */
val StatusViewModel.StateSubjects.confirmationDialog: LatestValueProcessor<Either<ErrorType, ErrorType.ConfirmationDialog>>
    get() = loadingSubject

val StatusViewModel.StateSubjects.noInternet: LatestValueProcessor<Either<ErrorType, Unit>>
    get() = updateSubject

val StatusViewModel.StateSubjects.forcedUpgrade: LatestValueProcessor<Either<ErrorType, Unit>>
    get() = networkSubject

val StatusViewModel.StateSubjects.maintenance: LatestValueProcessor<Either<ErrorType, MaintenanceParams>>
    get() = errorSubject

val StatusViewModel.StateSubjects.generalError: LatestValueProcessor<Either<ErrorType, ErrorType>>
    get() = unavailableSubject

val StatusViewModel.StateSubjects.unavailable: LatestValueProcessor<Either<ErrorType, Unit>>
    get() = maintenanceSubject
