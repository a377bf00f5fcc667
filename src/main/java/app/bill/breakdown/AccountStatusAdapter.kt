/*
 * Supplies account status rows to a list view, one row per AccountStatus. A recycled view is
 * rebound in place; otherwise the account_status_item layout is inflated without attaching it to
 * the parent. In both cases a new AccountStatusItemViewHolder is created for the row, and it
 * receives the phone number click callback.
 */
package app.bill.breakdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.solretia.weenergies.screens.billdetails.AccountStatusItemViewHolder
import com.wecenergygroup.wps.R
import app.ui.model.AccountStatus

class AccountStatusAdapter(val accountStatuses: List<AccountStatus>, val phoneNumberClickListener: () -> Unit) : BaseAdapter() {
    override fun getCount() = accountStatuses.size
    override fun getItem(position: Int): Any = accountStatuses[position]
    /**
     * The row id is the status priority, so two statuses with equal priority share an id.
     */
    override fun getItemId(position: Int): Long = accountStatuses[position].priority.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?) =
        convertView?.also { AccountStatusItemViewHolder(it, phoneNumberClickListener).bind(accountStatuses[position]) }
            ?: inflateAdapterItem(position, parent)

    private fun inflateAdapterItem(position: Int, parent: ViewGroup?): View {
        val view = LayoutInflater.from(parent?.context).inflate(
                R.layout.account_status_item, parent, false)

        AccountStatusItemViewHolder(view, phoneNumberClickListener).bind(accountStatuses[position])

        return view
    }
}
