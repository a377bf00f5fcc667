package app.dashboard.mapping

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import p.b.a

object ProgressVisibilityMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        // Same as VisibilityResultMapper but uses NonZeroVisibility, so any positive index shows
        // the view.
        val visibility = result.d(NonZeroVisibility)

        return when (visibility) {
            is a.c<*> -> a.c((visibility.i as Number).toInt())
            is a.b<*> -> toErrorResult(
                    if (visibility.i is DataError.NetworkError)
                        ErrorType.NoInternetConnectionError
                    else
                        ErrorType.GeneralError
            )
        }
    }
}
