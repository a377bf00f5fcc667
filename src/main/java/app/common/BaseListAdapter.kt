/*
 * ListAdapter base that hands identifier to SelectorDiffCallback and binds each position by
 * passing its item to holder.bind.
 */
package app.common

import androidx.recyclerview.widget.ListAdapter
import app.base.BaseViewHolder

abstract class BaseListAdapter<T : Any, R : Any, VH : BaseViewHolder<T>>(identifier: (T) -> R) : ListAdapter<T, VH>(SelectorDiffCallback(identifier)) {

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))
}
