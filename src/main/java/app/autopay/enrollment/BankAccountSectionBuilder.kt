/*
 * Builds the payment-method row for enrollment from the chosen bank account, if there is one. With
 * no account, the row has an arrow, its option text depends on hasAccounts and its value is empty.
 * With an account, it shows the nickname or a generic label plus a checking or savings value with
 * the last four digits, and no arrow.
 */
package app.autopay.enrollment

import app.analytics.CollectionUtils
import app.common.ResourceText
import app.makepayment.PaymentItem2
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.CardType
import com.wecenergygroup.wps.R

/**
 * Creates the section for bank account selection
 */
object BankAccountSectionBuilder : Function2<AutopayBankAccount?, Boolean, PaymentItem2> {

    override fun invoke(
        bankAccount: AutopayBankAccount?,
        hasAccounts: Boolean
    ): PaymentItem2 = bankAccount.let {
        // hasAccounts is read only on this branch: true picks
        // automatic_payment_choose_bank_account and false picks
        // automatic_payment_add_bank_account.
        if (it == null) {
            PaymentItem2(
                labelText = ResourceText(
                    R.string.make_payment_method_label
                ),
                optionText = ResourceText(
                    if (hasAccounts)
                        R.string.automatic_payment_choose_bank_account
                    else R.string.automatic_payment_add_bank_account
                ),
                valueText = ResourceText.EMPTY,
                enabled = true,
                arrowVisible = true,
                valueHighlight = true
            )
        } else {
            // A null accountNickname falls back to make_payment_method_option_bank_account, while
            // a nickname goes through CollectionUtils.resourceTextFor. Any card type other than
            // BANK_CHECKING uses the savings value string, and both value strings take
            // accountLastFour.
            PaymentItem2(
                labelText = ResourceText(
                    R.string.make_payment_method_label
                ),
                optionText = it.accountNickname?.let { nickname ->
                    CollectionUtils.resourceTextFor(nickname)
                } ?: ResourceText(R.string.make_payment_method_option_bank_account),
                valueText = if (it.cardType == CardType.BANK_CHECKING) {
                    ResourceText(
                        R.string.make_payment_method_value_bank_checking,
                        it.accountLastFour
                    )
                } else {
                    ResourceText(
                        R.string.make_payment_method_value_bank_savings,
                        it.accountLastFour
                    )
                },
                enabled = true,
                arrowVisible = false,
                valueHighlight = true
            )
        }
    }

}
