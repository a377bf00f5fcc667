/*
 * Stream mapper that passes an account result to d with AccountDisplayNameSelector, giving a
 * display-name result with the same DataError type.
 */
package app.schedule.actions

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import p.b.a
import p.b.d

object DisplayNameMapper : Function<a<DataError, Account>, a<DataError, String>> {
    override fun apply(result: a<DataError, Account>): a<DataError, String> {
        return result.d(AccountDisplayNameSelector)
    }
}
