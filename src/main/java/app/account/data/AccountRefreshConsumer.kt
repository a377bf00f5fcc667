/*
 * On a Right result holding an Account, asks the data store to refresh that account when
 * refreshOnSelect is set; Left results and a false flag do nothing.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Consumer
import arrow.core.Either
import p.b.i

internal class AccountRefreshConsumer(private val repository: AccountsDataStore, private val refreshOnSelect: Boolean) : Consumer<p.b.a<*, *>> {
    override fun accept(either: p.b.a<*, *>) {
        when (either) {
            is Either.Right -> {
                // A Right whose value is not an Account makes this cast throw.
                val account = either.i as Account
                if (refreshOnSelect) {
                    repository.refresh(account.id)
                }
            }
            else -> Unit
        }
    }
}
