/*
 * Chooses which bill payment action an account shows, from its closed, payment amount and credit
 * flags.
 */
package app.overview.cards

import com.solretia.weenergies.models.Account

object AccountToServiceChoiceStatus : Function1<Account, app.ui.model.BillPaymentActionState> {
  override fun invoke(it: Account): app.ui.model.BillPaymentActionState =
      when {
        it.isClosed && !it.hasPaymentAmount -> app.ui.model.BillPaymentActionState.HIDDEN
        it.hasPaymentAmount && !it.hasCredits -> app.ui.model.BillPaymentActionState.MAKE_PAYMENT
        else -> app.ui.model.BillPaymentActionState.MAKE_ADDITIONAL_PAYMENT
      }
}
