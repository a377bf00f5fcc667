/*
 * Passes a successful Boolean result to NotificationChangeHandler, while map skips a Left result.
 */
package app.notifications.preferences

import arrow.core.Either as Result
import io.reactivex.functions.Consumer

class NotificationChangeConsumer(val viewModel: NotificationPreferencesViewModel) : Consumer<Result<*, Boolean>> {

    override fun accept(result: Result<*, Boolean>) {
        result.map(NotificationChangeHandler(this))
    }
}
