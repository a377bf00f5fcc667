/*
 * Turns the merged bill-due request into a Single of the patch outcome, used by
 * PreferenceFlowMapper after it takes the first merged value.
 */
package app.billing.alerts

import app.account.domain.DataError
import app.account.domain.dataModelError
import app.account.domain.flatMapSingle
import app.analytics.CollectionUtils
import com.solretia.weenergies.models.PatchAccountPreferencesRequest.ModifyPreferenceDto
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.o_2
import p.b.p_2
import p.b.q_2
import p.b.h

class PatchRequestMapper(val viewModel: PaymentConfirmViewModel) :
    Function<p.b.a<DataError, p_2<ModifyPreferenceDto>>, Single<p.b.a<DataError, Unit>>> {

    override fun apply(option: p.b.a<DataError, p_2<ModifyPreferenceDto>>): Single<p.b.a<DataError, Unit>> =
        option.flatMapSingle {
            // An o_2 value sends nothing and yields DataError.UnknownError as a data-model error;
            // a q_2 value hands its h, wrapped by CollectionUtils.optional, to n0 together with
            // the view model's accountsDataStore.
            when (it) {
                is o_2 -> Single.just(DataError.UnknownError.dataModelError)
                is q_2 -> e.f.a.c.a.n0(viewModel.accountsDataStore, CollectionUtils.optional(it.h))
            }
        }
}
