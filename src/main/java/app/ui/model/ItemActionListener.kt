/*
 * Callbacks for selecting or changing a PhotoMedia item and for requesting a refresh.
 */
package app.ui.model

interface ItemActionListener {
    fun onItemSelected(item: PhotoMedia)
    fun onItemChanged(item: PhotoMedia)
    fun onRefresh()
}
