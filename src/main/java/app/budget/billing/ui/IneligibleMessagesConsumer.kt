/*
 * Shows the reasons an account is ineligible for budget billing. For a Right list of
 * DisplayMessage, it pushes IneligibleDialogParams into the view model's ineligibleDialogs
 * processor, with a fixed title, an HTML bulleted message and a dismiss action, and then reports
 * the messages to analyticsReporter. A Left of any type is ignored.
 */
package app.budget.billing.ui

import app.common.ResourceText
import arrow.core.Either as Result
import app.analytics.CollectionUtils
import com.solretia.weenergies.models.DisplayMessage
import com.wecenergygroup.wps.R
import io.reactivex.functions.Consumer
import p.b.value

class IneligibleMessagesConsumer<T>(
    val viewModel: BudgetBillingViewModel
) : Consumer<Result<Any, List<DisplayMessage>>> {
    override fun accept(result: Result<Any, List<DisplayMessage>>) {
        when (result) {
            is Result.Right -> {
                val ineligibleMessages = result.value
                val bullets =
                    ineligibleMessages.map { message ->
                        message.text
                    }
                // Only the first three texts become bullets. For texts A, B, C, D the HTML is "•
                // A<br><br>• B<br><br>• C". An empty list still yields the prefix alone, a single
                // bullet with no text.
                viewModel.events.ineligibleDialogs.onNext(
                    Result.Right(
                        IneligibleDialogParams(
                            title =
                            ResourceText(
                                R.string.ineligible_budget_billing_dialog_title
                            ),
                            message =
                            CollectionUtils.fromHtml(
                                bullets.take(3).joinToString(
                                    separator = "<br><br>\u2022 ",
                                    prefix = "\u2022 "
                                )
                            ),
                            positiveActionText =
                            ResourceText(
                                0
                            ),
                            negativeActionText =
                            ResourceText(
                                R.string.dismiss
                            )
                        )
                    )
                )
                // Analytics receives the full list, not the three shown in the dialog.
                viewModel.analyticsReporter.reportIneligibleMessages(
                    ineligibleMessages
                )
            }
            is Result.Left -> Unit
        }
    }
}
