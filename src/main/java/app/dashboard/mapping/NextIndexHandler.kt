package app.dashboard.mapping

import app.account.domain.DataError
import p.b.a

class NextIndexHandler(private val viewModel: AppTourViewModel) : (a<DataError, Int>) -> Unit {
    override fun invoke(result: a<DataError, Int>) {
        when (result) {
            is a.c<*> -> {
                // There is no upper check: index 4 becomes 5, which FourthItemVisibility treats as
                // GONE.
                viewModel.indexSubject.onNext(a.c((result.i as Number).toInt() + 1))
            }
            is a.b<*> -> {
                // A failed index leaves the current position unchanged
            }
        }
    }
}
