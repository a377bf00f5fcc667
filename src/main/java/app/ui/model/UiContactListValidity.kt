package app.ui.model

/** A channel that is on must have at least one of its contacts chosen; one that is off is always valid. */
fun UiContactList.isValid(): Boolean =
    !isChecked || contacts.any { it is ContactInfoItem && it.isSelected }
