/*
 * Supplies the outage card's two button actions; both ask the listener to refresh.
 */
package app.ui.model

object OutageStatusActions : ButtonActions() {
    val hideAction: (ItemActionListener) -> Unit = { it.onRefresh() }
    val dismissAction: (ItemActionListener) -> Unit = { it.onRefresh() }

    override val primaryAction: (ItemActionListener) -> Unit get() {
        return hideAction
    }

    override val secondaryAction: (ItemActionListener) -> Unit get() {
        return dismissAction
    }
}
