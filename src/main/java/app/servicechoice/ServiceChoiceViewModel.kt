/*
 * Loads the selected account's service choice plans and status and exposes them as reactive
 * streams, each wrapped with the shared loading spinner. The plan stream takes the first account
 * key as a Single. The status stream takes one key, loads the status through AccountStatusLoader
 * and feeds isEnrolled via EnrolledStatusMapper. SubjectHolder groups the processors for user
 * actions, and buildPlanItem turns one plan into its display model for callers such as
 * PlanListBuilder.
 */
package app.servicechoice

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.ServiceChoiceDataStore
import app.account.domain.flatMapFlowable
import app.account.domain.flatMapSingle
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.chart.SupportPhoneNumber
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.analytics.withFlowableLoadingSpinner
import app.analytics.withLoadingSpinner
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoicePlanType
import com.solretia.weenergies.models.ServiceChoiceStatus
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.d

class ServiceChoiceViewModel(val serviceChoiceDataStore: ServiceChoiceDataStore, val accountsDataStore: AccountsDataStore, val loadingSpinnerViewModel: LoadingSpinnerViewModel, val analyticsReporter: MainView) : BaseViewModel<ServiceChoiceViewModel>() {

    val subjects = SubjectHolder()

    val leaveAppListener = LeaveAppListener()

    /**
     * firstOrError uses only the first selected account key, so later account changes do not
     * reload the plans. An account stream that completes without a key ends this Single with an
     * error.
     */
    val choicePlanStream: Single<p.b.a<DataError, List<ServiceChoicePlan>>> = accountsDataStore.selectedAccountKey().firstOrError().flatMap {
        it.flatMapSingle { account -> serviceChoiceDataStore.getServicePlans(account) }
    }.withLoadingSpinner(loadingSpinnerViewModel)

    /**
     * Calls serviceChoiceAccountStatus once during construction. A status flagged enrolled but
     * with no enrolled plan does not pass the predicate used here.
     */
    val isEnrolled: Flowable<p.b.a<DataError, Boolean>> = serviceChoiceAccountStatus().map(EnrolledStatusMapper.instance)

    /**
     * Each call builds a new chain. take(1) stops after the first account key, so account switches
     * after that are not followed.
     */
    fun serviceChoiceAccountStatus(): Flowable<p.b.a<DataError, ServiceChoiceStatus>> {
        return accountsDataStore.selectedAccountKey().take(1).flatMap(AccountStatusLoader(this)).withFlowableLoadingSpinner(loadingSpinnerViewModel)
    }

    class SubjectHolder : PublisherDeferrer<SubjectHolder>() {
        val retrySubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val planSelectSubject: LatestValueProcessor<p.b.a<ErrorType, ServiceChoicePlan>> = LatestValueProcessor.create()
        val clickSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val errorSubject: LatestValueProcessor<p.b.a<ErrorType, SupportPhoneNumber>> = LatestValueProcessor.create()
        val dismissSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val countSubject: LatestValueProcessor<p.b.a<ErrorType, Int>> = LatestValueProcessor.create()
    }

    /**
     * Turns the status Single into a Flowable so it fits the flatMap in
     * serviceChoiceAccountStatus.
     */
    class AccountStatusLoader(private val viewModel: ServiceChoiceViewModel) : Function<p.b.a<DataError, String>, Flowable<p.b.a<DataError, ServiceChoiceStatus>>> {
        override fun apply(it: p.b.a<DataError, String>): Flowable<p.b.a<DataError, ServiceChoiceStatus>> {
            return it.flatMapFlowable { account ->
                viewModel.serviceChoiceDataStore.getServiceChoiceStatus(account).toFlowable()
            }
        }
    }

    class EnrolledStatusMapper : Function<p.b.a<DataError, ServiceChoiceStatus>, p.b.a<DataError, Boolean>> {
        override fun apply(s: p.b.a<DataError, ServiceChoiceStatus>): p.b.a<DataError, Boolean> {
            return s.d(ActiveEnrollmentPredicate)
        }

        companion object {
            val instance = EnrolledStatusMapper()
        }
    }

    companion object {
        fun buildPlanItem(viewModel: ServiceChoiceViewModel, plan: ServiceChoicePlan, currentPlan: ServiceChoicePlan?): UiServiceChoicePlan {
            // The exact name "Heating Only" takes priority over type, so such a plan gets the gas
            // text even when it is a repair plan. Other non-repair plans get the replace text.
            val headerRes = when {
                plan.name == "Heating Only" -> R.string.service_choice_description_gas
                plan.type == ServiceChoicePlanType.REPAIR -> R.string.service_choice_description_repair_gas_electric
                else -> R.string.service_choice_description_replace_gas_electric
            }
            // Plans match by name, not by identity. With nothing enrolled, currentPlan?.name is
            // null, which matches no non-null plan name.
            val isCurrent = plan.name == currentPlan?.name
            // The enrolled plan links to its details; other plans can only be selected while none is enrolled
            val button: ResourceText? = when {
                isCurrent -> ResourceText(R.string.plan_details)
                // For example, with nothing enrolled a repair plan shows Select but a
                // repair-and-replace plan shows no button. Once a plan is enrolled, only that plan
                // has a button.
                plan.type != ServiceChoicePlanType.REPAIR_AND_REPLACE && currentPlan == null -> ResourceText(R.string.select)
                else -> null
            }
            return UiServiceChoicePlan(plan, plan.name, ResourceText(headerRes), plan.basePrice, plan.standardOfferings, plan.addOns, plan.type, isCurrent, button)
        }
    }
}
