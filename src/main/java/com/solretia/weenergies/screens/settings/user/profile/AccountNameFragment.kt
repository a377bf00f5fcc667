/*
 * Displays the user's first and last name in two cards, fed by the EditProfileViewModel state
 * stream. When the view is created it fetches or creates the PublisherLiveData stored under the
 * key "State" and observes it. A success value fills both cards, and a failure goes to showError.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import arrow.core.Either
import butterknife.BindView
import app.base.ViewModelFragment
import app.ui.model.EditProfileState
import app.analytics.observe
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import app.base.ErrorType

class AccountNameFragment : ViewModelFragment() {

    @BindView(R.id.account_name_first)
    internal lateinit var firstNameCard: SquareCardView

    @BindView(R.id.account_name_last)
    internal lateinit var lastNameCard: SquareCardView

    private val editProfileViewModel: EditProfileViewModel by instance()
    override val layoutId: Int = R.layout.fragment_edit_profile_account_name
    override fun releaseViews() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = editProfileViewModel

        // Cached per key in the view model; the publisher is resolved lazily on subscription
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.getOrCreateBinding("State") {
            // defer reads statePublisher only when something subscribes, not when the binding is
            // created.
            PublisherLiveData(Flowable.defer { viewModel.statePublisher })
        } as PublisherLiveData<Either<ErrorType, EditProfileState>>

        // Right carries the loaded EditProfileState and Left an ErrorType.
        observe(state) { result ->
            when (result) {
                is Either.Right -> {
                    val value = result.b

                    firstNameCard.setCardMessage(value.firstName)
                    lastNameCard.setCardMessage(value.lastName)

                }

                is Either.Left -> {
                    // On failure the cards keep whatever names they showed last.
                    showError(result.a)
                }
            }
        }
    }
}
