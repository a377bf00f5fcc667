/*
 * Returns the value text view inside the given payment line item view, or null when the layout has
 * no such view.
 */
package app.chart

import android.widget.TextView
import com.solretia.weenergies.view.PaymentConfirmationLineItemView
import com.wecenergygroup.wps.R

internal class PaymentValueFinder(private val view: PaymentConfirmationLineItemView) : () -> TextView? {
	override fun invoke(): TextView? {
		return view.findViewById<TextView>(R.id.value)
	}
}
