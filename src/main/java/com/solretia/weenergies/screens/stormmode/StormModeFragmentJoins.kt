package com.solretia.weenergies.screens.stormmode

import android.widget.Adapter
import app.base.BaseViewModel
import app.base.ErrorType
import app.bill.breakdown2.ErrorPassThroughMapper
import app.bill.breakdown2.OutageDetailsFactory
import app.bill.breakdown2.StormModeViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.main.core.util.rx.pairSideEffect
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.view.AdapterView
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import p.b.a
import p.b.h

/** The view model the storm mode links push to. */
val StormModeFragment.refreshViewModel: StormModeViewModel get() = getRefreshViewModel()

/** The selected account, as the status card and the footer read it: the bill base's accountFlow. */
val StormModeViewModel.selectedAccount get() = accountFlow

/** The spinner the status card shows while it loads. */
val StormModeViewModel.loadingSpinner get() = loadingSpinnerViewModel

/** The disconnection support number and the footer's power outage link, where the call dialog and the web screen read them. */
val StormModeViewModel.StormModeRelays.disconnectionSupportSubject get() = emergencyTypeSubject
val StormModeViewModel.StormModeRelays.outagePowerLinkSubject get() = messageSubject

/** The web screen's starter, under the name the storm mode links call it by. */
val WebActivity.Launcher.launcher: WebActivity.Launcher get() = this

fun AdapterView.setAdapter(adapter: Adapter) {
    this.adapter = adapter
}

/** The onboarding, asked for by the view model on its first storm or by the intro tap. */
object StormModeIntroStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Unit>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Unit>> = relays.onboardingSubject
}

/** The report outage tap. */
object ReportOutageStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Unit>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Unit>> = relays.secondAction
}

/** The view my bill tap. */
object MyBillStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Unit>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Unit>> = relays.thirdAction
}

/** The footer links' pages, as string ids. */
object DefaultWebStateGetter : (StormModeViewModel.StormModeRelays) -> Publisher<a<ErrorType, Int>> {
    override fun invoke(relays: StormModeViewModel.StormModeRelays): Publisher<a<ErrorType, Int>> = relays.messageSubject
}

/** The outage summary card of the selected account's outage (OutageDetailsFactory), read on each subscription. */
class OutageCardPublisher(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
        with(viewModel as StormModeViewModel) {
            Flowable.combineLatest(outageFlowable, selectedAccount, pairSideEffect(a.h, OutageDetailsFactory(this)))
                .map(ErrorPassThroughMapper)
        }
    })
}
