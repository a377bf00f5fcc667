package datetime.extensions

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** The start of this day in the device's time zone, in milliseconds since the epoch. */
fun LocalDate.toMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
