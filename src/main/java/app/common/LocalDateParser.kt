/*
 * Parses text into a LocalDate using the shared dateTimeFormatter from DateTypesSerialization.
 */
package app.common

import com.solretia.weenergies.utils.DateTypesSerialization
import org.threeten.bp.LocalDate

object LocalDateParser : (String) -> LocalDate {
	override fun invoke(it: String): LocalDate = LocalDate.parse(it, DateTypesSerialization.dateTimeFormatter)
}
