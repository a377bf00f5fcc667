package app.ui.model

/**
 * Contains contacts to display and logic for its toggles
 *
 * @property[contacts] Contacts to display
 * @property[isChecked] Toggle value
 * @property[changedByUser] Whether the change was made by the user
 * @property[isToggleVisible] Visibility of the toggle
 */
data class UiContactList(
    val contacts: List<LabeledItem>,
    var isChecked: Boolean,
    val changedByUser: Boolean,
    val isToggleVisible: Boolean
) {
    /**
     * Email contacts are kept only when visible, and all other contacts are always kept. This list
     * is filtered once, at construction.
     */
    val visibleContacts = contacts.filter { contact ->
        contact !is UiEmailContact || contact.isEnabled
    }
}
