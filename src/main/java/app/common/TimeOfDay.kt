/*
 * Data class holding two Ints, day and night, compared by value.
 */
package app.common

data class TimeOfDay(val day: Int, val night: Int)
