package app.onboarding.account

/**
 * One account on the nickname pager: AccountItemMapper builds it from an AccountKey, the view
 * holder binds it, NicknameItemReplacer copies it with hasNickname cleared.
 */
data class AccountNicknameListItem(
    val accountId: String,
    val accountName: String,
    val address: String,
    val accountNumber: String,
    val isPrimary: Boolean,
    val shouldShowPrimaryAccountToggle: Boolean,
    val hasNickname: Boolean
) {
    /** A name that was cleared (hasNickname false) shows the name error. */
    val hasValidNickname: Boolean
        get() = hasNickname || accountName.isNotBlank()
}
