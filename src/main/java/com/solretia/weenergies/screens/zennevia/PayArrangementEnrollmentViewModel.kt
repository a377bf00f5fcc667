package com.solretia.weenergies.screens.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.zennevia.PaymentArrangementViewModel
import arrow.core.Either
import io.reactivex.Flowable

/** The enrollment flow's view model under the name its fragments give it (their bindings name PaymentArrangementViewModel). */
typealias PayArrangementEnrollmentViewModel = PaymentArrangementViewModel

/** The last calculation, under the name the confirmation screen reads it by. */
val PaymentArrangementViewModel.paymentArrangementCalculation get() = calculationProcessor

/** The plan's terms, one paragraph each; empty when it has none. */
val PaymentArrangementViewModel.appealTerms: Flowable<Either<ErrorType, String>>
    get() = accountDetailsProcessor.map { result ->
        result.map { details -> details.fullAccessContent?.appealTerms.orEmpty().joinToString("\n\n") }
            .mapLeft { error -> if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError }
    }

/** The terms' acknowledgement, which the review screen's checkbox pushes into loadingSubject. */
val PaymentArrangementViewModel.termsAccepted get() = loadingSubject

/** An error's message, as the customize screen reads it. */
fun ErrorType.getMessage() = message
