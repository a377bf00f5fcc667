package com.solretia.weenergies.accounts

import app.account.domain.AccountsDataStore
import app.common.CardStateLookup
import app.common.LoadingSpinnerViewModel

/** The selected account (CardStateLookup.selectAccount), counted toward the spinner while it loads. */
fun AccountsDataStore.selectAccount(spinner: LoadingSpinnerViewModel?) = CardStateLookup.selectAccount(this, spinner)
