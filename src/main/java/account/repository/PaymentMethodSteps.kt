package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import com.stripe.android.model.Card
import io.reactivex.Single

/** The bank accounts and cards of the online profile, together. */
class CardPaymentMapper(private val repository: PaymentMethodRepository) : (Int) -> Single<Either<DataError, PaymentCards>> {
    override fun invoke(profileId: Int): Single<Either<DataError, PaymentCards>> = with(repository) {
        PaymentCardsCombiner(achPaymentService, paymentCardsService, achAccountsCache, paymentCardsCache)(profileId)
    }
}

/** Adds a card to the online profile under its nickname: the card is tokenized first. */
class PaymentMethodRequester(val owner: PaymentMethodRepository, val value: Card, val nickname: String) :
        (Int) -> Single<Either<DataError, PaymentMethod>> {
    override fun invoke(profileId: Int): Single<Either<DataError, PaymentMethod>> = PaymentMethodFetcher(this)(profileId)
}

/** Removes the card from the online profile once its id is known. */
class DefaultPaymentCardUpdater(private val link: PaymentCardLinkMapper) : (Any?) -> Single<Either<DataError, Unit>> {
    override fun invoke(profileId: Any?): Single<Either<DataError, Unit>> =
        PaymentCardDeleter(link.repository, link.paymentCardId)(profileId as Int)
}
