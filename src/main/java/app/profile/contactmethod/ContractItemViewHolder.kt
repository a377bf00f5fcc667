/*
 * Base holder for contract rows; it only forwards the parent and layout resource to
 * BaseViewHolder.
 */
package app.profile.contactmethod

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.base.BaseViewHolder
import app.ui.model.ContentItem

abstract class ContractItemViewHolder<T : ContentItem> (
    parent: ViewGroup,
    @LayoutRes layoutId: Int
) : BaseViewHolder<T>(
    parent,
    layoutId
)
