/*
 * Rx map step used for phone submissions that casts the add-contact result and converts it with
 * toViewModelUnit for the view-model layer.
 */
package app.profile.contactmethod

import app.account.domain.DataError
import app.base.toViewModelUnit
import io.reactivex.functions.Function

object EmptyResultMapper : Function<Any, Any> {
    override fun apply(item: Any): Any {
        return (item as p.b.a<DataError, Any>).toViewModelUnit()
    }
}
