package app.common

import com.solretia.weenergies.utils.DateTypesSerialization
import org.threeten.bp.LocalDate

object DateFormatter3 : (LocalDate) -> String {
	/**
	 * Output text follows the pattern of DateTypesSerialization.fixedDateFormatter.
	 */
	override fun invoke(it: LocalDate): String = it.format(DateTypesSerialization.fixedDateFormatter)
}
