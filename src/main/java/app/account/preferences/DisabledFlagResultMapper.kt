package app.account.preferences

import app.account.domain.DataError
import app.base.UIError
import app.base.asError
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.d

internal object DisabledFlagResultMapper :
    Function<a<DataError, Boolean?>, a<UIError, Boolean>> {
    /**
     * Through NullCheckPredicate, a known enrollment gives true and a null one gives false;
     * NetworkError becomes NoInternetConnectionError, and other errors become General.
     */
    override fun apply(flagResultResultWithErrorType: a<DataError, Boolean?>): a<UIError, Boolean> =
        flagResultResultWithErrorType.d(NullCheckPredicate).run {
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
