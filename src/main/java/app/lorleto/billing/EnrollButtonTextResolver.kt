/*
 * Picks the button string id: unenroll text when enrolled, enroll text otherwise.
 */
package app.lorleto.billing

import com.wecenergygroup.wps.R

internal object EnrollButtonTextResolver : (Boolean) -> Int {
    public override fun invoke(enrolled: Boolean): Int {
        return if (enrolled) R.string.button_unenroll else R.string.button_enroll
    }
}
