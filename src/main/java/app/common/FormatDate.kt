package app.common

import org.threeten.bp.LocalDate

/** A date as the screens show it (DateFormatter2's numeric form); empty without a date. */
fun formatDate(date: LocalDate?): String = DateFormatter2.formatDate(date)

/** This date as the screens show it. */
@JvmName("formatThisDate")
fun LocalDate.formatDate(): String = DateFormatter2.formatDate(this)
