/*
 * Binds one default pay arrangement plan into a list row that shows a radio button, amount, count
 * and a best-offer badge. bind stores the item it receives, and the click listener set up once in
 * init reads that stored item when tapped. It passes the item's id to the caller's callback,
 * wrapped between calls to b.e and b.g.
 */
package com.solretia.weenergies.screens.zennevia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import butterknife.BindView
import app.base.BaseViewHolder
import app.ui.model.UIDefaultPayArrangementPlan
import com.solretia.weenergies.ui.extensions.displayText
import com.wecenergygroup.wps.R
import e.d.a.c.b

class DefaultPayArrangementViewHolder(
    parent: ViewGroup,
    itemClickListener: (Int) -> Unit
) : BaseViewHolder<UIDefaultPayArrangementPlan>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.list_item_payment_arrangement_default, parent, false)
) {

  @BindView(R.id.best_offer_label) lateinit var bestOfferLabel: ImageView
  @BindView(R.id.count) lateinit var count: TextView
  @BindView(R.id.radio_button) lateinit var radioButton: RadioButton
  @BindView(R.id.amount) lateinit var amount: TextView

  /**
   * Last item passed to bind; it stays null until the first bind, so a click before binding calls
   * nothing.
   */
  var selectedItem: UIDefaultPayArrangementPlan? = null

  init {

    // Registered once per holder; because it reads selectedItem at click time, a recycled holder
    // reports the id of whatever item it currently shows.
    itemView.setOnClickListener { view ->
      val action = b.c.Clicked
      b.e(action, view)
      try {
        selectedItem?.also { itemClickListener(it.id) }
      } finally {
        b.g(action)
      }
    }
  }

  override fun bind(item: UIDefaultPayArrangementPlan) {
    selectedItem = item
    radioButton.isChecked = item.isSelected
    amount.text = itemView.context.displayText(item.amount)
    count.text = itemView.context.displayText(item.count)
    // GONE rather than INVISIBLE, so rows without the badge do not reserve its space.
    bestOfferLabel.visibility = if (item.isBestOffer) View.VISIBLE else View.GONE
  }
}
