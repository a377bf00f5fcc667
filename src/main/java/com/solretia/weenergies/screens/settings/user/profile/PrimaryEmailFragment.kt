/*
 * Shows the account's first email address on a card. The edit-profile view model's contact state
 * is wrapped in a live data that the view model keeps, and the fragment observes it on the main
 * thread. A Right result fills the card, and a Left result goes to showError.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.ui.model.EditProfileState
import com.solretia.weenergies.ui.extensions.reactOnMainThread
import app.common.resolveString
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class PrimaryEmailFragment : ViewModelFragment() {

    /**
     * Resolved from the Kodein container on first read, which happens in onViewCreated.
     */
    private val editProfileViewModel: EditProfileViewModel by instance()

    @BindView(R.id.primary_email_card) lateinit var emailCard: SquareCardView

    override val layoutId = R.layout.fragment_edit_profile_primary_email

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val viewModel = editProfileViewModel
        // Live data cached on the view model under the "State" key
        val state = viewModel.getOrCreateBinding("State") {
            // Flowable.defer reads contactState only when the live data subscribes, not while the
            // binding is being created.
            PublisherLiveData(Flowable.defer { viewModel.contactState })
        } as PublisherLiveData<UIModelResult<EditProfileState>>
        reactOnMainThread(state) {
            when (it) {
                is Either.Right -> {
                    // With no emails this is null, so the card falls back to ResourceText.EMPTY
                    // instead of failing.
                    val email = it.b.emails.firstOrNull()
                    emailCard.setCardMessage(resolveString(email?.email ?: ResourceText.EMPTY))
                }
                is Either.Left -> showError(it.a)
            }
        }
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
