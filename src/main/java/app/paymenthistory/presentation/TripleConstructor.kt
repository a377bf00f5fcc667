/*
 * Packs a transaction list and two flags into one Triple in argument order, the shape
 * TransactionSectionsMapper takes apart.
 */
package app.paymenthistory.presentation

import com.solretia.weenergies.models.Transaction

object TripleConstructor : Function3<List<Transaction>, Boolean, Boolean, Triple<List<Transaction>, Boolean, Boolean>> {
    override fun invoke(
            t1: List<Transaction>,
            t2: Boolean,
            t3: Boolean
    ) = Triple(t1, t2, t3)
}
