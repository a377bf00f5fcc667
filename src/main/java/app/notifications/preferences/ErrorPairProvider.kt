/*
 * Supplies the holder's view-model error subject paired with Unit, reading the holder again on
 * each invocation.
 */
package app.notifications.preferences

import app.account.domain.DataError
import app.ui.model.UiContactList
import arrow.core.Either

class ErrorPairProvider(private val holder: ViewModelHolder) : () -> Pair<r.a.f0.a<Either<DataError, UiContactList>>, Unit> {
    override operator fun invoke() = Pair(holder.viewModel.errorSubject, Unit)
}
