/*
 * Ignores the list it receives, empty or not, and always returns the unitDataModel value.
 */
package app.login

import app.account.domain.DataError
import app.account.domain.unitDataModel as dataModelUnit
import io.reactivex.functions.Function

object UnitMapper : Function<List<Any>, p.b.a<DataError, Unit>> {

    override fun apply(it: List<Any>): p.b.a<DataError, Unit> {

        return dataModelUnit
    }
}
