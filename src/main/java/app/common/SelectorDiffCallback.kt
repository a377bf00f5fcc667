package app.common

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Items match by the identifier's result, while contents match only when fully equal.
 */
class SelectorDiffCallback<T : Any, R>(private val identifier: (T)->R) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        identifier(oldItem) == identifier(newItem)
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
