/*
 * When invoked with an EditProfileVisitor, calls that visitor's onCancel handler.
 */
package app.profile.contactmethod

import app.ui.model.EditProfileVisitor

object ResetProfileAction : (EditProfileVisitor) -> Unit {
    override fun invoke(receiver: EditProfileVisitor) = receiver.onCancel()
}
