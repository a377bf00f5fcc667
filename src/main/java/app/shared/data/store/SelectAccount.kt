package app.shared.data.store

import app.account.domain.AccountsDataStore
import app.common.CardStateLookup

/** The selected account (CardStateLookup.selectAccounts), as the outage report's picker result reads it. */
fun AccountsDataStore.selectAccount() = CardStateLookup.selectAccounts(this)
