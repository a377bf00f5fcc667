package app.zennevia

import app.account.domain.DataError
import io.reactivex.functions.Consumer
import p.b.a

class StringResultEmitter(
    private val viewModel: PayArrangementViewModel
) : Consumer<a<DataError, String>> {

    override fun accept(r: a<DataError, String>) {
        when (r) {
            is a.c -> {
                // The string is paired with false, while TrueFlagStringEmitter pairs it with true.
                // a.b is ignored.
                viewModel.errorState.subject.onNext(a.c(r.i to false))
            }
            is a.b -> {
                // Do nothing
            }
        }
    }
}
