/*
 * Builds the scheduling header text from the schedule_appointment_header_title resource, filled
 * with a first name and a property.
 */
package app.schedule.actions

import app.common.ResourceText
import com.wecenergygroup.wps.R

object HeaderTitleFormatter : (String, String) -> ResourceText {
    override fun invoke(firstName: String, property: String): ResourceText {
        return ResourceText(R.string.schedule_appointment_header_title, firstName, property)
    }
}
