/*
 * Turns a wrapped Account result into a wrapped BillPaymentActionState, keeping the DataError
 * type, by handing AccountToServiceChoiceStatus to the wrapper's d.
 */
package app.overview.cards

import app.account.domain.DataError
import app.ui.model.BillPaymentActionState
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import p.b.d

object AccountStatusMapper : Function<p.b.a<DataError, Account>, p.b.a<DataError, BillPaymentActionState>> {
  override fun apply(it: p.b.a<DataError, Account>): p.b.a<DataError, BillPaymentActionState> =
      it.d(AccountToServiceChoiceStatus)
}
