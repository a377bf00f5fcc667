/*
 * True only when the account's bill format option equals BillFormatOptions.NORMAL.
 */
package account.repository

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions

object NormalBillFormatPredicate : (Account) -> Boolean by { BillFormatOptions.NORMAL == it.billFormatOption }
