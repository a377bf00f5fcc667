package app.dashboard.mapping

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import p.b.a

object VisibilityResultMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        // Visibility is mapped first, so the a.c value is a View constant, which is then cast back
        // to Int.
        val visibility = result.d(FourthItemVisibility)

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
