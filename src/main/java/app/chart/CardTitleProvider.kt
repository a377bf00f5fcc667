/*
 * Looks up the card's title TextView by id again on every invocation, so nothing is cached.
 */
package app.chart

import android.widget.TextView
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R

internal class CardTitleProvider(private val cardView: SquareCardView) : () -> TextView {
    override fun invoke(): TextView = cardView.findViewById(R.id.card_title)
}
