/*
 * Keeps only transactions flagged isAutomaticPayment, in their original order, and returns them in
 * a new list. An empty input yields an empty list.
 */
package account.repository

import com.solretia.weenergies.models.Transaction

object TransactionFilter : (List<Transaction>) -> List<Transaction> {
    override fun invoke(transactions: List<Transaction>): List<Transaction> {
        val listOfAutoBillPay = arrayListOf<Transaction>()
        transactions.forEach {
            if (it.isAutomaticPayment) listOfAutoBillPay.add(it)
        }
        return listOfAutoBillPay
    }
}
