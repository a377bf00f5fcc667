package app.zennevia

import app.account.domain.DataError
import p.b.a

internal class ErrorMessageRelay(
    private val presenter: PaymentArrangementViewModel
) : Function1<a<DataError, String>, Unit> {
    override fun invoke(result: a<DataError, String>) {
        // Only an a.c result is re-wrapped and emitted on errorMessages; any other result is
        // dropped.
        if (result is a.c) {
            presenter.navigationSubjects.errorMessages.onNext(a.c(result.i))
        }
    }
}
