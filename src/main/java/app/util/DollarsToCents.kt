package app.util

/** A dollar amount in whole cents, rounded to the nearest cent (12.345 -> 1235). */
fun Double.dollarsToCents(): Int = Math.round(this * 100).toInt()
