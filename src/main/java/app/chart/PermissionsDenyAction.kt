/*
 * Publishes false to the fragment's titleSubject before dismissing it, so observers get the choice
 * first.
 */
package app.chart

import com.solretia.weenergies.view.PermissionsDialogFragment

internal class PermissionsDenyAction(private val component: PermissionsDialogFragment) : () -> Unit {
	override fun invoke() {
		component.titleSubject.onNext(false)
		component.dismiss()
	}
}
