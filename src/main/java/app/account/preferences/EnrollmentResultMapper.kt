package app.account.preferences

import app.account.domain.DataError
import app.base.UIError
import app.base.asError
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.d

internal object EnrollmentResultMapper :
    Function<a<DataError, Boolean?>, a<UIError, Int>> {
    override fun apply(accountResultWithErrorType: a<DataError, Boolean?>): a<UIError, Int> =
        accountResultWithErrorType.d(EnrollmentIconMapper).run {
            when (this) {
                is Either.Right -> Either.Right(i)
                is Either.Left ->
                    when (i) {
                        is DataError.NetworkError ->
                            UIError.NoInternetConnectionError.asError()
                        else -> UIError.General.asError()
                    }
            }
        }
}
