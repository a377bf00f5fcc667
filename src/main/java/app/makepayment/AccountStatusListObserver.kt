/*
 * Applies an account-status result to the payment screen. On Either.Right it builds a fresh
 * AccountStatusAdapter from the carried list and shows the list view only when that list has
 * entries. On Either.Left it passes the error to the activity's showError.
 */
package app.makepayment

import android.view.View
import app.base.ErrorType
import app.bill.breakdown.AccountStatusAdapter
import app.ui.model.AccountStatus
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import arrow.core.Either
import p.b.i

class AccountStatusListObserver(private val activity: MakePaymentActivity) :
        (p.b.a<ErrorType, List<AccountStatus>>) -> Unit {
    override fun invoke(it: p.b.a<ErrorType, List<AccountStatus>>) {
        when (it) {
            is Either.Right -> {
                activity.accountStatusList.adapter =
                    AccountStatusAdapter(it.i, DisconnectionSupportClick(activity))
                // GONE rather than INVISIBLE, so an empty list takes no layout space.
                activity.accountStatusList.visibility = if (it.i.isNotEmpty()) View.VISIBLE else View.GONE
            }

            is Either.Left -> activity.showError(it.i)
        }
    }

    /**
     * Passed to each new adapter as its callback; every call queues a DisconnectionSupportAction
     * built on the same activity.
     */
    class DisconnectionSupportClick(private val receiver: MakePaymentActivity) :
            () -> Unit {
        override fun invoke() {
            receiver.queueAction(DisconnectionSupportAction(receiver))
        }
    }
}
