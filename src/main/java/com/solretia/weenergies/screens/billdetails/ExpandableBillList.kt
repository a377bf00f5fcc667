/*
 * Builds a vertical bill breakdown from row views inflated on demand. setData clears the layout
 * and walks the breakdown's cards in order. It turns each card into group, total, line, title or
 * button rows through the add helpers; each helper inflates a layout, binds it with a small holder
 * class and appends it. Group rows keep a list of the line rows placed after them and toggle those
 * rows on tap, while total rows and the cancel button report taps to listeners the owner sets. The
 * cancel listener is read when setData runs, so it must be set first.
 */
package com.solretia.weenergies.screens.billdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.common.ResourceText
import app.ui.model.ActivitySinceLastBillCard
import app.ui.model.AmountDueCard
import app.ui.model.AutomaticPaymentCard
import app.ui.model.BillBreakdown
import app.ui.model.BudgetBillingDueCard
import app.ui.model.OtherChargesCard
import app.ui.model.PreviousBalanceCard
import app.ui.model.ServiceChargeCard
import app.ui.model.TotalBillChargesCard
import app.bill.breakdown.TrackedClickListener
import app.common.resolveText
import app.vendor.monitor.callback.InteractionTracker
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R

class ExpandableBillList(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    /**
     * Both listeners start as no-ops, so taps made before a listener is set do nothing.
     * infoClickListener is read at click time, while cancelClickListener is copied into the button
     * during setData.
     */
    private var infoClickListener: (Int) -> Unit = {}
    private var cancelClickListener: () -> Unit = {}

    init {
        orientation = VERTICAL
    }

    /**
     * Appends one name and value row and returns its holder, whose itemView a group can then take
     * as a collapsible child. A null value leaves whatever text the layout defines.
     */
    fun addLineItem(name: ResourceText, value: ResourceText?): LineItemViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.bill_breakdown_child_item, this, false)
        val viewHolder = LineItemViewHolder(itemView)

        viewHolder.nameTextView.text = context.resolveText(name)

        value?.let {
            viewHolder.valueTextView.text = context.resolveText(it)
        }
        addView(itemView)

        return viewHolder
    }

    fun addGroup(@StringRes name: Int, value: ResourceText, position: Int): GroupViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val itemView = layoutInflater.inflate(R.layout.bill_breakdown_group_item, this, false)
        val viewHolder = GroupViewHolder(itemView)

        // Only the row at position 0 hides its divider, and INVISIBLE rather than GONE keeps the
        // divider's space in the row.
        viewHolder.groupDivider.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

        viewHolder.nameTextView.text = context.getString(name)
        viewHolder.valueTextView.text = context.resolveText(value)

        addView(itemView)
        return viewHolder
    }

    fun addTotal(
        @StringRes name: Int,
        value: ResourceText,
        position: Int,
        @StringRes tooltipDescriptionId: Int?
    ): TotalViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val itemView = layoutInflater.inflate(R.layout.bill_breakdown_total, this, false)
        val viewHolder = TotalViewHolder(itemView)

        viewHolder.groupDivider.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

        viewHolder.nameTextView.text = context.getString(name)

        viewHolder.valueTextView.text = context.resolveText(value)

        // With no tooltip id, the icon is made INVISIBLE, keeping its space, and gets no listener.
        // The tracker calls wrap the listener in try/finally, so exit runs even when the listener
        // throws.
        if (tooltipDescriptionId != null) {
            viewHolder.tooltipView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    InteractionTracker.enter(InteractionTracker.Action.Clicked, view)
                    try {
                        infoClickListener(tooltipDescriptionId)
                    } finally {
                        InteractionTracker.exit(InteractionTracker.Action.Clicked)
                    }
                }
            })
        } else {
            viewHolder.tooltipView.visibility = View.INVISIBLE
        }

        addView(itemView)
        return viewHolder
    }

    /**
     * Because removeAllViews runs first, repeated calls replace rows rather than append them.
     * index is the card's place in billItems, so only a group or total built from the first card
     * hides its divider. For example, a ServiceChargeCard at index 0 shows no divider, while the
     * same card at index 2 shows one. A card of any type not matched below adds no views.
     */
    fun setData(breakdown: BillBreakdown) {
        // Clean up all the views
        removeAllViews()
        // And create new ones based on data model
        breakdown.billItems.forEachIndexed { index, card ->
            when (card) {
                is ServiceChargeCard -> {
                    val group = addGroup(card.descriptionId, card.text, index)
                    // Line rows are added to this layout right after their group, not inside it.
                    // The group only keeps references so it can show and hide them, and they start
                    // hidden.
                    card.items.forEach { item ->
                        val lineItem = addLineItem(item.description, item.amount)
                        group.addCollapsibleChild(lineItem.itemView)
                    }
                }

                // Other charges aren't expandable, so they don't go into a group
                is OtherChargesCard -> {
                    // An empty title row goes where a group header would sit, followed by a single
                    // total line that is always visible.
                    LayoutInflater.from(context).inflate(R.layout.bill_breakdown_empty_title, this, false)
                        .run { addView(this) }
                    addLineItem(ResourceText(R.string.bill_detail_total_other_charges), card.text)
                }

                is PreviousBalanceCard -> {
                    LayoutInflater.from(context).inflate(R.layout.bill_breakdown_empty_title, this, false)
                        .run { addView(this) }

                    // Unlike service charges, these lines are never attached to a group, so they
                    // stay visible.
                    card.items.forEach {
                        addLineItem(it.description, it.amount)
                    }
                }

                is TotalBillChargesCard -> {
                    addTotal(R.string.bill_detail_total_bill_charges, card.text, index, null)
                }

                is BudgetBillingDueCard -> {
                    // Totals take no collapsible children, so their lines follow as plain rows.
                    // Only this card type passes a tooltip id, and that id may itself be null.
                    addTotal(card.titleId, card.text, index, card.tooltipDescriptionId)
                    card.items.forEach {
                        addLineItem(it.description, it.amount)
                    }
                }

                is ActivitySinceLastBillCard -> {
                    val group = addGroup(R.string.bill_detail_activity_since_last_bill, card.text, index)
                    group.valueTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bill_details_positive_status_color
                        )
                    )
                    card.items.forEach { item ->
                        val lineItem = addLineItem(item.description, item.amount)
                        group.addCollapsibleChild(lineItem.itemView)
                    }
                }

                is AmountDueCard -> {
                    addTotal(card.titleId, card.text, index, null)
                    card.items.forEach {
                        addLineItem(it.description, it.amount)
                    }
                }

                is AutomaticPaymentCard -> {
                    val group = addGroup(card.titleId, card.text, index)
                    group.valueTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bill_details_positive_status_color
                        )
                    )

                    if (card.showBankAccountDetails) {
                        addLineItem(card.accountDescription, card.accountNumber)
                    }

                    if (card.showCancelButton) {
                        val buttonLabel = card.buttonCancel
                        // The listener is taken now, so a listener set after setData never reaches
                        // this button.
                        val buttonClickListener = cancelClickListener

                        val itemView =
                            LayoutInflater.from(context).inflate(R.layout.bill_breakdown_cancel_button, this, false)
                        val viewHolder = ButtonViewHolder(itemView)

                        viewHolder.button.text = context.resolveText(buttonLabel)
                        viewHolder.button.setOnClickListener(TrackedClickListener(buttonClickListener))

                        addView(itemView)
                    }
                }
            }
        }
    }

    fun setOnInfoClickListener(onTooltipClick: ((Int) -> Unit)) {
        infoClickListener = onTooltipClick
    }

    fun setOnCancelClickListener(onButtonClick: () -> Unit) {
        cancelClickListener = onButtonClick
    }

    /**
     * ViewHolders with injected views
     */

    class LineItemViewHolder(val itemView: View) {
        @BindView(R.id.name)
        lateinit var nameTextView: TextView

        @BindView(R.id.value)
        lateinit var valueTextView: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Container for different fields
     */
    class GroupViewHolder(itemView: View) {
        @BindView(R.id.group_item_divider)
        lateinit var groupDivider: View

        @BindView(R.id.name)
        lateinit var nameTextView: TextView

        @BindView(R.id.value)
        lateinit var valueTextView: TextView

        @BindView(R.id.indicator)
        lateinit var indicatorImageView: ImageView

        /**
         * children holds line rows that stay children of the outer layout. expanded starts true
         * while those rows are hidden, so the first tap sets it to false and shows them. In effect
         * true means hidden and false means shown, and the arrow is ic_down while hidden and ic_up
         * while shown.
         */
        private val children: MutableList<View> = mutableListOf()
        private var expanded = true

        init {
            ButterKnife.bind(this, itemView)

            indicatorImageView.setImageResource(R.drawable.ic_down_dark_grey)
            // The arrow stays INVISIBLE until addCollapsibleChild gives the group something to
            // toggle, so a group with no lines shows none, though a tap still flips its state.
            indicatorImageView.visibility = View.INVISIBLE

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    InteractionTracker.enter(InteractionTracker.Action.Clicked, view)
                    try {
                        expanded = !expanded

                        val visibility = if (expanded) View.GONE else View.VISIBLE
                        children.forEach {
                            it.visibility = visibility
                        }
                        indicatorImageView.setImageResource(if (expanded) R.drawable.ic_down_dark_grey else R.drawable.ic_up_dark_grey)
                    } finally {
                        InteractionTracker.exit(InteractionTracker.Action.Clicked)
                    }
                }
            })
        }

        /**
         * Hides the new child whatever the current state is, so a child added after the group was
         * opened stays hidden until two more taps.
         */
        fun addCollapsibleChild(view: View) {
            view.visibility = View.GONE
            children.add(view)
            indicatorImageView.visibility = View.VISIBLE
        }
    }

    /**
     * Holds a total row; tooltipView is the info icon that addTotal either wires to
     * infoClickListener or hides.
     */
    class TotalViewHolder(itemView: View) {
        @BindView(R.id.group_item_divider)
        lateinit var groupDivider: View

        @BindView(R.id.name)
        lateinit var nameTextView: TextView

        @BindView(R.id.value)
        lateinit var valueTextView: TextView

        @BindView(R.id.field_tooltip)
        lateinit var tooltipView: View

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class ButtonViewHolder(val itemView: View) {

        @BindView(R.id.bill_breakdown_button_item)
        lateinit var button: Button

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
