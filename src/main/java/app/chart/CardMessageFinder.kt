/*
 * Returns the message text view inside the given square card view, or null when the layout has no
 * such view.
 */
package app.chart

import android.widget.TextView
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R

internal class CardMessageFinder(private val view: SquareCardView) : () -> TextView? {
	override fun invoke(): TextView? {
		return view.findViewById<TextView>(R.id.card_message)
	}
}
