/*
 * Defines the safety-basics cards as a sealed class. Each of the five objects here is a singleton
 * that pairs a title string resource with a body string resource, both fixed when the object is
 * constructed.
 */
package app.outage.report

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * title and body are read-only and are set once by each object's constructor call.
 */
sealed class SafetyTipCard(val title: ResourceText, val body: ResourceText) {
	object SafetyEquipmentCard  : SafetyTipCard(ResourceText(R.string.safety_basics_safety_equipment_card_title),ResourceText(R.string.safety_basics_safety_equipment_card_body))
	object SafetyHeatingCard : SafetyTipCard(ResourceText(R.string.safety_basics_heating_card_title),ResourceText(R.string.safety_basics_heating_card_body))
	object SafetyWaterHeaterCard : SafetyTipCard(ResourceText(R.string.safety_basics_water_heater_card_title),ResourceText(R.string.safety_basics_water_heater_card_body))
	object SafetyVentilationCard : SafetyTipCard(ResourceText(R.string.safety_basics_ventilation_card_title),ResourceText(R.string.safety_basics_ventilation_card_body))
	object SafetyOtherTipsCard : SafetyTipCard(ResourceText(R.string.safety_basics_other_tips_card_title),ResourceText(R.string.safety_basics_other_tips_card_body))
}
