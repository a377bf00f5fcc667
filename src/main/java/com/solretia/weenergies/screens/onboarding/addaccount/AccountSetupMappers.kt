package com.solretia.weenergies.screens.onboarding.addaccount

import app.base.ErrorType
import app.base.ErrorMessageState
import app.client.core.screens.onboarding.account.AccountSetupViewModel
import app.common.ResourceText
import app.onboarding.account.IndexErrorMapper
import arrow.core.Either
import android.view.View
import androidx.fragment.app.Fragment
import app.common.resolveText
import com.wecenergygroup.wps.R
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** The account count as the screen reads it. */
typealias ResultValueExtractor = IndexErrorMapper

/** The form's description: linking the first account, or adding one more. */
object ResultMapper : Function<Either<ErrorType, Int>, Either<ErrorType, ResourceText>> {
    override fun apply(count: Either<ErrorType, Int>): Either<ErrorType, ResourceText> = count.map {
        ResourceText(if (it == 0) R.string.account_setup_description_first else R.string.account_setup_description_more)
    }
}

/** The info of the mode's SSN / FEIN field. */
object ResultValueMapper : Function<Either<ErrorType, AccountLayoutType>, Either<ErrorType, TooltipInfo>> {
    override fun apply(mode: Either<ErrorType, AccountLayoutType>): Either<ErrorType, TooltipInfo> = mode.map {
        TooltipInfo(
            R.string.account_setup_tax_id_tooltip_title,
            R.string.empty_string,
            if (it is NumberLayoutType) R.string.account_setup_full_tax_id_info else R.string.account_setup_last_four_info,
            R.string.empty_string,
            0
        )
    }
}

/** Hands the info on to be shown. */
class ResultForwarder(private val viewModel: AccountSetupViewModel) : Consumer<Either<ErrorType, TooltipInfo>> {
    override fun accept(info: Either<ErrorType, TooltipInfo>) = viewModel.uiEvents.showInfo.onNext(info)
}

/** The toolbar's arrow leaves the form as the back button does. */
internal class ContinueClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.requireActivity().onBackPressed()
}

/** Shows each message of a failed submit under its field and marks the field. */
internal class DecoratorErrorUpdater(
    private val fragment: AccountSetupFragment,
    private val decorator: app.onboarding.account.AccountFormDecorator
) : (ErrorMessageState) -> Unit {
    override fun invoke(state: ErrorMessageState) {
        state.messages.forEach { message ->
            val label = when (message.targetField) {
                R.id.name_error -> fragment.nameError.also { decorator.setNameError(true) }
                R.id.account_error -> fragment.accountError.also { decorator.setAccountError(true) }
                R.id.last_four_error -> fragment.taxIdError.also { decorator.setTaxIdError(true) }
                else -> return@forEach
            }
            label.text = fragment.resolveText(message.message)
            label.visibility = View.VISIBLE
        }
    }
}
