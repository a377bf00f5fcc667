/*
 * Rx map step that casts an add-contact result and converts it with toViewModelUnit, exactly as
 * EmptyResultMapper and SuccessResultMapper do.
 */
package app.profile.contactmethod

import app.account.domain.DataError
import app.base.toViewModelUnit
import io.reactivex.functions.Function

object ErrorResultMapper : Function<Any, Any> {
    override fun apply(item: Any): Any {
        return (item as p.b.a<DataError, Any>).toViewModelUnit()
    }
}
