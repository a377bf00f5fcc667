package app.makepayment

import app.analytics.forwarding.MainView
import app.settings.Settings
import com.solretia.weenergies.models.CardType

/** The choice of payment method that the make-payment screen opens, under the name its opener uses. */
typealias SelectPaymentMethodParameters = UISelectPaymentMethodParameters

/** Whether this type pays from a bank account. */
fun CardType.isBank(): Boolean = isBank

/** Whether this type pays with a credit or debit card. */
fun CardType.isCard(): Boolean = isCard

/** The name a saved method's row gives its type, e.g. "Visa" or "Checking". */
fun CardType?.displayName(): String = when (this) {
    CardType.BANK_CHECKING -> "Checking"
    CardType.BANK_SAVINGS -> "Savings"
    CardType.CC_VISA -> "Visa"
    CardType.CC_MASTERCARD -> "MasterCard"
    CardType.CC_DISCOVER -> "Discover"
    CardType.CC_DINERS_CLUB -> "Diners Club"
    CardType.CC_JCB -> "JCB"
    CardType.CC_UNION_PAY -> "UnionPay"
    CardType.GOOGLE_PAY -> "Google Pay"
    null -> ""
}

/** Whether Google Pay is offered: the user has set it up as a payment method. */
fun Settings.isGooglePayEnabled(): Boolean = _hasGoogleWalletPaymentMethod

/** Notes which kinds of payment method the user can choose from. */
fun MainView.updatePaymentOptions(hasBankAccounts: Boolean, hasCards: Boolean, hasGooglePay: Boolean) {
    a0.a.a.d.a("Payment options: bank accounts $hasBankAccounts, cards $hasCards, Google Pay $hasGooglePay")
}

/** Whether Google Pay can pay on this device, under the name the method list asks it by. */
fun app.account.domain.PaymentRepository.isReadyToPay() = isWalletEnabled()
