/*
 * Shows the confirmation text for the flow, filling the body with the nickname taken from the view
 * model's accounts stream. The nickname LiveData is built once under a string key in the view
 * model and observed here. A failed account or a missing nickname turns into a general error,
 * which is shown instead of the text.
 */
package com.solretia.weenergies.screens.selvenex

import android.os.Bundle
import android.view.View
import arrow.core.Either
import butterknife.BindView
import app.base.ViewModelFragment
import app.analytics.observeResult
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.HtmlTextView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import app.base.ErrorType

class SelveNexConfirmationFragment :
    ViewModelFragment() {

    override val layoutId = R.layout.fragment_increase_access_confirmation
    override val viewModel: SelveNexViewModel by kodein.instance()
    @BindView(R.id.body) lateinit var body: HtmlTextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = viewModel
        // The key names the binding in the view model, and the result is cast back to the nickname
        // LiveData type.
        val nickname = model.getOrCreateBinding("Increase access nickname") {
            // Defer postpones reading model.accounts until the LiveData is subscribed.
            PublisherLiveData(Flowable.defer {
                // A Right account with nickname "Home" maps to Right("Home"); a Left account or a
                // null nickname maps to Left(GeneralError).
                model.accounts.map { account ->
                    (account as? Either.Right)?.b?.nickname?.let { Either.right(it) } ?: Either.left(ErrorType.GeneralError)
                }
            })
        } as PublisherLiveData<Either<ErrorType, String>>

        observeResult(nickname) {
            when (it) {
                is Either.Right -> body.text = getString(R.string.increase_access_confirmation_body, it.b)
                is Either.Left -> showError(it.a)
            }
        }
    }
}
