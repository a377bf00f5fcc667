/*
 * True when the list holds at least one bill; an empty list gives false.
 */
package app.overview.cards

import com.solretia.weenergies.models.Bill

object HasBillsPredicate : (List<Bill>) -> Boolean {

    override fun invoke(it: List<Bill>): Boolean = it.isNotEmpty()
}
