/*
 * Turns zoned date-times and e_2 values into display strings, a Season, a today/tomorrow label or
 * a decimal hour. Each formatting getter asks the app's Kodein container for a DateFormatter on
 * every call and passes it a fixed pattern. ZonedDateTime getters also pass true, while e_2
 * getters pass only the value and the pattern. Nothing is cached between calls, so the output
 * follows whatever formatter the container currently binds.
 */
package app.common

import app.di.KodeinHolder.appKodein
import app.common.toResourceText
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance
import org.threeten.bp.Month
import org.threeten.bp.ZonedDateTime
import y.c.a.e_2

/**
 * Moves this instant into today's zone before comparing, so the today/tomorrow label follows the
 * viewer's calendar day. Year and day-of-year are compared together because on a year's last day,
 * tomorrow is day 1 of the next year. Any other day falls through to a "MMMM dd" text built from
 * the unconverted value.
 */
internal fun ZonedDateTime.informalDayResId(today: ZonedDateTime): ResourceText {
    val tomorrow = today.plusDays(1)
    val target = this.withZoneSameInstant(today.zone)
    return when {
        target.year == today.year && target.dayOfYear == today.dayOfYear -> ResourceText(R.string.general_today)
        target.year == tomorrow.year && target.dayOfYear == tomorrow.dayOfYear -> ResourceText(R.string.general_tomorrow)
        else -> {
            // The delegate resolves the formatter from the container on first access, once per
            // call of this function.
            val dateFormatter: DateFormatter by appKodein().instance()
            dateFormatter.formatZonedDateTime(this, "MMMM dd", true).toResourceText
        }
    }
}

internal val ZonedDateTime.monthDayTimeFormat: String
    get() {
        val dateFormatter: DateFormatter by appKodein().instance()
        return dateFormatter.formatZonedDateTime(this, "MMMM dd, h:mm a", true)
    }

internal val e_2.numericFormat: String
    get() {
        val dateFormatter: DateFormatter by appKodein().instance()
        return dateFormatter.formatLocalDate(this, "MM/dd/yy")
    }

internal val e_2.numericFormatFullYear: String
    get() {
        val dateFormatter: DateFormatter by appKodein().instance()
        return dateFormatter.formatLocalDate(this, "MM/dd/yyyy")
    }

internal val e_2.numericFormatNoYear: String
    get() {
        val dateFormatter: DateFormatter by appKodein().instance()
        return dateFormatter.formatLocalDate(this, "MM/dd")
    }

/**
 * Groups months in three-month blocks with December counted as winter, so one winter spans two
 * calendar years.
 */
internal val e_2.season: Season
    get() = when (month) {
        Month.DECEMBER,
        Month.JANUARY,
        Month.FEBRUARY -> Season.WINTER
        Month.MARCH,
        Month.APRIL,
        Month.MAY -> Season.SPRING
        Month.JUNE,
        Month.JULY,
        Month.AUGUST -> Season.SUMMER
        Month.SEPTEMBER,
        Month.OCTOBER,
        Month.NOVEMBER -> Season.FALL
        // A missing month maps to INVALID rather than throwing.
        null -> Season.INVALID
    }

internal val e_2.shortMonthFormat: String
    get() {
        val dateFormatter: DateFormatter by appKodein().instance()
        return dateFormatter.formatLocalDate(this, "MMM")
    }

internal val e_2.shortMonthFormatWithYear: String
    get() {
        val dateFormatter: DateFormatter by appKodein().instance()
        return dateFormatter.formatLocalDate(this, "MMM yyy")
    }

internal val ZonedDateTime.timeFormat: String
    get() {
        val dateFormatter: DateFormatter by appKodein().instance()
        return dateFormatter.formatZonedDateTime(this, "h:mm a", true)
    }

/**
 * Minutes become a fraction of an hour and seconds are ignored, e.g. 14:30 gives 14.5.
 */
internal val ZonedDateTime.timeToDouble: Double
    get() = this.hour + (this.minute / 60.0)
