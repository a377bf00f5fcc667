package app.chart

/**
 * A data class, so the next state comes from copy() and compares by value.
 */
data class UsageChartState(
	/**
	 * The currently active mode.
	 */
	val mode: ChartMode,

	/**
	 * Scale for the chart
	 */
	val scale: Int,

	/**
	 * Highest charge value of the chart
	 */
	val chargeMax: Float,

	/**
	 * Items currently displayed by the chart
	 */
	val items: List<UsageBar>,

	/**
	 * Selected item ID
	 */
	val selected: Int?,

	/**
	 * Threshold value or null if no threshold should be used
	 */
	val threshold: Float?
)
