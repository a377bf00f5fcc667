package app.outage.report

import app.account.domain.DataError
import app.base.ErrorType
import app.common.ResourceText
import app.dashboard.BottomNavTab
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.screens.outages.EmergencyNumbersFragment
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function

/** The emergency numbers card's view model, read by its call actions. */
val EmergencyNumbersFragment.refreshViewModel: DashboardNavigationViewModel get() = viewModel

/**
 * Whether the selected account has no electric service to report a downed wire for (a gas-only
 * account); with the overview selected, the downed-wire line is then hidden.
 */
object AccountFilterTransform : Function<Either<DataError, Account>, Either<DataError, Boolean>> {
    override fun apply(result: Either<DataError, Account>): Either<DataError, Boolean> = result.map { it.isGasOnly }
}

/** The card's title: the gas-leaks tab names the gas emergency numbers, the other tabs the emergency numbers. */
object EmergencyNumbersTitleTransform : Function<Either<DataError, BottomNavTab>, Either<DataError, ResourceText>> {
    override fun apply(result: Either<DataError, BottomNavTab>): Either<DataError, ResourceText> = result.map {
        ResourceText(if (it == BottomNavTab.SecondaryNavTab.GasLeaksTab) R.string.gas_emergency_numbers_title else R.string.emergency_numbers_title)
    }
}

/** The gas-only icon shows on the gas-leaks tab. */
object MatchesDefaultSelection : Function<Either<DataError, BottomNavTab>, Either<DataError, Boolean>> {
    override fun apply(result: Either<DataError, BottomNavTab>): Either<DataError, Boolean> =
        result.map { it == BottomNavTab.SecondaryNavTab.GasLeaksTab }
}

/** A network failure is NoInternetConnectionError, any other GeneralError. */
private fun DataError.toErrorType(): ErrorType =
    if (this is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError

object BooleanStateMapper : Function<Either<DataError, Boolean>, Either<ErrorType, Boolean>> {
    override fun apply(result: Either<DataError, Boolean>): Either<ErrorType, Boolean> = result.mapLeft { it.toErrorType() }
}

object ResultStateMapper : Function<Either<DataError, ResourceText>, Either<ErrorType, ResourceText>> {
    override fun apply(result: Either<DataError, ResourceText>): Either<ErrorType, ResourceText> = result.mapLeft { it.toErrorType() }
}

/** The status card's view model, read by its actions. */
val com.solretia.weenergies.screens.outages.OutageStatusFragment.refreshViewModel: ElectricEmergencyViewModel get() = viewModel

/** Whether the account has electric service, as OutageStatusMapper asks it. */
fun Account.hasElectricService(): Boolean = hasElectricService
