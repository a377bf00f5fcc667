/*
 * Returns half of the view's bar height, for example 8 for a height of 16.
 */
package app.chart

import com.solretia.weenergies.view.DollarLimitBarView

internal class DollarLimitHalfOffset(private val view: DollarLimitBarView) : () -> Float {
	override fun invoke(): Float {
		return view.barHeight / 2
	}
}
