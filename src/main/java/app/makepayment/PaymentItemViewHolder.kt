/*
 * Inflates a row layout against its parent without attaching it and keeps the last bound item.
 */
package app.makepayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.base.BaseViewHolder

abstract class PaymentItemViewHolder<T : PaymentItem>(parent: ViewGroup, @LayoutRes layoutId: Int) :
    BaseViewHolder<T>(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    /**
     * Reading item before the first bind throws, since only this bind sets it.
     */
    lateinit var item: T

    override fun bind(item: T) {
        this.item = item
    }
}
