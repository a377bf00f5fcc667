/*
 * Reads an account's bill-format option as an enrollment flag, where null means no flag and a
 * missing option also gives null.
 */
package app.account.preferences

import com.solretia.weenergies.models.Account

internal object BillFormatEnrolledPredicate : (Account) -> Boolean? {
    override fun invoke(account: Account): Boolean? {
        val options = account.billFormatOption ?: return null
        // mapped by the position of the BillFormatOptions constant
        return when (options.ordinal) {
            0 -> true
            1 -> null
            2 -> false
            3, 4 -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
