package app.account.preferences

import app.account.domain.DataError
import app.base.UIError
import app.base.asError
import io.reactivex.functions.Function
import p.b.a

internal object EnrollmentResultMapper :
    Function<a<DataError, Boolean?>, a<UIError, Int>> {
    override fun apply(accountResultWithErrorType: a<DataError, Boolean?>): a<UIError, Int> =
        accountResultWithErrorType.d(EnrollmentIconMapper).run {
            when (this) {
                is a.c -> a.c(i)
                is a.b ->
                    when (i) {
                        is DataError.NetworkError ->
                            UIError.NoInternetConnectionError.asError()
                        else -> UIError.General.asError()
                    }
            }
        }
}
