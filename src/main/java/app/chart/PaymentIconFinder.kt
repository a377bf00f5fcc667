/*
 * Returns the payment icon image view inside the given payment line item view, or null when the
 * layout has no such view.
 */
package app.chart

import android.widget.ImageView
import com.solretia.weenergies.view.PaymentConfirmationLineItemView
import com.wecenergygroup.wps.R

internal class PaymentIconFinder(private val view: PaymentConfirmationLineItemView) : () -> ImageView? {
	override fun invoke(): ImageView? {
		return view.findViewById<ImageView>(R.id.payment_icon)
	}
}
