// Joins the R8 names of org.threeten.bp.format members (package y.c.a.u) to the real ones.
package y.c.a.u

import org.threeten.bp.format.DateTimeFormatterBuilder

fun DateTimeFormatterBuilder.n(): DateTimeFormatterBuilder = appendOffsetId()
fun DateTimeFormatterBuilder.q(): DateTimeFormatterBuilder = optionalStart()
