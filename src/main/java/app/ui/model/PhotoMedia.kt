/*
 * Action item for one photo file path. The primary action reports it to the listener as selected,
 * and the secondary action reports it as changed. Equality and hash use only the path.
 */
package app.ui.model

class PhotoMedia(
    val filePath: String
) : ButtonActions() {

    /**
     * These are getters rather than stored values because onOpen and onDelete are initialized
     * later in the class body.
     */
    override val primaryAction: (ItemActionListener) -> Unit
        get() = onOpen
    override val secondaryAction: (ItemActionListener) -> Unit
        get() = onDelete

    val onOpen = { listener: ItemActionListener ->
        listener.onItemSelected(this)
    }

    val onDelete = { listener: ItemActionListener ->
        listener.onItemChanged(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PhotoMedia

        if (filePath != other.filePath) return false

        return true
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }

    override fun toString(): String {
        return "PhotoMedia(filePath=$filePath)"
    }

}
