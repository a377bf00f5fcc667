/*
 * Lists the row kinds of the payment list, each paired with a function that builds its view holder
 * from a parent ViewGroup.
 */
package app.makepayment

import android.view.ViewGroup
import com.solretia.weenergies.screens.makepayment.AddButtonViewHolder
import com.solretia.weenergies.screens.makepayment.AutopayAccountHeaderViewHolder
import com.solretia.weenergies.screens.makepayment.AutopayFooterViewHolder
import com.solretia.weenergies.screens.makepayment.BankAccountHeaderViewHolder
import com.solretia.weenergies.screens.makepayment.BankAccountViewHolder
import com.solretia.weenergies.screens.makepayment.CreditDebitCardViewHolder
import com.solretia.weenergies.screens.makepayment.CreditDebitHeaderViewHolder
import com.solretia.weenergies.screens.makepayment.GooglePayAccountHeaderViewHolder
import com.solretia.weenergies.screens.makepayment.GooglePayViewHolder

/**
 * Each reference must be a constructor that takes one ViewGroup and whose class is a
 * PaymentItemViewHolder subtype. Calling createViewHolder(parent) builds a fresh holder for that
 * kind.
 */
enum class PaymentType(val createViewHolder: (ViewGroup) -> PaymentItemViewHolder<*>) {
    AUTOPAY_ACCOUNT_HEADER(::AutopayAccountHeaderViewHolder),
    BANK_ACCOUNT_HEADER(::BankAccountHeaderViewHolder),
    BANK_ACCOUNT(::BankAccountViewHolder),
    CREDIT_DEBIT_HEADER(::CreditDebitHeaderViewHolder),
    CREDIT_DEBIT_CARD(::CreditDebitCardViewHolder),
    GOOGLE_PAY_HEADER(::GooglePayAccountHeaderViewHolder),
    GOOGLE_PAY(::GooglePayViewHolder),
    ADD_BUTTON(::AddButtonViewHolder),
    /**
     * The order of the constants fixes their ordinal and values() order, so adding or reordering
     * constants shifts both.
     */
    AUTOPAY_FOOTER(::AutopayFooterViewHolder)
}
