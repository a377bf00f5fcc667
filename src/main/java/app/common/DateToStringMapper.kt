/*
 * Formats a LocalDateTime as text with the shared fixedDateTimeFormatter from
 * DateTypesSerialization.
 */
package app.common

import com.solretia.weenergies.utils.DateTypesSerialization
import org.threeten.bp.LocalDateTime

object DateToStringMapper : (LocalDateTime) -> String {
    override fun invoke(it: LocalDateTime): String = it.format(DateTypesSerialization.fixedDateTimeFormatter)
}
