/*
 * Ignores the bills, even an empty list, and returns the owning mapper's account id.
 */
package app.overview.cards

import com.solretia.weenergies.models.Bill

class AccountBillsToString(private val owner: AccountBillMapper)
    : (List<Bill>) -> String {
    override fun invoke(bills: List<Bill>): String {
        return owner.account.id
    }
}
