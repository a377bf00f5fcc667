/*
 * Routes push toggle changes: switching on calls doOnClick, while switching off calls
 * refreshPushContact with false.
 */
package app.notifications.preferences

import kotlin.jvm.internal.FunctionReferenceImpl

class PushToggleChecked(private val receiver: BaseContactsViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        with(this.receiver as BaseContactsViewModel) {
            if (p1) doOnClick() else refreshPushContact(p1)
        }
    }
}
