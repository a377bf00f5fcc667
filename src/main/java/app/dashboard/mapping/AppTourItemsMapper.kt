package app.dashboard.mapping

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import p.b.a

object AppTourItemsMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        // The items are built first. The a.c value is then cast to List, and the a.b value is
        // checked for NetworkError.
        val resultWithItems = result.d(AppTourItemsProvider)

        return when (resultWithItems) {
            is a.c<*> -> a.c(resultWithItems.i as List<*>)
            is a.b<*> -> {
                toErrorResult(
                        if (resultWithItems.i is DataError.NetworkError)
                            ErrorType.NoInternetConnectionError
                        else
                            ErrorType.GeneralError
                )
            }
        }
    }
}
