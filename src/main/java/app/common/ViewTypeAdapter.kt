/*
 * A list adapter whose view type is each item's runtime class hash, so all items of one class
 * share a view type.
 */
package app.common

import app.base.BaseViewHolder

abstract class ViewTypeAdapter<T : Any, R : Any, VH : BaseViewHolder<T>>(
    identifier: (T) -> R
) : BaseListAdapter<T, R, VH>(identifier) {

    override fun getItemViewType(position: Int) = getClassKey(getItem(position)::class)
}
