/*
 * Supplies the view model's emailContactsFlow paired with Unit, returning the same processor on
 * every call, so callers share one live stream rather than a snapshot.
 */
package app.notifications.preferences

import app.account.domain.DataModelError
import arrow.core.Either as Result
import app.ui.model.UiContactList
import io.reactivex.processors.BehaviorProcessor

class ContactStateSupplier(private val state: BaseContactsViewModel) :
    () -> Pair<BehaviorProcessor<Result<DataModelError, UiContactList>>, Unit> {

    override operator fun invoke(): Pair<BehaviorProcessor<Result<DataModelError, UiContactList>>, Unit> {
        return Pair(state.emailContactsFlow, Unit)
    }
}
