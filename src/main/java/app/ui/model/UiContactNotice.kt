package app.ui.model

import app.common.ResourceText

/**
 * Notice describing what kind of contact information is requested
 *
 * @property[textResource] Information about the requested contact data
 */
class UiContactNotice(val textResource: ResourceText) : LabeledItem() {
    /**
     * Displayable string
     */
    override val label = textResource.toString()

    /**
     * Equality and hash use only textResource. label is derived from it at construction, so it
     * needs no separate comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiContactNotice) return false

        if (textResource != other.textResource) return false

        return true
    }

    override fun hashCode(): Int {
        return textResource.hashCode()
    }

    override fun toString(): String {
        return "UiContactNotice(textResource=$textResource)"
    }
}
