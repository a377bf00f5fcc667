package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.ServiceChoiceCardState
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The states of the service choice cards of the overview, kept on the device.
 */
interface ServiceChoiceCardStore {
    fun getCardStates(): Single<Either<DataError, List<ServiceChoiceCardState>>>

    /** Counts one more deferral of the card. */
    fun recordUsage(cardState: ServiceChoiceCardState): Completable

    /** Marks the card done. */
    fun resetCard(cardState: ServiceChoiceCardState): Completable
}
