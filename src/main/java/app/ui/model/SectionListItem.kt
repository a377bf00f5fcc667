/*
 * Defines a list section header identified by a title resource id.
 */
package app.ui.model

class SectionListItem(
    val title: Int
) : ContentItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionListItem) return false

        if (title != other.title) return false

        return true
    }

    /**
     * Returns the title id itself as the hash, so headers with the same id always share a hash.
     */
    override fun hashCode(): Int {
        return title
    }

    override fun toString(): String {
        return "SectionListItem(title=$title)"
    }
}
