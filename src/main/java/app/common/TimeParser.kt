/*
 * Parses text into a LocalTime with DateTypesSerialization.timeFormatter; text that cannot be
 * parsed throws DateTimeParseException.
 */
package app.common

import com.solretia.weenergies.utils.DateTypesSerialization
import org.threeten.bp.LocalTime

object TimeParser : (String) -> LocalTime {
    override fun invoke(it: String): LocalTime = LocalTime.parse(it, DateTypesSerialization.timeFormatter)
}
