/*
 * Predicate that accepts an account id only when the owner's selectedAccountIds currently contains
 * it.
 */
package app.bill.breakdown

class AccountIdFilter(val owner: Owner) : Function1<String, Boolean> {
    override fun invoke(accountId: String) = accountId in owner.selectedAccountIds

    interface Owner {
        val selectedAccountIds: Set<String>
    }
}
