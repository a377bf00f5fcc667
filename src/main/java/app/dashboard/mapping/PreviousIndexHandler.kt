package app.dashboard.mapping

import app.account.domain.DataError
import p.b.a

class PreviousIndexHandler(private val viewModel: AppTourViewModel) : (a<DataError, Int>) -> Unit {
    override fun invoke(result: a<DataError, Int>) {
        when (result) {
            is a.c<*> -> {
                // There is no lower bound: index 0 yields -1, which NonZeroVisibility treats as
                // GONE.
                viewModel.indexSubject.onNext(a.c((result.i as Number).toInt() - 1))
            }
            is a.b<*> -> {
                // A failed index leaves the current position unchanged
            }
        }
    }
}
