/*
 * Labeled entry identified only by a string resource id, which is also used directly as its hash
 * code.
 */
package app.ui.model

import androidx.annotation.StringRes

class UiAddContactInfo(
    @StringRes val textResId: Int
) : LabeledItem() {

    /**
     * The label is the id's decimal digits rather than the resolved string; for example, id 12
     * gives "12".
     */
    private val textValue = textResId.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiAddContactInfo

        if (textResId != other.textResId) return false

        return true
    }

    override fun hashCode(): Int {
        return textResId
    }

    override fun toString(): String {
        return "UiAddContactInfo(textResId=$textResId)"
    }

    override val label: String get() {
        return textValue
    }
}
