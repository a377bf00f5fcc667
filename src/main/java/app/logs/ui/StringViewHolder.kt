/*
 * Builds each row as a full-width TextView whose height wraps its text, padded left and right by
 * the space_s dimension, and bind sets the text to the item.
 */
package app.logs.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import com.wecenergygroup.wps.R

/**
 * ViewHolder showing a single string in a TextView
 */
class StringViewHolder(parent: ViewGroup) :
    BaseViewHolder<String>(TextView(parent.context).apply {
      layoutParams = RecyclerView.LayoutParams(
          RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
      )
      val sidePadding = resources.getDimensionPixelOffset(R.dimen.space_s)
      setPadding(sidePadding, 0, sidePadding, 0)
    }) {

  // The cast holds because the constructor passes a TextView as the item view.
  private val textView: TextView = itemView as TextView

  override fun bind(item: String) {
    textView.text = item
  }

}
