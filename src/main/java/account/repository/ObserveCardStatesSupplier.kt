/*
 * Reads the first emission of the owner's account flow and converts it with
 * SelectAccountStateMapper. If the flow completes empty, singleOrError fails with
 * NoSuchElementException.
 */
package account.repository

import app.account.domain.DataError
import io.reactivex.Single

class ObserveCardStatesSupplier(
    val owner: ContextualCardVisibility
) : () -> Single<p.b.a<DataError, Boolean>> {
    override fun invoke(): Single<p.b.a<DataError, Boolean>> {
        return owner
            .accountFlow.take(1)
            .map(SelectAccountStateMapper)
            .singleOrError()
    }
}
