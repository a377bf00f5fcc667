/*
 * Formats threeten dates and times as strings using a locale, a pattern-localizing function and a
 * default zone, all fixed at construction. Dates and zoned values first pass their pattern through
 * the localizing function, so callers give a skeleton that becomes the locale's own pattern.
 * Date-times use the pattern exactly as given. The companion functions all hand the nullable date
 * to DateFormatter2.formatDate.
 */
package app.common

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class DateFormatter(
    private val locale: Locale = Locale.getDefault(),
    private val localizedFormatter: (String) -> String =
        LocalizedPatternFormatter(locale),
    private val defaultTimeZone: ZoneId = ZoneId.systemDefault()
) {

    fun formatLocalDate(localDate: LocalDate, format: String) =
        localDate.format(DateTimeFormatter.ofPattern(localizedFormatter(format), locale))

    /**
     * Unlike the other two methods, this pattern skips localizedFormatter and goes straight to
     * ofPattern.
     */
    fun formatLocalDateTime(localDateTime: LocalDateTime, format: String) =
        localDateTime.format(
            DateTimeFormatter
                .ofPattern(
                    format,
                    locale
                )
        )

    fun formatZonedDateTime(
        zonedDateTime: ZonedDateTime,
        format: String,
        withZone: Boolean
    ) =
        zonedDateTime.run {
            with (
                DateTimeFormatter
                    .ofPattern(
                        localizedFormatter(format),
                        locale
                    )
            ) {

                // With withZone set, the same instant is moved into defaultTimeZone before
                // formatting, so the text shows that zone's wall-clock time. Otherwise the value's
                // own zone fields are printed.
                if (withZone) withZoneSameInstant(defaultTimeZone).format(this)
                else this@run.format(this)
            }
        }

    /** A due date as the payment arrangement's screens show it (numbers; empty when missing). */
    companion object {
        fun formatDate(date: LocalDate?): String = DateFormatter2.formatDate(date)
        fun formatDateString(date: LocalDate?): String = DateFormatter2.formatDate(date)
        fun formatDueDate(date: LocalDate?): String = DateFormatter2.formatDate(date)
        fun formatScheduleDate(date: LocalDate?): String = DateFormatter2.formatDate(date)
    }
}
