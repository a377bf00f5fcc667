/*
 * Handles the push-notification toggle: a checked value loads the push contact and the bill-due
 * preference, merges them and sends one patch, while an unchecked value returns unitDataModel at
 * once without touching either store.
 */
package app.billing.alerts

import app.account.domain.DataError
import app.account.domain.unitDataModel as dataModelUnit
import app.account.domain.flatMapSingle
import app.analytics.CollectionUtils
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.h

class PreferenceFlowMapper(val viewModel: PaymentConfirmViewModel) :
    Function<p.b.a<DataError, Boolean>, Single<p.b.a<DataError, Unit>>> {

    override fun apply(isChecked: p.b.a<DataError, Boolean>): Single<p.b.a<DataError, Unit>> =
        isChecked.flatMapSingle { checked ->
            if (checked) {
                // Converted to a Flowable so combineLatest can pair it with the preference stream
                // below.
                val pushContact = CollectionUtils.asFlowable(viewModel.pushDataStore.getPushContactMethod())

                // z0 also receives the spinner model; each result it emits is narrowed to the
                // bill-due preference by BillDueOptionMapper.
                val billingAlertOption = e.f.a.c.a.z0(viewModel.accountsDataStore, viewModel.loadingSpinnerViewModel)
                    .map(BillDueOptionMapper)

                // Adds the push contact to the bill-due preference, then patches it once
                CollectionUtils.toPreLoadingSpinner(
                    Flowable.combineLatest(
                        pushContact,
                        billingAlertOption,
                        CollectionUtils.liftToBiFunction(p.b.a.h, PreferenceContactMerger)
                    )
                        .firstOrError()
                        .flatMap(PatchRequestMapper(viewModel)),
                    viewModel.loadingSpinnerViewModel
                )

            } else {
                // Returned immediately, so unchecking never removes an already added push contact.
                Single.just(dataModelUnit)
            }
        }
}
