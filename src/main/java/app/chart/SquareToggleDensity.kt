/*
 * Returns how many pixels one density-independent pixel spans on the square card toggle's display.
 */
package app.chart

import android.util.TypedValue
import com.solretia.weenergies.view.SquareCardToggle

internal class SquareToggleDensity(private val view: SquareCardToggle) : () -> Float {
	override fun invoke(): Float {
		return TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 1f,
			view.context.resources.displayMetrics
		)
	}
}
