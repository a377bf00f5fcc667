/*
 * Parses text with zonedDateTimeFormatter, then moves the result to utcZone while keeping the same
 * instant; text that cannot be parsed throws.
 */
package app.common

import com.solretia.weenergies.utils.DateTypesSerialization
import org.threeten.bp.ZonedDateTime

object ZonedDateTimeParser : (String) -> ZonedDateTime {
    override fun invoke(it: String): ZonedDateTime {
        return ZonedDateTime.parse(it, DateTypesSerialization.zonedDateTimeFormatter).withZoneSameInstant(
            DateTypesSerialization.utcZone
        )
    }
}
