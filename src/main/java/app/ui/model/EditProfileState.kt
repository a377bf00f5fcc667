/*
 * Immutable snapshot of the edit-profile screen: names, the account, email and phone rows, and
 * whether emails or phones can be added.
 */
package app.ui.model

data class EditProfileState(
    val firstName: String,
    val lastName: String,
    val accounts: List<AccountListItem>,
    val emails: List<EmailListItem>,
    val canAddEmail: Boolean,
    val phones: List<PhoneListItem>,
    val canAddPhone: Boolean
) {
}
