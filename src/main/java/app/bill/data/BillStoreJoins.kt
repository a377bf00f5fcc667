package app.bill.data

import app.account.data.selectedAccountId
import app.account.domain.BillDataStore2
import app.bill.breakdown.ResultStateMapper

/**
 * The bill store's selected account id as a screen result, as BillLoadAction reads it: a data
 * error becomes the screen's error (no connection or general), as ResultStateMapper makes it.
 */
val BillDataStore2.selectedAccountId get() = selectedAccountId().map(ResultStateMapper<String>())
