/*
 * Shows the details of a payment card on a delete screen, fed by two streams from
 * DeleteCardViewModel. In onStart it gets two bindings from the view model, each named by a tag
 * string and built by a nested source class that wraps a publisher in PublisherLiveData. It then
 * observes both. Right results fill the card fields and the nickname views, and Left results are
 * passed to showError. Only the card-details stream drives the loading spinner, through
 * withLoading.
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

class DeleteCardFragment : BaseDeleteFragment<DeleteCardViewModel, DeleteCardViewModel.DeleteCardState>() {

    @BindView(R.id.card_number)
    lateinit var cardNumberInput: TextView

    @BindView(R.id.card_number_label)
    lateinit var cardNumberLabel: TextView

    @BindView(R.id.card_exp)
    lateinit var expirationInput: TextView

    @BindView(R.id.card_zip)
    lateinit var zipCodeInput: TextView

    @BindView(R.id.card_name)
    lateinit var cardholderNameInput: TextView

    @BindView(R.id.card_nickname)
    lateinit var cardNicknameInput: TextView

    /**
     * These two views share the nickname visibility flag and are toggled together.
     */
    @BindViews(R.id.card_nickname_block, R.id.nickname_label)
    lateinit var cardNicknameViews: Array<View>

    override fun onStart() {
        super.onStart()

        // The cast to PublisherLiveData of DeleteCardViewParameters matches what
        // ViewParametersSource returns for this tag.
        observe(viewModel.getOrCreateBinding(
            tag = "View parameters",
            source = ViewParametersSource(viewModel)
        ) as PublisherLiveData<UIModelResult<DeleteCardViewParameters>>) {
            when (it) {
                is Either.Right -> {
                    it.b.apply {
                        cardNumberInput.text = formatNumber(cardNumber)
                        // It places the card-brand image at the start of the label, and the zeros
                        // leave the top, end and bottom drawables empty.
                        cardNumberLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(cardImageId, 0, 0, 0)
                        // cardExpiration is a pair whose first and second values fill the two
                        // placeholders of the expiration format string in that order.
                        expirationInput.text = getString(
                            R.string.card_detail_format_expiration,
                            cardExpiration.first,
                            cardExpiration.second
                        )
                        zipCodeInput.text = cardZipCode
                        cardholderNameInput.text = cardHolderName
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        // The nickname binding uses its own tag and source, so its errors and values arrive apart
        // from the card details.
        observe(viewModel.getOrCreateBinding(
            tag = "Nickname parameters",
            source = NicknameParametersSource(viewModel)
        ) as PublisherLiveData<UIModelResult<DeletePaymentMethodNicknameParameters>>) {
            when (it) {
                is Either.Right -> {
                    it.b.apply {
                        cardNicknameInput.text = nickname
                        // nicknameVisible hides the label and the block while the nickname text is
                        // still assigned.
                        cardNicknameViews.forEach { it.isVisible = nicknameVisible }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_delete_card

    private class ViewParametersSource(
        private val viewModel: BaseViewModel<*>
    ) : () -> RxLiveData<*> {

        // Deferred so the publisher is only built once the live data is subscribed to
        override fun invoke(): RxLiveData<*> = PublisherLiveData(
            Flowable.defer {
                // The cast happens inside defer, so it runs only when the live data is subscribed
                // to.
                val deleteViewModel = viewModel as DeleteCardViewModel
                // Wrapping with withLoading ties isLoadingSpinnerVisible to this card-details
                // publisher.
                withLoading(
                    deleteViewModel.publisher(DeleteCardViewParametersMapper),
                    deleteViewModel.isLoadingSpinnerVisible
                )
            }
        )
    }

    private class NicknameParametersSource(
        private val viewModel: BaseViewModel<*>
    ) : () -> RxLiveData<*> {

        /**
         * This publisher is not wrapped with withLoading, so loading the nickname leaves the
         * spinner alone.
         */
        override fun invoke(): RxLiveData<*> = PublisherLiveData(
            Flowable.defer {
                (viewModel as DeleteCardViewModel).publisher(CardNicknameState)
            }
        )
    }

    /**
     * It is resolved from the kodein container, whereas the bank account fragment calls instance()
     * directly.
     */
    override val viewModel: DeleteCardViewModel by kodein.instance()
}
