/*
 * Holds a service choice plan as the list displays it: the model in data, alongside display
 * fields, as a ListItem subtype.
 */
package app.servicechoice

import app.common.ResourceText
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoicePlanType
import com.solretia.weenergies.models.ServiceOffering

/**
 * The name doubles as the ListItem title; cardButtonText may be null, and as a data class,
 * equality compares every field, data included.
 */
data class UIServiceChoicePlan(val data : ServiceChoicePlan,
                                        val name: String,
                                        val description: ResourceText,
                                        val monthlyFee: Double,
                                        val standardOfferings: List<ServiceOffering>,
                                        val addOns: List<ServiceOffering>,
                                        val type : ServiceChoicePlanType,
                                        val isEnrolled : Boolean,
                                        val cardButtonText : ResourceText?) : ListItem(title = name)
