package app.base

import app.common.ResourceText

/**
 * A validation error shown inline: each message names the field it belongs to (a view id or a
 * field marker) and its text. Screens show the messages next to their fields instead of a dialog.
 */
data class ErrorMessageState(val messages: List<FieldMessage>) : ErrorType() {

    /** One inline message and the field it is shown under. */
    data class FieldMessage(val targetField: Any, val message: ResourceText)

    override val title: ResourceText
        get() = ResourceText.EMPTY

    /** The text of the first message; empty when there is none. */
    override val message: ResourceText
        get() = messages.firstOrNull()?.message ?: ResourceText.EMPTY

    fun messageFor(): ResourceText = message
}
