package app.common

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * The date texts of DateFormatter2.kt under the names the screens call them by: dates of bills,
 * payments and due dates as numbers, months short, and outage times with their day. A missing
 * date gives an empty text.
 */
object DateFormatter2 {

    fun format(date: LocalDate?): String = date?.numericFormat.orEmpty()

    fun format(dateTime: ZonedDateTime): String = dateTime.monthDayTimeFormat

    fun formatDate(date: LocalDate?): String = date?.numericFormat.orEmpty()

    fun formatFull(date: LocalDate?): String = date?.numericFormatFullYear.orEmpty()

    fun formatMonth(date: LocalDate?): String = date?.shortMonthFormat.orEmpty()

    fun formatDateTime(dateTime: ZonedDateTime): String = dateTime.monthDayTimeFormat

    fun formatLastUpdated(dateTime: ZonedDateTime): String = dateTime.monthDayTimeFormat

    fun formatTime(dateTime: ZonedDateTime): String = dateTime.timeFormat

    /** Today, tomorrow or the month and day, as seen from now. */
    fun formatRelativeDate(dateTime: ZonedDateTime, now: ZonedDateTime): ResourceText = dateTime.informalDayResId(now)
}
