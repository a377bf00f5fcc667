/*
 * Electric and gas charges for one bar, paired with its e_2 value.
 */
package app.chart

import y.c.a.e_2

data class UsageBar(
    val electricCharges: Float,
    val gasCharges: Float,
    val date: e_2
)
