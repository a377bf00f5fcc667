/*
 * Pairs a ServiceOffering with its display text, price and checked state.
 */
package app.servicechoice

import com.solretia.weenergies.models.ServiceOffering
import app.common.ResourceText

data class UIPlanDetailsAddOn(val data: ServiceOffering, val description: ResourceText, val price: Double, val isChecked: Boolean)
