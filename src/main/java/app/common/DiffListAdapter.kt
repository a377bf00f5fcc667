package app.common

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder

/**
 * A list adapter whose rows are diffed by [identifier] and whose view type is their item's class
 * ([viewTypeOf]); subclasses make a holder, a [BaseViewHolder] of the items, for each view type.
 */
abstract class DiffListAdapter<T : Any>(itemKey: (T) -> Any) :
    ListAdapter<T, RecyclerView.ViewHolder>(SelectorDiffCallback(itemKey)) {

    override fun getItemViewType(position: Int) = viewTypeOf(getItem(position)::class)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as BaseViewHolder<T>).bind(getItem(position))

    /** Shows [items] in place of the current rows, diffed against them. */
    fun replaceWith(items: List<T>) = submitList(items)
}
