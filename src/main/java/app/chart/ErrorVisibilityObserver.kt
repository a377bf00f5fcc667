/*
 * Delegate for a Boolean property: after every assignment, true shows the layout's error view with
 * a red underline and false hides it with a gray underline, even if the value is unchanged.
 */
package app.chart

import android.view.View
import com.solretia.weenergies.view.WecInputLayout
import com.wecenergygroup.wps.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ErrorVisibilityObserver(initialValue: Boolean, val layout: WecInputLayout) :
    ObservableProperty<Boolean>(
        initialValue
    ) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue) {
            layout.errorView.visibility = View.VISIBLE
            layout.underlineView.setBackgroundResource(R.color.error_red)
        }
else {
            layout.errorView.visibility = View.GONE
            layout.underlineView.setBackgroundResource(R.color.card_border_gray)
        }
    }
}
