package app.makepayment

import app.common.ResourceText

/** What the confirmation screen shows of a payment made: the make-payment screen's [PaymentParameters]. */
typealias PaymentConfirmationData = PaymentParameters

/** The paying method's number as the confirmation shows it. */
val PaymentParameters.paymentMethodNumber: ResourceText get() = methodNumber

/** Whether the confirmation offers the bill-due push notification. */
val PaymentParameters.showNotificationToggle: Boolean get() = showBillDuePreferenceToggle
