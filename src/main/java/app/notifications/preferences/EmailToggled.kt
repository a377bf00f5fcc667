/*
 * Publishes each email toggle state to the view model; switching on also subscribes to
 * onToggleContactMethod for email contacts and keeps the subscription in disposables.
 */
package app.notifications.preferences

import app.account.domain.toDataModel
import io.reactivex.rxkotlin.plusAssign
import kotlin.jvm.internal.FunctionReferenceImpl

class EmailToggled(private val receiver: BaseContactsViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = with(this.receiver as BaseContactsViewModel) {
        emailToggleSubject.onNext(p1.toDataModel())
        if (p1) {
            disposables += onToggleContactMethod(emailContactsProcessor).subscribe()
        }
    }
}
