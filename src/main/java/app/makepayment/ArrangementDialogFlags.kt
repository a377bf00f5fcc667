package app.makepayment

import app.account.domain.PaymentArrangementService

// Joins the name that SubmitPaymentLambda asks the arrangement repository by, dialogFlags, to
// PaymentArrangementService.isArrangementAllowed: whether the arrangement feature is open.
fun PaymentArrangementService.dialogFlags() = isArrangementAllowed()
