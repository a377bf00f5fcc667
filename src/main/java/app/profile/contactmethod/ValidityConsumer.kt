/*
 * Consumer for a stream of Boolean validity values. A false item posts unitResult to the add
 * screen's resultEvents, and a true item does nothing.
 */
package app.profile.contactmethod

import com.solretia.weenergies.screens.settings.user.profile.AddContactMethodFragment
import io.reactivex.functions.Consumer
import app.base.unitResult

class ValidityConsumer<T>(private val fragment: AddContactMethodFragment) : Consumer<Any> {
    override fun accept(item: Any) {
        val viewModel = fragment.contactMethodViewModel
        // The item must be a Boolean, otherwise the cast throws ClassCastException inside the
        // consumer.
        when (item as Boolean) {
            true -> Unit
            false -> {
                viewModel.events.resultEvents.onNext(unitResult)
            }
        }

    }

}
