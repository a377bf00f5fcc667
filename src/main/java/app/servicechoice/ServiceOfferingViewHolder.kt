/*
 * Abstract base for view holders that display a ServiceOffering, built from an existing item view.
 */
package app.servicechoice

import android.view.View
import app.base.BaseViewHolder
import com.solretia.weenergies.models.ServiceOffering

abstract class ServiceOfferingViewHolder(itemView: View) : BaseViewHolder<ServiceOffering>(itemView)
