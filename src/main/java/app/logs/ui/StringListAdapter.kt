/*
 * Shows a list of strings in a RecyclerView, one StringViewHolder per row.
 */
package app.logs.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class StringListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Assigning items calls no notify method, so rows only redraw after a separate refresh.
   */
  var items: List<String> = listOf()

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return StringViewHolder(parent)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as StringViewHolder).bind(items[position])
  }

}
