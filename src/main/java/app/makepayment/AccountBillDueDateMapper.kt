/*
 * Gives the last bill's due date, or null when the account has no last bill.
 */
package app.makepayment

import com.solretia.weenergies.models.Account
import y.c.a.e_2

val accountBillDueDateMapper: (Account) -> e_2? = {
    it.lastBill?.dueDate
}
