package app.dashboard.mapping

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import p.b.a

object IndexResultMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        // Any Number is narrowed with toInt, so a Double loses its fraction: 2.7 becomes 2.
        return when (result) {
            is a.c<*> -> a.c((result.i as Number).toInt())
            is a.b<*> -> toErrorResult(
                    if (result.i is DataError.NetworkError)
                        ErrorType.NoInternetConnectionError
                    else
                        ErrorType.GeneralError
            )
        }
    }
}
