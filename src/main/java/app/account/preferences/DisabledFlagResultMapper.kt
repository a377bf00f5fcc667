package app.account.preferences

import app.account.domain.DataError
import app.base.UIError
import app.base.asError
import io.reactivex.functions.Function
import p.b.a

internal object DisabledFlagResultMapper :
    Function<a<DataError, Boolean?>, a<UIError, Boolean>> {
    /**
     * Through NullCheckPredicate, a known enrollment gives true and a null one gives false;
     * NetworkError becomes NoInternetConnectionError, and other errors become General.
     */
    override fun apply(flagResultResultWithErrorType: a<DataError, Boolean?>): a<UIError, Boolean> =
        flagResultResultWithErrorType.d(NullCheckPredicate).run {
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
