package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

/**
 * A list row that shows one item of type T. Its @BindView fields are bound to the row's views
 * when the holder is created.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Inflates [layoutId] into [parent] without attaching it.
     */
    constructor(parent: ViewGroup, @LayoutRes layoutId: Int) :
        this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    init {
        ButterKnife.bind(this, itemView)
    }

    abstract fun bind(item: T)
}
