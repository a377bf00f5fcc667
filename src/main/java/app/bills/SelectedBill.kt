package app.bills

import app.account.data.selectedAccountIndexedBill
import app.account.domain.BillDataStore2
import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Bill
import io.reactivex.Flowable

/** The bill the user selected among the selected account's bills (the latest one until a choice). */
fun BillDataStore2.selectedBill(): Flowable<Either<DataError, Bill?>> =
    selectedAccountIndexedBill(this, 0L, null).map { result -> result.map { it.second } }
