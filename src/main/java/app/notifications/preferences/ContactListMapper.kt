/*
 * Applies the mapper held by a ResultMapConsumer to a UiContactList and that consumer's current
 * value, then casts the result back to UiContactList.
 */
package app.notifications.preferences

import app.ui.model.UiContactList

class ContactListMapper(private val source : ResultMapConsumer<Any?>) : (UiContactList) -> UiContactList {
    override operator fun invoke(it: UiContactList) =
        with(source) {
            @Suppress("UNCHECKED_CAST")
            (mapper(it, value) as UiContactList)
        }
}
