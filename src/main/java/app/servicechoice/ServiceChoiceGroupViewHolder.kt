/*
 * Abstract base for view holders bound to ServiceChoiceItem, built from a parent and a layout id.
 */
package app.servicechoice

import android.view.ViewGroup
import app.base.BaseViewHolder

abstract class ServiceChoiceGroupViewHolder(parent: ViewGroup, layoutId: Int) : BaseViewHolder<ServiceChoiceItem>(parent, layoutId)
