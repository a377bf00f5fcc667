/*
 * Shows AutopayAccountListItem rows in a RecyclerView, binding each row with an
 * AutopayAccountViewHolder that receives itemClickListener. BaseListAdapter is given
 * IdentityItemMapper, so items reach the holders unchanged.
 */
package app.autopay.enrollment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayAccountViewHolder

class AutopayAccountAdapter(
    val itemClickListener: (AutopayAccountListItem) -> Unit

) : BaseListAdapter<AutopayAccountListItem, AutopayAccountListItem, AutopayAccountViewHolder>(
    IdentityItemMapper

) {
    /**
     * The view type argument pos is not read, so every row gets the same holder type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        pos: Int
    ): AutopayAccountViewHolder = AutopayAccountViewHolder(
        parent,
        itemClickListener
    )

    object IdentityItemMapper : Function1<AutopayAccountListItem, AutopayAccountListItem> {
        override fun invoke(item: AutopayAccountListItem): AutopayAccountListItem = item
    }
}
