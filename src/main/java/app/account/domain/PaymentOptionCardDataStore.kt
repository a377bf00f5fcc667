package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.PaymentOptionCardState
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The payment option card (autopay, budget billing) shown on the overview for the selected account.
 */
interface PaymentOptionCardDataStore {
    fun observeCards(): Flowable<Either<DataError, PaymentOptionCardState>>
    fun markSelected(cardState: PaymentOptionCardState): Completable
    fun clearSelection(cardState: PaymentOptionCardState): Completable
}
