/*
 * When invoked with an EditProfileVisitor, calls that visitor's onAddPhone handler.
 */
package app.profile.contactmethod

import app.ui.model.EditProfileVisitor

object RefreshProfileAction : (EditProfileVisitor) -> Unit {
    override fun invoke(visitor: EditProfileVisitor) = visitor.onAddPhone()
}
