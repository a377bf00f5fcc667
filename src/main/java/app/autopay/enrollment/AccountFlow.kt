package app.autopay.enrollment

import app.account.domain.AccountsDataStore

/** The selected account's id, again whenever another account is selected. */
internal fun AccountsDataStore.accountFlow() = selectedAccountId()
