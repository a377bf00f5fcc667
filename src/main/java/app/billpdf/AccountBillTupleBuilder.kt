/*
 * Gathers a string, an account and a bill, in argument order, into one Triple that can be used as
 * a three-argument function.
 */
package app.billpdf

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill

object AccountBillTupleBuilder : (String, Account, Bill) -> Triple<String, Account, Bill>{
    override fun invoke(p1: String, p2: Account, p3: Bill): Triple<String, Account, Bill> {
        return Triple(p1, p2, p3)
    }
}
