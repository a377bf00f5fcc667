/*
 * Shows each UiListAction as one button row and reports taps to the ListActionsViewModel.
 * onCreateViewHolder picks a regular or destructive layout from the action's class. Both layouts
 * share ActionListItemViewHolder, whose bind stores the action and sets the button text.
 */
package com.solretia.weenergies.view

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.chart.UiDestructiveListAction
import app.chart.ListActionsViewModel
import app.chart.UiRegularListAction
import app.chart.TextResourceProperty
import app.chart.UiListAction
import app.common.ViewTypeAdapter
import app.common.viewTypeOf
import app.common.resolveString
import butterknife.BindView
import com.wecenergygroup.wps.R

internal class ActionListAdapter(private val viewModel: ListActionsViewModel) :
    ViewTypeAdapter<UiListAction, Any, BaseViewHolder<UiListAction>>(TextResourceProperty as (UiListAction) -> Any) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UiListAction> {
        val viewHolder: BaseViewHolder<UiListAction>
        viewHolder = when (viewType) {
            viewTypeOf(UiRegularListAction::class) -> {
                ActionListItemViewHolder(parent, R.layout.list_item_link_menu_button)
            }
            viewTypeOf(UiDestructiveListAction::class) -> {
                ActionListItemViewHolder(parent, R.layout.list_item_link_menu_button_destructive)
            }
            else -> {
                // Only UiRegularListAction and UiDestructiveListAction view types are handled, so
                // any other UiListAction subclass makes creation fail here.
                throw IllegalStateException("Unknown viewType $viewType")
            }
        }
        return viewHolder
    }

    inner class ActionListItemViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutId: Int
    ) : BaseViewHolder<UiListAction>(parent, layoutId) {
        @BindView(android.R.id.title)
        lateinit var button: TextView

        private var item: UiListAction? = null

        /**
         * This runs after BaseViewHolder's constructor, so the button must be bound by then or the
         * lateinit access throws. A tap before the first bind finds item null and is ignored.
         */
        init {
            button.setOnClickListener {
                item?.let { nonNullItem ->
                    viewModel.onItemClicked(nonNullItem)
                }
            }
        }

        override fun bind(item: UiListAction) {
            // Storing the action lets the one listener set in init report the row's current action
            // after the holder is recycled.
            this.item = item
            button.text = button.resolveString(item.textResource)
        }
    }
}
