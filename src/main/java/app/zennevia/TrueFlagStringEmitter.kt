package app.zennevia

import app.account.domain.DataError
import p.b.a

class TrueFlagStringEmitter(
    private val viewModel: PayArrangementViewModel,
) : (a<DataError, String>) -> Unit {
    override fun invoke(r: a<DataError, String>) {
        when (r) {
            is a.c -> {
                // The string is paired with true, unlike StringResultEmitter's false; a.b is
                // ignored.
                viewModel.errorState.subject.onNext(a.c(r.i to true))
            }
            is a.b -> {
                // Do nothing
            }
        }
    }
}
