package app.ui.model

/**
 * Both the primary and secondary actions call onRefresh on the listener.
 */
object OutageStatusActions : ButtonActions() {
    val hideAction: (ItemActionListener) -> Unit = { it.onRefresh() }
    val dismissAction: (ItemActionListener) -> Unit = { it.onRefresh() }

    override fun getPrimaryAction(): (ItemActionListener) -> Unit {
        return hideAction
    }

    override fun getSecondaryAction(): (ItemActionListener) -> Unit {
        return dismissAction
    }
}
