/*
 * Maps each account and bank-account pair to an AutopayAccountListItem, keeping the input order.
 * Each item also keeps the original pair, alongside the account's id, a display name and a bank
 * account description.
 */
package app.autopay.enrollment

import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.CardType
import com.wecenergygroup.wps.R

class AutopayAccountRowsMapper(val loader: AccountRowsLoader) :
    Function1<List<Pair<Account, AutopayBankAccount>>, List<AutopayAccountListItem>> {
    override fun invoke(
        accountsList: List<Pair<Account, AutopayBankAccount>>
    ): List<AutopayAccountListItem> = accountsList.map { accountInfo ->
        with(loader.viewModel) {
            val (account: Account, bankAccount: AutopayBankAccount) = accountInfo
            val resourceId =
                if (bankAccount.cardType == CardType.BANK_CHECKING) {
                    R.string.automatic_payment_bank_account_checking
                } else {
                    R.string.automatic_payment_bank_account_savings
                }

            // The name falls back to displayAddress when nickname is null. The description
            // combines the checking or savings label with accountLastFour.
            AutopayAccountListItem(
                accountInfo = accountInfo,
                accountId = account.id,
                accountName = account.nickname ?: account.displayAddress,
                accountDescription = ResourceText(resourceId, bankAccount.accountLastFour)
            )
        }
    }
}
