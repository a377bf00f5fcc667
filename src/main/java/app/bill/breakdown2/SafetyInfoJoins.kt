package app.bill.breakdown2

import app.account.domain.BillingService
import app.account.domain.DataError
import app.common.BaseListAdapter
import com.solretia.weenergies.models.Outage
import io.reactivex.Flowable

/*
 * Storm mode's safety info screen (StormModeSafetyInfoActivity, OutageSafetyInfoFragment) joined to
 * the members that hold what it reads, under the names the screen calls them by.
 */

/** The "before an outage" safety bundles: the outage store's paymentHistory(). */
fun BillingService.getOutageSafetyBeforeOutage() = paymentHistory()

/** The "during an outage" safety bundles: the outage store's bills(). */
fun BillingService.getOutageSafetyDuringOutage() = bills()

/** The selected account's outage: the view model's outageFlowable. */
val StormModeViewModel.outage: Flowable<p.b.a<DataError, Outage>>
    get() = outageFlowable

/** The safety list's items (its OutageSafetyBundles), which OutageSafetyInfoViewHolder binds as Any. */
typealias NavigationItem = Any

/** Shows the items in the list: ListAdapter.submitList. */
fun <T : Any> BaseListAdapter<T, *, *>.setItems(items: List<T>?) = submitList(items)
