/*
 * Reduces a string result to a unit result: a non-blank string succeeds, while an empty or
 * whitespace-only string becomes a failure carrying a Throwable.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelError
import app.account.domain.unitDataModel
import io.reactivex.functions.Function

object BlankStringFilter : Function<String, p.b.a<DataError, Unit>> {
    override fun apply(value: String): p.b.a<DataError, Unit> = when(value.isBlank()) {
        false -> unitDataModel
        else -> DataError.Failure(Throwable("String is blank"))
            .dataModelError
    }
}
