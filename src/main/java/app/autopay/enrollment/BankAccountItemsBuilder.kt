/*
 * Builds the rows of the autopay bank-account chooser from the saved payment cards and the account
 * currently used for autopay. The current account, if any, comes first under its own header and is
 * marked selected; the other bank-type cards follow under a second header; an add button and,
 * outside settings, a footer end the list. Clicks push values into the view model's subjects
 * instead of acting directly.
 */
package app.autopay.enrollment

import app.api.literalText
import app.common.ResourceText
import app.makepayment.AddButtonItem
import app.makepayment.AutopayAccountHeaderItem
import app.makepayment.AutopayFooterItem
import app.makepayment.BankAccountHeaderItem
import app.makepayment.BankAccountItem
import app.makepayment.PaymentItem
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import com.wecenergygroup.wps.R

internal class BankAccountItemsBuilder(private val vm: AutopayEnrollmentViewModel) : (PaymentCards, AutopayBankAccount?) -> List<PaymentItem> {
    override fun invoke(paymentCards: PaymentCards, account: AutopayBankAccount?): List<PaymentItem> {
        // Only cards whose type reports isBank count; a null card list or a null type yields no
        // rows.
        val bankAccounts = paymentCards.cards?.filter { it.cardType?.isBank() == true } ?: listOf()

        val currentAutopayAccountInfo = if (account != null) {
            // Unlike the saved methods below, an empty nickname here still becomes the title.
            val nickname = account.accountNickname?.let { literalText(it) }
            val lastFourText = ResourceText(
                R.string.card_number_last_digits,
                vm.cardTypeLabel(account.accountType),
                account.accountLastFour
            )
            // The title falls back to the last-four text, and the description is shown only when a
            // nickname took the title.
            listOf<PaymentItem>(AutopayAccountHeaderItem, BankAccountItem(
                id = account.id,
                title = nickname ?: lastFourText,
                description = lastFourText,
                isDescriptionVisible = nickname != null,
                isSelected = true,
                onItemClick = { }
            ))
        } else {
            listOf()
        }

        val lastFourDigits = account?.accountLastFour

        // The account already used for autopay is listed above, so it is left out here
        val paymentBankAccounts = if (bankAccounts.isNotEmpty()) {
            listOf<PaymentItem>(BankAccountHeaderItem) +
                bankAccounts
                    .filter { it.lastFour != lastFourDigits }
                    .map { method ->
                        val nickname = method.nickname?.takeIf { it.isNotEmpty() }?.let { literalText(it) }
                        val lastFourText = ResourceText(
                            R.string.card_number_last_digits,
                            vm.cardTypeLabel(method.cardType),
                            method.lastFour
                        )
                        BankAccountItem(
                            id = method.id,
                            title = nickname ?: lastFourText,
                            description = lastFourText,
                            isDescriptionVisible = nickname != null,
                            isSelected = false,
                            onItemClick = {
                                vm.formSubjects.async<PaymentMethod?>().accept(if (lastFourDigits == method.lastFour) {
                                    bankAccounts.find { it.lastFour == lastFourDigits }
                                } else {
                                    method
                                })
                            }
                        )
                    }
        } else {
            listOf()
        }

        val result = mutableListOf<PaymentItem>()
        result.addAll(currentAutopayAccountInfo)
        result.addAll(paymentBankAccounts)
        // The add button resets the status subject to NoStatus.
        result.add(
            AddButtonItem(
                onClick = { vm.formSubjects.autopayStatusSubject.accept(NoStatus) },
                buttonText = ResourceText(R.string.add_bank_account_submit)
            )
        )

        // The footer appears only when an autopay account exists and the screen was not opened
        // from settings.
        if (account != null && !vm.fromSettings) {
            result.add(
                AutopayFooterItem(
                    onClick = { vm.autopayStatusSubject.initAutopayAccounts() }
                )
            )
        }

        return result
    }
}
