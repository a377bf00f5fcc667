/*
 * Draws list dividers through DividerDecoration and picks each divider's color from the child it
 * belongs to: red next to an expired-card row and gray elsewhere. The value returned is a color
 * resource id, not a resolved color.
 */
package app.paymentmethods.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.DividerDecoration
import com.wecenergygroup.wps.R

class PaymentCardDividerDecoration : DividerDecoration(0.0f, 0, 48, 1) {

    // Dividers touching an expired card are drawn in red.
    override fun getDividerColor(recyclerView: RecyclerView, dividerChild: View, state: RecyclerView.State): Int {
        val viewPosition = recyclerView.getChildAdapterPosition(dividerChild)

        // Holders are found only for rows that are laid out; a missing row gives null, fails the
        // check and leaves the divider gray. For example, the divider of the child at position 3
        // turns red when the row at position 3 or 4 is an expired card.
        val nextViewHolder = recyclerView.findViewHolderForAdapterPosition(viewPosition + 1)
        val dividerViewHolder = recyclerView.findViewHolderForAdapterPosition(viewPosition)

        return if (nextViewHolder is ExpiredCardViewHolder || dividerViewHolder is ExpiredCardViewHolder) {
            R.color.error_red
        } else {
            R.color.divider_gray
        }
    }
}
