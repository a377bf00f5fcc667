/*
 * Formats a LocalTime as text with the shared fixedTimeFormatter from DateTypesSerialization.
 */
package app.common

import com.solretia.weenergies.utils.DateTypesSerialization
import org.threeten.bp.LocalTime

object TimeFormatter : (LocalTime) -> String {
    override fun invoke(it: LocalTime): String = it.format(DateTypesSerialization.fixedTimeFormatter)
}
