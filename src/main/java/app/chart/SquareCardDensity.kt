/*
 * Returns how many pixels one density-independent pixel spans on the square card's display.
 */
package app.chart

import android.util.TypedValue
import com.solretia.weenergies.view.SquareCardView

internal class SquareCardDensity(private val view: SquareCardView) : () -> Float {
	override fun invoke(): Float {
		return TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 1f,
			view.context.resources.displayMetrics
		)
	}
}
