/*
 * Returns the left icon image view inside the given square card view, or null when the layout has
 * no such view.
 */
package app.chart

import android.widget.ImageView
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R

internal class CardIconFinder(private val view: SquareCardView) : () -> ImageView? {
	override fun invoke(): ImageView? {
		return view.findViewById<ImageView>(R.id.card_left_icon)
	}
}
