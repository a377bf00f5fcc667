/*
 * An Rx Function that passes AchResponseIdMapper to d, turning an add-ACH response result into a
 * result that holds a String.
 */
package app.paymentmethods

import app.account.domain.DataError
import com.solretia.weenergies.models.AddAchResponse
import io.reactivex.functions.Function
import p.b.d

class ResultIdMapper<in T, out R> : Function<p.b.a<DataError, AddAchResponse>, p.b.a<DataError, String>> {
    override fun apply(it: p.b.a<DataError, AddAchResponse>) = it.d(AchResponseIdMapper)

    companion object {
        // This single shared instance is the one BankAccountViewModel.goToPage maps its submit
        // results through.
        val ID_MAPPER = ResultIdMapper<Any, Any>()
    }
}
