/*
 * Shows the first-login welcome screen, with a background image and a welcome title. Each comes
 * from its own stream, published through the injected AccountSetupViewModel and observed
 * separately. In both streams a failure goes to showError and a success updates its one view.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.ViewModelFragment
import app.base.uiModelSuccess
import com.solretia.weenergies.utils.StatusBarStyle
import app.onboarding.account.AccountSetupViewModel
import app.analytics.observe
import app.common.resolveText
import butterknife.BindView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

/**
 * Fragment shown on first login, responsible for displaying the welcome message.
 * Also displays a background image based on the time state.
 */
class FirstLoginFragment : ViewModelFragment() {
    override val layoutId = R.layout.activity_first_login
    override val statusBarStyle = StatusBarStyle.TRANSPARENT
    /**
     * Resolved by Kodein injection and not created by the fragment.
     */
    override val viewModel: AccountSetupViewModel by instance()

    @BindView(R.id.background_container)
    lateinit var backgroundContainer: ImageView

    @BindView(R.id.welcome_title)
    lateinit var welcomeTitle: TextView

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val firstLoginViewModel = viewModel

        // Emits one success value, the icon resource for photographyProvider's primary, so the
        // image is set once for each observation.
        observe(firstLoginViewModel.publisherLiveData("Time state for First Login") {
            Flowable.just(
                photographyProvider.getIconResource(photographyProvider.primary).uiModelSuccess
            )
        }) { result ->
            result.fold({ showError(it) }, { backgroundContainer.setImageResource(it) })
        }

        observe(firstLoginViewModel.publisherLiveData("Welcome message") {
            // Each value stepSubject emits replaces the title text.
            stepSubject.toFlowable()
        }) { result ->
            result.fold({ showError(it) }, { welcomeText ->
                // Show the welcome message
                welcomeTitle.text = resolveText(welcomeText)
            })
        }
    }
}
