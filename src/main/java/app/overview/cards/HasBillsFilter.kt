/*
 * Stream filter whose test delegates to it.a with HasBillsPredicate, the check for a non-empty
 * bill list.
 */
package app.overview.cards

import app.base.ErrorType
import com.solretia.weenergies.models.Bill
import p.b.a

object HasBillsFilter : r.a.d0.l<p.b.a<ErrorType, List<Bill>>> {

    override fun test(it: p.b.a<ErrorType, List<Bill>>): Boolean = it.a(HasBillsPredicate)
}
