package app.autopay.enrollment

import app.common.DateFormatter2
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayContent
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.PaymentCards

// The names the autopay view models read, joined to the models' own members.

internal val Account.accountNumber: String get() = number

internal val Account.isAutopayEnrolled: Boolean get() = isOnAutomaticPayment

internal val Account.currentBill get() = lastBill

internal val PaymentCards.paymentCards get() = cards.orEmpty()

internal val AutopayContent.bankAccount get() = linkedBankAccount

/** The status as a list of the accounts open to enrollment: this one while it can enroll. */
internal val AutopayContent.accounts: List<AutopayContent> get() = if (canEnroll) listOf(this) else emptyList()

/** The next bill's date as the screens show it; null without one. */
internal val AutopayStatus.nextPaymentDate: String? get() = content?.nextBillDate?.let { DateFormatter2.formatDate(it) }

/** Whether autopay can be enrolled in or changed for the account. */
internal val AutopayStatus.isAutopayAvailable: Boolean get() = content?.let { it.canEnroll || it.canUpdate } == true

internal fun CardType.isBank(): Boolean = isBank

internal fun CardType.isCard(): Boolean = isCard

internal val com.solretia.weenergies.models.AutopayBankAccount.cardType get() = accountType
