package app.notifications.preferences

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** The saved dollar amount (whole dollars) of the first preference, or the default without one. */
class AccountPreferencesMapper(private val default: Int) :
    Function<Either<DataError, List<AccountPreference>>, Either<DataError, Int>> {
    override fun apply(result: Either<DataError, List<AccountPreference>>): Either<DataError, Int> =
        result.map { list -> list.firstOrNull()?.inputs?.value?.toDouble()?.toInt() ?: default }
}

/** A failed load still offers the default amount to start from. */
class DollarsValueMapper(private val default: Int) : Function<Either<DataError, Int>, Either<DataError, Int>> {
    override fun apply(result: Either<DataError, Int>): Either<DataError, Int> =
        if (result is Either.Left) Either.Right(default) else result
}

/** The loaded amount is both the amount shown and the one a change is measured against. */
class DollarsValueConsumer(private val viewModel: NotificationPreferencesViewModel) : Consumer<Either<DataError, Int>> {
    override fun accept(value: Either<DataError, Int>) {
        viewModel.previousDollarsValue.onNext(value)
        viewModel.dollarsValue.onNext(value)
    }
}

/** True when the amount typed differs from the saved one. */
object ThresholdChangedCombiner : (String, String) -> Boolean {
    override fun invoke(threshold: String, previous: String): Boolean = threshold != previous
}
