/*
 * Rx map step used for email submissions that casts the add-contact result and converts it with
 * toViewModelUnit.
 */
package app.profile.contactmethod

import app.account.domain.DataError
import app.base.toViewModelUnit
import io.reactivex.functions.Function

object SuccessResultMapper : Function<Any, Any> {
    override fun apply(item: Any): Any {
        return (item as p.b.a<DataError, Any>).toViewModelUnit()
    }
}
