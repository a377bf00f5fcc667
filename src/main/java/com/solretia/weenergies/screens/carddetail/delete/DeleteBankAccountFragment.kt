/*
 * Shows the details of a bank account on a delete screen, fed by two streams from
 * DeleteBankAccountViewModel. In onStart it asks the view model for two bindings, each named by a
 * tag string and built by a nested source class that wraps a publisher in PublisherLiveData. It
 * then observes both. A Right result fills the text views and toggles the view groups, and a Left
 * result goes to showError. Only the account-details stream is paired with the loading spinner.
 */
package com.solretia.weenergies.screens.carddetail.delete

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import arrow.core.Either
import app.paymentmethods.delete.*
import butterknife.BindView
import butterknife.BindViews
import app.base.BaseViewModel
import com.solretia.weenergies.base.UIModelResult
import com.solretia.weenergies.common.extensions.formatNumber
import app.analytics.observe
import app.analytics.withLoading
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class DeleteBankAccountFragment : BaseDeleteFragment<DeleteBankAccountViewModel, DeleteBankAccountViewModel.DeleteBankAccountState>() {

    @BindView(R.id.bank_account_number)
    lateinit var accountNumberView: TextView

    @BindView(R.id.bank_name)
    lateinit var bankNameView: TextView

    @BindView(R.id.bank_nickname)
    lateinit var nicknameView: TextView

    @BindViews(R.id.bank_name_label, R.id.account_image)
    lateinit var bankNameViews: Array<View>

    @BindViews(R.id.nickname_label, R.id.nickname_block)
    lateinit var nicknameViews: Array<View>

    override fun onStart() {
        super.onStart()

        // The unchecked cast matches what ViewParametersSource builds, a PublisherLiveData over
        // the mapped account parameters.
        observe(viewModel.getOrCreateBinding(
            "View parameters",
            ViewParametersSource(viewModel)
        ) as PublisherLiveData<UIModelResult<DeleteBankAccountViewParameters>>) {
            when (it) {
                is Either.Right -> with(it.b) {
                    accountNumberView.text = formatNumber(accountNumber)
                    bankNameView.text = bankName
                    // The bank name label and the account image share one flag, so they are shown
                    // or hidden together.
                    bankNameViews.forEach { it.isVisible = bankNameVisible }
                }
                is Either.Left -> showError(it.a)
            }
        }

        observe(viewModel.getOrCreateBinding(
            "Nickname parameters",
            NicknameParametersSource(viewModel)
        ) as PublisherLiveData<UIModelResult<DeletePaymentMethodNicknameParameters>>) {
            when (it) {
                is Either.Right -> with(it.b) {
                    nicknameView.text = nickname
                    // The nickname label and its block follow nicknameVisible as a pair, while the
                    // nickname text is set either way.
                    nicknameViews.forEach { it.isVisible = nicknameVisible }
                }
                is Either.Left -> showError(it.a)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_delete_bank_account

    /**
     * It keeps the view model typed as BaseViewModel and casts it only inside defer, so a wrong
     * view model type fails at subscription rather than at construction.
     */
    private class ViewParametersSource(
        private val viewModel: BaseViewModel<*>
    ) : () -> RxLiveData<*> {

        // Deferred so the publisher is only built once the live data is subscribed to
        override fun invoke(): RxLiveData<*> = PublisherLiveData(
            Flowable.defer {
                val deleteViewModel = viewModel as DeleteBankAccountViewModel
                // withLoading links this stream to isLoadingSpinnerVisible, so the spinner state
                // follows the account-details load.
                withLoading(
                    deleteViewModel.publisher(DeleteBankAccountViewParametersMapper),
                    deleteViewModel.isLoadingSpinnerVisible
                )
            }
        )
    }

    private class NicknameParametersSource(
        private val viewModel: BaseViewModel<*>
    ) : () -> RxLiveData<*> {

        /**
         * Unlike the details stream, this one is not wrapped in withLoading, so the nickname load
         * never touches the spinner.
         */
        override fun invoke(): RxLiveData<*> = PublisherLiveData(
            Flowable.defer {
                (viewModel as DeleteBankAccountViewModel).publisher(CardNicknameState)
            }
        )
    }

    /**
     * The view model is resolved through the Kodein instance() delegate rather than being created
     * by the fragment.
     */
    override val viewModel: DeleteBankAccountViewModel by instance()
}
