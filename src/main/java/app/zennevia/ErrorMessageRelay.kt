/*
 * Forwards a successful message string to the presenter's errorMessageSubject as Either.Right.
 */
package app.zennevia

import app.account.domain.DataError
import p.b.a
import arrow.core.Either
import p.b.i

internal class ErrorMessageRelay(
    private val presenter: PaymentArrangementViewModel
) : Function1<a<DataError, String>, Unit> {
    override fun invoke(result: a<DataError, String>) {
        // A Left result is dropped, so nothing is emitted for a DataError.
        if (result is Either.Right) {
            presenter.navigationSubjects.errorMessageSubject.onNext(Either.Right(result.i))
        }
    }
}
