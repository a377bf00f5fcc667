package app.overview.cards

import app.common.DateFormatter
import com.solretia.weenergies.models.Account

object AccountToBillSummaryMapper : Function1<Account, OverviewHeader> {
  override fun invoke(it: Account): OverviewHeader =
      OverviewHeader(dueAmount =
      it.paymentAmountDue, dueDate =
      it.lastBill?.dueDate
          ?.let { dueDate ->
            DateFormatter.formatDate(dueDate)
          })
}
