package app.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the position of the item that the list is scrolled to (the first one fully shown, else
 * the first one shown), each time it changes.
 */
class ScrollPositionListener(private val onPosition: (Int) -> Unit) : RecyclerView.OnScrollListener() {

    private var lastPosition = RecyclerView.NO_POSITION

    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && position != lastPosition) {
            lastPosition = position
            onPosition(position)
        }
    }
}
