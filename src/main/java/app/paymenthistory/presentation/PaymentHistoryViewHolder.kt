/*
 * Shared base type the adapter returns for both header and transaction rows.
 */
package app.paymenthistory.presentation

import android.view.ViewGroup
import app.base.BaseViewHolder
import app.ui.model.IdentifiedListItem

abstract class PaymentHistoryViewHolder(parent: ViewGroup, layoutId: Int) : BaseViewHolder<IdentifiedListItem>(parent, layoutId)
