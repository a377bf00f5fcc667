/*
 * Sealed hierarchy of season states, each variant pairing its season with a TimeOfDay.
 */
package app.common

sealed class SeasonState {
	data class Spring(val timeOfDay: TimeOfDay) : SeasonState()
	data class Summer(val timeOfDay: TimeOfDay) : SeasonState()
	data class Fall(val timeOfDay: TimeOfDay) : SeasonState()
	data class Winter(val timeOfDay: TimeOfDay) : SeasonState()
}
