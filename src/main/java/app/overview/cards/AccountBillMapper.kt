/*
 * Turns a bills result for one account into a result carrying that account's id;
 * AccountBillsToString is the conversion handed to the result's d call.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import io.reactivex.functions.Function
import p.b.d

class AccountBillMapper(val account: Account)
    : Function<p.b.a<DataError, List<Bill>>, p.b.a<DataError, String>> {

    /**
     * Maps a bills result to the id of [account].
     */
    override fun apply(result: p.b.a<DataError, List<Bill>>): p.b.a<DataError, String> {

        return result.d ( AccountBillsToString(this))
    }
}
