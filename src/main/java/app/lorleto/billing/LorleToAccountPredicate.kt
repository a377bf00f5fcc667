package app.lorleto.billing

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions

internal object LorleToAccountPredicate : (Account) -> Boolean {
    /**
     * True only for LORLETO; every other bill format counts as not enrolled.
     */
    public override fun invoke(account: Account): Boolean {
        return account.billFormatOption == BillFormatOptions.LORLETO
    }
}
