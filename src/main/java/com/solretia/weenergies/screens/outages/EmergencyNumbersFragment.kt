/*
 * Renders the emergency-numbers card. Its two phone lines are wired once, then four streams from
 * DashboardNavigationViewModel drive the title, the gas-only icon, the downed-wire line and
 * support-call dialogs. Each of the first three streams is built lazily inside Flowable.defer,
 * cached in the view model under a string key and wrapped as PublisherLiveData. Every stream
 * carries an Either: a Right value updates the view and a Left value goes to showError.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.ErrorType
import app.base.ViewModelFragment
import app.chart.SupportCallDialogFragment
import app.common.CardStateLookup
import app.common.ResourceText
import app.common.bindPhone
import app.data.live.PublisherLiveData
import app.analytics.combiner
import app.fragment.util.formatText
import app.fragment.util.subscribeMaybe
import app.outage.report.AccountFilterTransform
import app.outage.report.BooleanStateMapper
import app.outage.report.DashboardNavigationViewModel
import app.outage.report.EmergencyNumbersAction
import app.outage.report.EmergencyNumbersGasAction
import app.outage.report.EmergencyNumbersTitleTransform
import app.outage.report.IntegerResultMapper
import app.outage.report.MatchesDefaultSelection
import app.outage.report.NavigationVisibilityFunction
import app.outage.report.ResultStateMapper
import arrow.core.Either
import butterknife.BindView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class EmergencyNumbersFragment : ViewModelFragment() {

    override val layoutId = R.layout.emergency_numbers_card

    @BindView(R.id.callDownedWire)
    lateinit var callDownedWire: TextView

    @BindView(R.id.callDownedWireBullet)
    lateinit var callDownedWireBullet: TextView

    @BindView(R.id.callGasEmergency)
    lateinit var callGasEmergency: TextView

    @BindView(R.id.emergencyNumbersTitle)
    lateinit var emergencyNumbersTitle: TextView

    @BindView(R.id.gasOnlyIcon)
    lateinit var gasOnlyIcon: ImageView

    override val viewModel: DashboardNavigationViewModel by kodein.instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The message text is formatted with the phone-number string. The same number's resource
        // id and an action tied to this fragment are passed alongside it.
        callDownedWire.bindPhone(
            ResourceText(R.string.outage_call_downed_wire_message, getString(R.string.electric_emergency_phone_number)),
            R.string.electric_emergency_phone_number, EmergencyNumbersAction(this)
        )

        callGasEmergency.bindPhone(
            ResourceText(R.string.outage_call_gas_leak_message, getString(R.string.gas_emergency_phone_number)),
            R.string.gas_emergency_phone_number, EmergencyNumbersGasAction(this)
        )

        // The key identifies the cached binding, so a second call with the same key reuses it. The
        // generic cast is unchecked, so a key whose binding holds another element type would only
        // fail once a value is read.
        val title = viewModel.getOrCreateBinding("Emergency title") {
            // defer builds the chain at subscription time, so it uses whatever selectedItem the
            // view model holds then.
            PublisherLiveData(Flowable.defer {
                viewModel.selectedItem.map(EmergencyNumbersTitleTransform).map(ResultStateMapper)
            })
        } as PublisherLiveData<Either<ErrorType, ResourceText>>
        subscribeMaybe(title) { result ->
            when (result) {
                is Either.Right -> emergencyNumbersTitle.text = formatText(result.b)
                is Either.Left -> showError(result.a)
            }
        }

        val gasOnly = viewModel.getOrCreateBinding("Show gas-only icon") {
            PublisherLiveData(Flowable.defer {
                viewModel.selectedItem.map(MatchesDefaultSelection).map(BooleanStateMapper)
            })
        } as PublisherLiveData<Either<ErrorType, Boolean>>
        subscribeMaybe(gasOnly) { result ->
            when (result) {
                is Either.Right -> gasOnlyIcon.visibility = if (result.b) View.VISIBLE else View.GONE
                is Either.Left -> showError(result.a)
            }
        }

        val downedWireVisibility = viewModel.getOrCreateBinding("Downed wire visibility") {
            PublisherLiveData(Flowable.defer {
                // The currently selected account is looked up from the accounts store and
                // selector, then mapped through AccountFilterTransform.
                val accountFilter = CardStateLookup
                    .selectAccount(viewModel.accountsDataStore, viewModel.accountSelector)
                    .map(AccountFilterTransform)
                // combineLatest waits until both the account filter and selectedItem have emitted.
                // After that it re-evaluates on every new value from either one.
                Flowable.combineLatest(
                    accountFilter,
                    viewModel.selectedItem,
                    Either.combiner(NavigationVisibilityFunction)
                ).map(IntegerResultMapper)
            })
        } as PublisherLiveData<Either<ErrorType, Int>>
        subscribeMaybe(downedWireVisibility) { result ->
            when (result) {
                is Either.Right -> {
                    // The Int is applied directly as a View visibility, so it must be VISIBLE,
                    // INVISIBLE or GONE. Bullet and text share it so they appear and disappear
                    // together.
                    callDownedWireBullet.visibility = result.b
                    callDownedWire.visibility = result.b
                }
                is Either.Left -> showError(result.a)
            }
        }

        // Every Right support-call event opens a new SupportCallDialogFragment with its phone
        // info, shown with no tag.
        subscribeMaybe(viewModel.events.select { supportCall }) { result ->
            when (result) {
                is Either.Right -> SupportCallDialogFragment.newInstance(
                    supportPhoneInfo = result.b
                ).show(parentFragmentManager, null)
                is Either.Left -> showError(result.a)
            }
        }
    }

    override fun releaseViews() {
    }
}
