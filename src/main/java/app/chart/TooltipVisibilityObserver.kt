/*
 * Delegate for a Boolean property: after every assignment, true makes the layout's tooltip view
 * visible and false sets it to GONE so it takes no space.
 */
package app.chart

import android.view.View
import com.solretia.weenergies.view.WecInputLayout
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TooltipVisibilityObserver(initialValue: Boolean, val layout: WecInputLayout) :
    ObservableProperty<Boolean>(
        initialValue
    ) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue) {
            layout.tooltipView.visibility = View.VISIBLE
        }
else {
            layout.tooltipView.visibility = View.GONE
        }
    }
}
