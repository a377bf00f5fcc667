package app.payment.summary

import com.solretia.weenergies.models.Account

/**
 * [Account] filter used to filter accounts that are not credit contracts. It returns `true` if account
 * is not a credit contract.
 */
object OpenAccountFilter : Function1<Account, Boolean> {
    /**
     * Returns false for credit contracts, so a filter using it excludes them.
     */
    override fun invoke(account: Account): Boolean = account.let {
        !it.isCreditContract
    }
}
