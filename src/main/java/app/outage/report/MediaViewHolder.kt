/*
 * Base holder for media items; it passes parent and layout to BaseViewHolder and keeps the item
 * action listener for subclasses.
 */
package app.outage.report

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.base.BaseViewHolder
import app.ui.model.ButtonActions
import app.ui.model.ItemActionListener

abstract class MediaViewHolder<T : ButtonActions>(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    val action: ItemActionListener,
) : BaseViewHolder<T>(parent, layoutId)
