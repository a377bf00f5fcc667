package app.bill.breakdown

/**
 * Whether the user has already seen the payment options of the account with this id.
 */
class SelectedAccountCheck(private val owner: BillHistoryViewModel) : (String) -> Boolean {
    override fun invoke(accountId: String): Boolean = accountId in owner.userSettings.paymentOptionsSeen
}
