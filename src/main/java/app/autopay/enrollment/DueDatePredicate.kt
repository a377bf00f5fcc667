/*
 * True only for a non-null value at or after source.source.today; null gives false.
 */
package app.autopay.enrollment

class DueDatePredicate(private val source: DueDateResultMapper) : (y.c.a.e_2?) -> Boolean {
    override fun invoke(date: y.c.a.e_2?) = date != null && date >= source.source.today
}
