/*
 * Keeps only accounts whose bill format option is NORMAL, in their original order; an empty list
 * yields an empty list.
 */
package app.account.alerts

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions

val NormalBillAccountFilter: (List<Account>) -> List<Account> = { it.filter { it.billFormatOption == BillFormatOptions.NORMAL }}
