package app.onboarding.account

/**
 * The nickname step's view model is AccountNicknameViewModel2: the nickname screen and its helpers
 * read its pager index, account list, button label and subjects.
 */
typealias AccountNicknameViewModel = AccountNicknameViewModel2
