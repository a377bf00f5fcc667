package app.datastore

import app.account.domain.AccountsDataStore
import app.common.LoadingSpinnerViewModel

/** The selected account, again on each change, with [spinner] showing while it loads. */
fun AccountsDataStore.observeCurrentAccount(spinner: LoadingSpinnerViewModel? = null) = selectedAccount(spinner)
