package app.autopay.enrollment

import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount

/** A row of the manage autopay list: an account on autopay and its bank account. */
data class AutopayAccountListItem(
    val accountInfo: Pair<Account, AutopayBankAccount>,
    val accountId: String,
    val accountName: String,
    val accountDescription: ResourceText
)
