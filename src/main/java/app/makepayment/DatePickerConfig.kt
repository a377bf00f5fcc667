/*
 * Groups one selected date with a minimum and a maximum date.
 */
package app.makepayment

data class DatePickerConfig(
    val selectedDate: y.c.a.e_2, val minDate: y.c.a.e_2,
    val maxDate: y.c.a.e_2
)
