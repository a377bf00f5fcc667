/*
 * Moves a zoned timestamp to the same instant in DateTypesSerialization.utcZone, then formats it
 * with fixedInstantFormatter.
 */
package app.common

import com.solretia.weenergies.utils.DateTypesSerialization
import org.threeten.bp.ZonedDateTime

object TimestampFormatter : (ZonedDateTime) -> String {
    override fun invoke(it: ZonedDateTime): String = it.withZoneSameInstant(DateTypesSerialization.utcZone).format(DateTypesSerialization.fixedInstantFormatter)
}
