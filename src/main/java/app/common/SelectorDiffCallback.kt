package app.common

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Items match only when fully equal, while contents are compared by the identifier's result.
 */
class SelectorDiffCallback<T : Any, R>(private val identifier: (T)->R) : DiffUtil.ItemCallback<T>() {
    @SuppressLint("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        identifier(oldItem) == identifier(newItem)
}
