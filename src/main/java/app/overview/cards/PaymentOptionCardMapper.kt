/*
 * Converts a payment option card state result into a UI result that holds either a ContextualCard
 * or no card. A successful state chooses the icon, title and message for its card kind, adds the
 * shared learn more label, and picks the primary button from the defer count. A failure becomes an
 * error result, and only network errors are kept apart from all others.
 */
package app.overview.cards

import com.solretia.weenergies.models.AutoPayCard
import com.solretia.weenergies.models.BudgetBillingCard
import com.solretia.weenergies.models.EmptyCard
import com.solretia.weenergies.models.PaymentOptionCardState
import com.solretia.weenergies.models.PaymentOptionsInfoCard
import com.solretia.weenergies.models.PaymentOptionsManageCard
import com.wecenergygroup.wps.R
import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

internal class PaymentOptionCardMapper(private val presenter: PaymentOptionsCardModel)
    : Function<p.b.a<DataError, PaymentOptionCardState>, p.b.a<ErrorType, p.b.p_2<ContextualCard>>> {

    override fun apply(it: p.b.a<DataError, PaymentOptionCardState>): p.b.a<ErrorType, p.b.p_2<ContextualCard>> {

        return when (it) {

            is Either.Right -> {

                val state: PaymentOptionCardState = it.i

                // Determine if we are past the maximum number of defers
                val primaryButton = if (state.deferCount < state.card.maxDeferCount - 1) {

                    // Ask me later is offered only while deferCount is below maxDeferCount - 1.
                    // For example, with a max of 3, counts 0 and 1 show it, and counts from 2 up
                    // show dismiss.
                    R.string.ask_me_later

                } else {

                    // Reached when deferCount >= maxDeferCount - 1. With a max of 1 or less, every
                    // state lands here, even a count of 0.
                    R.string.dismiss
                }

                // Each card kind gets its own branch. The four visible kinds all pass learn_more
                // as the fourth argument and the computed primary button last.
                val card = when (state.card) {

                    PaymentOptionsManageCard -> {

                        // Both payment options cards use the same literal icon value rather than a
                        // named drawable, and differ only in title and message.
                        p.b.q_2(ContextualCard(
                            2131231050,
                            R.string.payment_options_contextual_card_1_title,
                            R.string.payment_options_contextual_card_1_message,
                            R.string.learn_more,
                            primaryButton))
                    }

                    PaymentOptionsInfoCard -> {

                        p.b.q_2(ContextualCard(
                            2131231050,
                            R.string.payment_options_contextual_card_2_title,
                            R.string.payment_options_contextual_card_2_message,
                            R.string.learn_more,
                            primaryButton))
                    }

                    BudgetBillingCard -> {

                        p.b.q_2(ContextualCard(
                            R.drawable.ic_budget_billing,
                            R.string.budget_billing_contextual_card_title,
                            R.string.budget_billing_contextual_card_message,
                            R.string.learn_more,
                            primaryButton))
                    }

                    AutoPayCard -> {

                        p.b.q_2(ContextualCard(
                            R.drawable.ic_autopay,
                            R.string.autopay_contextual_card_title,
                            R.string.autopay_contextual_card_message,
                            R.string.learn_more,
                            primaryButton))
                    }

                    // EmptyCard builds no ContextualCard; p.b.o_2 is used in its place.
                    EmptyCard -> p.b.o_2
                }

                // Every card kind, including EmptyCard, ends up wrapped in Either.Right, so an
                // empty card is still a successful result.
                Either.Right(card)
            }

            is Either.Left -> {

                // Only DataError.NetworkError becomes NoInternetConnectionError; every other data
                // error becomes GeneralError.
                UiModelResults.toErrorResult(if (it.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
            }
        }
    }
}
