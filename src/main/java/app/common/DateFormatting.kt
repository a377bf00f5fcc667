package app.common

import y.c.a.e_2

/** A date as the payment cards show it, e.g. 03/15/2026. */
object DateFormatting {
    fun format(date: e_2): String = date.numericFormatFullYear
}
