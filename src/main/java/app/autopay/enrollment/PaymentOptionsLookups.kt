package app.autopay.enrollment

import app.account.domain.DataError
import app.account.domain.PaymentOptionsDataStore
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.PaymentCards
import io.reactivex.Flowable
import io.reactivex.Single

/** The account's payment options as its autopay status says them. */
internal fun PaymentOptionsDataStore.paymentOptions(account: Account): Flowable<Either<DataError, AutopayStatus>> =
    fetchAutopayStatus(account.id).toFlowable()

/**
 * The user's bank payment method [accountId] as the account autopay would draw from; null when the
 * user has no such bank account.
 */
internal fun PaymentOptionsDataStore.autopayBankAccount(
    accountId: String,
    cards: PaymentCards
): Single<Either<DataError, AutopayBankAccount?>> = Single.fromCallable {
    val card = cards.paymentCards.firstOrNull { it.id == accountId && it.cardType?.isBank == true }
    Either.Right(card?.let {
        AutopayBankAccount(it.id, it.nickname, it.cardType!!, it.number, it.routingNumber.orEmpty())
    })
}
