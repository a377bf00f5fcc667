/*
 * Shows the masked number and bank name of whichever autopay account the shared
 * AutopayAccountsViewModel currently has selected, each on its own card. Two live-data bindings
 * are obtained from the view model under the keys "Account Number" and "Account Nickname". Each
 * maps emissions of selectedAccountSubject through a result mapper into an Either. A Left goes to
 * showError, while a Right is turned into a string and written to its card.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.view.View
import app.base.ErrorType
import app.base.ViewModelFragment
import app.common.ResourceText
import app.data.live.PublisherLiveData
import app.autopay.enrollment.AutopayAccountsViewModel
import app.autopay.enrollment.BankNameResultMapper
import app.autopay.enrollment.MaskedAccountResultMapper
import app.common.asString
import app.main.core.util.extensions.subscribeResult
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class AutopayAccountDetailsFragment : ViewModelFragment() {
    @BindView(R.id.account_number)
    lateinit var accountNumberView: SquareCardView

    @BindView(R.id.account_nickname)
    lateinit var nicknameView: SquareCardView

    override val layoutId = R.layout.fragment_autopay_account_details
    override val viewModel: AutopayAccountsViewModel by kodein.instance()

    override fun releaseViews() {}

    override fun onDestroyView(){
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // Flowable.defer postpones reading selectedAccountSubject until the live data is
            // subscribed. The cast to an Either-typed PublisherLiveData is unchecked, so the
            // mapper's output must match that type.
            subscribeResult(getOrCreateBinding("Account Number") {
                PublisherLiveData(Flowable.defer { selectedAccountSubject.map(MaskedAccountResultMapper) })
            } as PublisherLiveData<Either<ErrorType, ResourceText>>) { result ->
                result.fold(
                    ifLeft = {
                        showError(it)
                    },
                    ifRight = {
                        accountNumberView.setCardMessage(asString(it))
                    }
                )
            }

            subscribeResult(getOrCreateBinding("Account Nickname") {
                // The bank-name result is shown on the card bound to R.id.account_nickname.
                PublisherLiveData(Flowable.defer { selectedAccountSubject.map(BankNameResultMapper) })
            } as PublisherLiveData<Either<ErrorType, ResourceText>>) { result ->
                result.fold(
                    ifLeft = {
                        showError(it)
                    },
                    ifRight = {
                        // Hide the nickname card when the account has no nickname
                        if(it == ResourceText.EMPTY){
                            nicknameView.visibility = View.GONE
                        } else {
                            // Visibility is restored explicitly because an earlier empty result
                            // may have set the card to GONE, and it would otherwise stay hidden.
                            nicknameView.visibility = View.VISIBLE
                            nicknameView.setCardMessage(asString(it))
                        }
                    }
                )
            }
        }
    }
}
