/*
 * Callbacks for the edit-profile screen; list rows run their onClick lambdas with an
 * implementation as the receiver.
 */
package app.ui.model

interface EditProfileVisitor {
    fun onAccountClick(item: AccountListItem)
    fun onEmailClick(item: EmailListItem)
    fun onPhoneClick(item: PhoneListItem)
    fun onAddEmail()
    fun onAddPhone()
    fun onSave()
    fun onCancel()
    fun onDone()
    fun onBack()
}
