/*
 * Holds the appointment-scheduling screen's state: three event streams that the screen's click
 * handlers push into, and a selected-account stream. CancelClick, OpenSchedulingUrl and
 * TechSupportClick each push one event and then call the analytics reporter, which this class
 * exposes along with the profile store and the loading spinner.
 */
package app.schedule.actions

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.ProfileDataStore
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.chart.SupportPhoneNumber
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.common.CardStateLookup
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import p.b.a

class ScheduleAppointmentViewModel(
        accountsDataStore: AccountsDataStore,
        val profileDataStore: ProfileDataStore,
        val analyticsReporter: MainView,
        val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<ScheduleAppointmentViewModel>() {
    class Events : PublisherDeferrer<Events>() {
        val dismissEvents: LatestValueProcessor<a<ErrorType, Unit>> = LatestValueProcessor.create()
        val supportEvents: LatestValueProcessor<a<ErrorType, SupportPhoneNumber>> = LatestValueProcessor.create()
        val urlEvents: LatestValueProcessor<a<ErrorType, ResourceText>> = LatestValueProcessor.create()
    }

    val events: Events = Events()

    /**
     * CardStateLookup builds this once at construction from the accounts store and the spinner
     * model; the accounts store is a plain constructor parameter, so it is kept for this call only
     * and is not a property.
     */
    val accounts: Flowable<a<DataError, Account>> =
            CardStateLookup.allStandardCardActions(accountsDataStore, loadingSpinnerViewModel)
}
