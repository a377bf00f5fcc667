/*
 * Orders bills by issue date, newest first, because the arguments are compared in reversed order.
 */
package account.repository

import com.solretia.weenergies.models.Bill
import java.util.Comparator

internal class BillDateComparator : Comparator<Bill> {

    override fun compare(bill1: Bill, bill2: Bill) =
        compareValues(bill2.issueDate, bill1.issueDate)
}
