/*
 * Each constant holds the string resource ID of a support phone number, not the number itself;
 * callers resolve it through a Context to get the text.
 */
package app.chart

import com.wecenergygroup.wps.R

enum class SupportPhoneNumber(val number: Int) {
	GAS_EMERGENCY(R.string.gas_emergency_phone_number),
	ELECTRIC_EMERGENCY(R.string.electric_emergency_phone_number),
	TECHNICAL_SUPPORT(R.string.technical_support_phone_number),
	CUSTOMER_SERVICE(R.string.customer_support_phone_number),
	DISCONNECTION_SUPPORT(R.string.disconnected_support_phone_number),
	SERVICE_CHOICE_SUPPORT(R.string.service_choice_customer_service_number)
}
