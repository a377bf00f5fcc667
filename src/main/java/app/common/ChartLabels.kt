package app.common

import app.di.KodeinHolder.appKodein
import org.kodein.di.generic.instance
import y.c.a.e_2

/** The label of a month's bar in the usage chart, e.g. "Jan". */
fun e_2.toMonthlyLabel(): String {
    val dateFormatter: DateFormatter by appKodein().instance()
    return dateFormatter.formatLocalDate(this, "MMM")
}

/** The label of a year's bar in the usage chart, e.g. "2024". */
fun e_2.toYearlyLabel(): String {
    val dateFormatter: DateFormatter by appKodein().instance()
    return dateFormatter.formatLocalDate(this, "yyyy")
}
