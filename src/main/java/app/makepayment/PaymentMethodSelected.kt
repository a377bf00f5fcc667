package app.makepayment

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.PaymentMethod

/**
 * Pays once the method is known: Google Pay first asks Google Pay for the payment of the amount
 * (GoogleWalletPaymentHandler, whose answer comes back to the screen), a saved method pays
 * with no token, after asking when a payment is already scheduled (paySavedMethod). An error
 * leaves the screen as it is.
 */
class PaymentMethodSelected(private val viewModel: MakePaymentViewModel) :
    (Either<DataError, Pair<Pair<Boolean, PaymentMethod>, Double>>) -> Unit {
    override fun invoke(result: Either<DataError, Pair<Pair<Boolean, PaymentMethod>, Double>>) {
        when (result) {
            is Either.Right -> {
                val (selection, amount) = result.b
                if (selection.second.cardType == CardType.GOOGLE_PAY) GoogleWalletPaymentHandler(viewModel)(Either.Right(amount))
                else viewModel.paySavedMethod()
            }
            is Either.Left -> Unit
        }
    }
}
