package app.shared.time.convert

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** The start of the day in the device's zone, in milliseconds since the epoch (as a DatePicker takes its bounds). */
fun toEpochMillis(date: LocalDate): Long = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
