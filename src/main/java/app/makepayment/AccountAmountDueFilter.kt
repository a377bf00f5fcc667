/*
 * True only for accounts neither PAP-enrolled nor disconnected, with a positive mpoAmount and the
 * flag set.
 */
package app.makepayment

import com.solretia.weenergies.models.Account

val AccountAmountDueFilter: (Account, Boolean) -> Boolean =
    { account, isAccountAmountDue ->
        !account.isPapEnrolled && account.mpoAmount != null && account.mpoAmount > 0.0 &&
            isAccountAmountDue && !account.isDisconnected
    }
