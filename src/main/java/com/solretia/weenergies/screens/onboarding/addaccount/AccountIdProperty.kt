package com.solretia.weenergies.screens.onboarding.addaccount

import app.onboarding.account.AccountNicknameListItem

/** The nickname pager's rows are told apart by their account id. */
object AccountIdProperty : (AccountNicknameListItem) -> String {
    override fun invoke(item: AccountNicknameListItem): String = item.accountId
}
