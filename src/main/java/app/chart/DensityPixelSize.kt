/*
 * Returns how many pixels one density-independent pixel spans on the view's display, for example
 * 2.0 at 2x density.
 */
package app.chart

import android.util.TypedValue
import com.solretia.weenergies.view.LineItemInputView

internal class DensityPixelSize(private val view: LineItemInputView) : () -> Float {
	override fun invoke(): Float {
		return TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 1f,
			view.context.resources.displayMetrics
		)
	}
}
