/*
 * Returns the title text view inside the given payment line item view, or null when the layout has
 * no such view.
 */
package app.chart

import android.widget.TextView
import com.wecenergygroup.wps.R
import com.solretia.weenergies.view.PaymentConfirmationLineItemView

internal class PaymentTitleFinder(private val view: PaymentConfirmationLineItemView) : () -> TextView? {
	override fun invoke(): TextView? {
		return view.findViewById<TextView>(R.id.title)
	}
}
