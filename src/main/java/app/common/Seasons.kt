package app.common

import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.ZonedDateTime

/**
 * The season of a date, by the months of the year: spring March to May, summer June to August,
 * fall September to November, winter December to February.
 */
fun seasonFrom(date: LocalDate): Season = when (date.month) {
    Month.MARCH, Month.APRIL, Month.MAY -> Season.SPRING
    Month.JUNE, Month.JULY, Month.AUGUST -> Season.SUMMER
    Month.SEPTEMBER, Month.OCTOBER, Month.NOVEMBER -> Season.FALL
    else -> Season.WINTER
}

/**
 * The time of day in hours, e.g. 19:30 gives 19.5.
 */
fun fractionalHour(time: ZonedDateTime): Double =
    time.hour + time.minute / 60.0 + time.second / 3600.0
