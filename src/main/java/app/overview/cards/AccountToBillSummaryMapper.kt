/*
 * Builds the overview header from an account: amountDue is paymentAmountDue, and dueDate is the
 * formatted lastBill due date, or null when the account has no last bill or that bill has no due
 * date.
 */
package app.overview.cards

import app.common.formatDate
import com.solretia.weenergies.models.Account

object AccountToBillSummaryMapper : Function1<Account, OverviewHeader> {
  override fun invoke(it: Account): OverviewHeader =
      OverviewHeader(amountDue =
      it.paymentAmountDue, dueDate =
      it.lastBill?.dueDate
          ?.let { dueDate ->
            formatDate(dueDate)
          })
}
