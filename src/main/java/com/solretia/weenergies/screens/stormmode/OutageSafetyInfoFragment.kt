/*
 * Lists outage safety tips for either before or during an outage, chosen by a flag kept in the
 * fragment arguments. The tips come from the shared StormModeViewModel's outage data store through
 * a SingleLiveData that the view model caches under a per-page key. Successful lists are filtered
 * and submitted to a SafetyInfoAdapter, and failures go to showError. Learn-more taps reach the
 * adapter callback as title string ids and become emissions on the view model's subjects. The
 * during-outage page turns the hazards emission into a browser intent.
 */
package com.solretia.weenergies.screens.stormmode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import com.solretia.weenergies.ui.extensions.reactOnMainThread
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Single
import org.kodein.di.generic.instance
import r.a.Rx.n
import app.base.unitResult
import app.bill.breakdown2.OutageSafetyBundle
import app.bill.breakdown2.SafetyInfoAdapter
import app.bill.breakdown2.StatePassThroughMapper
import app.bill.breakdown2.StormBillStateMapper
import app.bill.breakdown2.getOutageSafetyBeforeOutage
import app.bill.breakdown2.getOutageSafetyDuringOutage

class OutageSafetyInfoFragment() : ViewModelFragment() {

    // The flag travels in the arguments, so a fragment the system re-creates keeps it.
    constructor(isBeforeOutage: Boolean) : this() { arguments = Bundle().apply { putBoolean("is_before_outage", isBeforeOutage) } }
    /**
     * requireArguments throws if no arguments were set. A missing key reads as false, which
     * selects the during-outage page.
     */
    private val isBeforeOutage get() = requireArguments().getBoolean("is_before_outage")

    @BindView(R.id.gas_leaks_tips_recycler) lateinit var infoRecycler: RecyclerView
    private var infoAdapter: SafetyInfoAdapter? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        infoAdapter = SafetyInfoAdapter { linkString ->
            when (linkString) {
                R.string.outage_safety_before_outage_kit_emergency_title -> {
                    // The kit card's link emits unitResult on closeSubject. Any other id falls
                    // through the when and does nothing.
                    viewModel.subjects.closeSubject.onNext(unitResult)
                }
                R.string.outage_safety_stay_away_hazards_title -> {
                    // Wrapped in Either.Right so the titleSubject observer below opens it as a
                    // URL.
                    viewModel.subjects.titleSubject.onNext(Either.Right(getString(R.string.outage_safety_stay_away_hazards_url)))
                }
            }
        }
        infoRecycler.adapter = infoAdapter
        infoRecycler.isNestedScrollingEnabled = false

        val stormModeViewModel = viewModel
        if (isBeforeOutage) {
            // Each page uses its own binding key, so the shared view model keeps both lists apart.
            // With one key, the second page would get the first page's cached data.
            val beforeOutageInfo = stormModeViewModel.getOrCreateBinding("Outage Safety Info Before Outage") {
                // Single.defer calls the data store only when the live data subscribes.
                SingleLiveData(Single.defer {
                    stormModeViewModel.outageDataStore.getOutageSafetyBeforeOutage().n(StatePassThroughMapper)
                })
            } as SingleLiveData<UIModelResult<List<OutageSafetyBundle>>>
            reactOnMainThread(beforeOutageInfo) {
                when (it) {
                    is Either.Right -> {
                        // Drops items whose title resolves to empty text
                        val bundles = it.b.map {
                            // Only the inner items are filtered, so a bundle whose items all
                            // resolve empty is still submitted, with an empty list.
                            OutageSafetyBundle(it.title, it.infoList.filter {
                                !TextUtils.isEmpty(it.title.resolve(requireContext())) })
                        }
                        infoAdapter?.submitList(bundles)
                    }
                    is Either.Left -> showError(it.a)
                }
            }
        } else {
            val duringOutageInfo = stormModeViewModel.getOrCreateBinding("Outage Safety Info During Outage") {
                SingleLiveData(Single.defer {
                    stormModeViewModel.outageDataStore.getOutageSafetyDuringOutage().n(StormBillStateMapper)
                })
            } as SingleLiveData<UIModelResult<List<OutageSafetyBundle>>>
            reactOnMainThread(duringOutageInfo) {
                when (it) {
                    is Either.Right -> {
                        // Same filtering as the before-outage branch.
                        val bundles = it.b.map {
                            OutageSafetyBundle(it.title, it.infoList.filter {
                                !TextUtils.isEmpty(it.title.resolve(requireContext())) })
                        }
                        infoAdapter?.submitList(bundles)
                    }
                    is Either.Left -> showError(it.a)
                }
            }
        }

        // titleSubject carries the hazards URL. A Left here shows the error instead of opening
        // anything. Only the during-an-outage page, whose list holds the hazards card, opens it:
        // with both pages observing, one tap opened the page twice.
        if (!isBeforeOutage) reactOnMainThread(stormModeViewModel.subjects.select { titleSubject }) {
            when (it) {
                is Either.Right -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.b))
                    startActivity(intent)
                }
                is Either.Left -> showError(it.a)
            }
        }
    }

    /**
     * Kodein resolves the view model lazily, on first use in onViewCreated.
     */
    override val viewModel: StormModeViewModel by instance()

    override val layoutId = R.layout.fragment_gas_leak_tips

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
