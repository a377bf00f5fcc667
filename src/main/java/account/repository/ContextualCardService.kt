package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.ContextualCard
import io.reactivex.Completable
import io.reactivex.Single

/** Whether a contextual card still applies to the user, and its dismissal when it does not. */
interface ContextualCardService {
    fun isCardActive(card: ContextualCard): Single<Either<DataError, Boolean>>
    fun dismissCard(card: ContextualCard): Completable
}
