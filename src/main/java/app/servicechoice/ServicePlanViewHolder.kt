/*
 * Abstract base for view holders that display a ServicePlanItem, built from an existing item view.
 */
package app.servicechoice

import android.view.View
import app.base.BaseViewHolder

abstract class ServicePlanViewHolder(itemView: View) : BaseViewHolder<ServicePlanItem>(itemView)
