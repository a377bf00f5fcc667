/*
 * Reads the injected Clock again on every access to today, now and isDaytime, so a fixed Clock
 * makes all three repeatable.
 */
package app.common

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

class DateProvider(
    val clock: Clock
) {

    val today: LocalDate
        get() = LocalDate.now(clock)

    // Daylight hours depend on the season ordinal
    val isDaytime: Boolean
        get() = when (seasonFrom(today).ordinal) {
            // The bounds are strict: with ordinal 0, a fractionalHour of exactly 5.50 or 19.50
            // counts as not daytime.
            0 -> 5.50 < fractionalHour(now) && fractionalHour(now) < 19.50
            1 -> 5.50 < fractionalHour(now) && fractionalHour(now) < 20.00
            2 -> 7.00 < fractionalHour(now) && fractionalHour(now) < 18.00
            else -> 7.00 < fractionalHour(now) && fractionalHour(now) < 17.00
        }

    val now: ZonedDateTime
        get() = ZonedDateTime.now(clock)

    fun now(): ZonedDateTime = now

    fun today(): LocalDate = today
}
