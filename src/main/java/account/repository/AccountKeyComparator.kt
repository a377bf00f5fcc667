package account.repository

import com.solretia.weenergies.models.AccountKey

/** The primary account first, then by account number. */
class AccountKeyComparator : Comparator<AccountKey> {
    override fun compare(first: AccountKey, second: AccountKey): Int =
        compareValuesBy(first, second, { !it.isPrimary }, { it.accountNumber })
}
