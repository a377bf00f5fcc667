package app.datastore

import app.account.domain.TransactionDataStore

/** The account's payments, as far back as the bill history, under the name the payment history uses. */
fun TransactionDataStore.fetchTransactions(accountKey: String) = getTransactions(accountKey)
