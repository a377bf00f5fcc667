package app.client.core.screens.onboarding.account

import app.chart.SupportPhoneNumber
import arrow.core.Either
import com.solretia.weenergies.screens.onboarding.addaccount.AccountSetupFragment

/** The toolbar's cancel: leaves the form as the back button does. */
internal class CancelSetupAction(private val fragment: AccountSetupFragment) : () -> Unit {
    override fun invoke() = fragment.cancel()
}

/** The support link: offers a call to technical support. */
internal class SetupSupportAction(private val fragment: AccountSetupFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.uiEvents.supportCall.onNext(Either.Right(SupportPhoneNumber.TECHNICAL_SUPPORT))
}

/** The primary button: checks the inputs and links the account. */
internal class SetupNextAction(private val fragment: AccountSetupFragment) : () -> Unit {
    override fun invoke() = fragment.onNextClick()
}
