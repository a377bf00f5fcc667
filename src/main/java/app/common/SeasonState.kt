package app.common

/**
 * Four seasons, each with a time-of-day state; no INVALID case.
 */
sealed class SeasonState {
	data class Spring(val timeOfDay: SelectPaymentDateTimeState) : SeasonState()
	data class Summer(val timeOfDay: SelectPaymentDateTimeState) : SeasonState()
	data class Fall(val timeOfDay: SelectPaymentDateTimeState) : SeasonState()
	data class Winter(val timeOfDay: SelectPaymentDateTimeState) : SeasonState()
}
