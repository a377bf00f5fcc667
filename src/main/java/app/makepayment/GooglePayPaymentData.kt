package app.makepayment

import app.account.domain.PaymentRepository
import com.solretia.weenergies.models.WalletPayment

// Joins the name that GoogleWalletPaymentHandler calls, getPaymentData, to PaymentRepository's
// processPayment: Google Pay's payment sheet for the payment.
fun PaymentRepository.getPaymentData(payment: WalletPayment) = processPayment(payment)
