package app.analytics

import app.ui.model.BankAccountType
import app.ui.model.CardBrand
import com.solretia.weenergies.models.CardType

/** The brand shown for a card type; bank accounts, Google Pay aside, and null are UNKNOWN. */
fun CardType?.toCardBrand(): CardBrand = when (this) {
    CardType.CC_VISA -> CardBrand.VISA
    CardType.CC_MASTERCARD -> CardBrand.MASTERCARD
    CardType.CC_DISCOVER -> CardBrand.DISCOVER
    CardType.CC_DINERS_CLUB -> CardBrand.DINERS_CLUB
    CardType.CC_JCB -> CardBrand.JCB
    CardType.CC_UNION_PAY -> CardBrand.UNION_PAY
    CardType.GOOGLE_PAY -> CardBrand.GOOGLE_PAY
    else -> CardBrand.UNKNOWN
}

/** The bank account type of a checking or savings account; anything else is UNKNOWN. */
fun CardType?.toBankAccountType(): BankAccountType = when (this) {
    CardType.BANK_CHECKING -> BankAccountType.CHECKING
    CardType.BANK_SAVINGS -> BankAccountType.SAVING
    else -> BankAccountType.UNKNOWN
}
