/*
 * Parses text into a LocalDateTime using the shared dateTimeFormatter from DateTypesSerialization;
 * malformed text throws.
 */
package app.common

import com.solretia.weenergies.utils.DateTypesSerialization
import org.threeten.bp.LocalDateTime

object LocalDateTimeParser : (String) -> LocalDateTime {
	override fun invoke(it: String): LocalDateTime =
			LocalDateTime.parse(it, DateTypesSerialization.dateTimeFormatter)
}
