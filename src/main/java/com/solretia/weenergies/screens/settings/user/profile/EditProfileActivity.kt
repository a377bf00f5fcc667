/*
 * Hosts the profile-editing screens inside one fragment container and moves between them in
 * response to view model events. The launching intent's "fragment_name" and "fragment_id" extras
 * pick the first fragment, and then onCreate subscribes to each event stream on the view model. A
 * Right result adds or opens the matching fragment or activity, and a Left result is passed to
 * showError. Dependencies come from a local Kodein module, where the auth service receives this
 * activity as its browser launcher.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.api.AuthService
import app.api.BrowserLauncher
import com.solretia.weenergies.auth.extensions.freshResults
import app.auth.openid.OpenIdAuthManager
import app.base.ViewModelActivity
import app.profile.contactmethod.*
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.getIntent
import com.solretia.weenergies.screens.onboarding.OnboardingActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import arrow.core.Either
import p.b.i

class EditProfileActivity : ViewModelActivity<EditProfileViewModel>(), BrowserLauncher {
    override val layoutResId = R.layout.activity_fragment_container

    override val viewModel: EditProfileViewModel by instance()

    /**
     * The auth service receives this activity, which implements BrowserLauncher through the
     * activity and createIntent members below.
     */
    override fun Kodein.Builder.configureKodein() {
        bind<AuthService>() with singleton {
            OpenIdAuthManager(instance(), instance(), this@EditProfileActivity, instance())
        }

        // A provider binding runs the factory again on every retrieval instead of caching one view
        // model, as a singleton would.
        bind<EditProfileViewModel>() with provider {
            ProfileViewModelFactory(this@EditProfileActivity, instance()).create()
        }
    }

    override val activity: Activity
        get() = this

    /**
     * Builds deep-link intents through the getIntent extension on the supplied context.
     */
    override fun createIntent(context: Context, path: DeepLink) =
        context.getIntent(path)

    /**
     * Created during construction with a reference to this activity, but attached only in
     * onCreate, after the first fragment has been chosen.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The double-bang throws if the extra is missing. start always supplies it, but an intent
        // built by other code might not.
        val fragmentName = intent.getStringExtra("fragment_name")!!
        // Defaults to 0 when the extra is absent, as it is for screens that need no id.
        val id = intent.getIntExtra("fragment_id", 0)

        // decides whether to display main fragment or to go directly to a specific fragment
        when (fragmentName) {
            "base" -> addFragment("Base", fragmentFactory = EditProfileFragmentFactory)
            "edit_email" -> openEditEmail(id)
            "edit_phone" -> openEditPhone(id)
            "add_email" -> addFragment("Add Email", fragmentFactory = AddEmailFragmentFactory)
            "add_phone" -> addFragment("Add Phone", fragmentFactory = AddPhoneFragmentFactory)
        }

        // Each subscription below follows the same pattern: a Right value navigates, and a Left
        // value goes to showError.
        loadingSpinner.attach()
        val events = viewModel.events

        freshResults(events.select { accountNameSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    addFragment(
                        "Account Name",
                        fragmentFactory = AccountNameFragmentFactory
                    )
                }
                is Either.Left -> showError(result.i)
            }
        }

        freshResults(events.select { accountSelected }) { result ->
            when (result) {
                is Either.Right -> {
                    // The selected account's customerId goes into the factory, so the contracts
                    // fragment is scoped to that customer.
                    addFragment(
                        "Edit Account",
                        fragmentFactory = CustomerContractsFragmentFactory(result.i.customerId)
                    )
                }
                is Either.Left -> showError(result.i)
            }
        }

        freshResults(events.select { biometricsSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    addFragment(
                        "Biometrics Fragment",
                        fragmentFactory = BiometricsFragmentFactory
                    )
                }
                is Either.Left -> showError(result.i)
            }
        }

        freshResults(events.select { onboardingSubject }) { result ->
            when (result) {
                is Either.Right -> OnboardingActivity.start(this, true)
                is Either.Left -> showError(result.i)
            }
        }

        freshResults(events.select { logoutSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    // The binding store is cleared here and cleared again inside onBackPressed, so
                    // a logout clears it twice.
                    viewModel.bindingStore.clear()
                    onBackPressed()
                }
                is Either.Left -> showError(result.i)
            }
        }

        freshResults(events.select { primaryEmailSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    addFragment(
                        "Primary Email",
                        fragmentFactory = PrimaryEmailFragmentFactory
                    )
                }
                is Either.Left -> showError(result.i)
            }
        }

        freshResults(events.select { emailSelected }) { result ->
            when (result) {
                is Either.Right -> openEditEmail(result.i.id)
                is Either.Left -> showError(result.i)
            }
        }

        freshResults(events.select { addEmailSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    addFragment(
                        "Add Email",
                        fragmentFactory = AddEmailFragmentFactory
                    )
                }
                is Either.Left -> showError(result.i)
            }
        }

        freshResults(events.select { phoneSelected }) { result ->
            when (result) {
                is Either.Right -> openEditPhone(result.i.id)
                is Either.Left -> showError(result.i)
            }
        }

        freshResults(events.select { addPhoneSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    addFragment(
                        "Add Phone",
                        fragmentFactory = AddPhoneFragmentFactory
                    )
                }
                is Either.Left -> showError(result.i)
            }
        }

        // Only failures matter on this stream, because a Right value takes no action.
        freshResults(events.select { dialogSubject }) { result ->
            when (result) {
                is Either.Right -> {
                    // nop
                }
                is Either.Left -> showError(result.i)
            }
        }
    }

    /**
     * The factory lambda captures id, so the fragment is built with it when addFragment calls the
     * factory. For example, openEditEmail(7) yields EditEmailFragment.newInstance(7).
     */
    fun openEditEmail(id: Int) {
        val frag = "Edit Email"
        addFragment(
            frag,
            fragmentFactory = { EditEmailFragment.newInstance(id) }
        )
    }

    fun openEditPhone(id: Int) {
        val frag = "Edit Phone"
        addFragment(
            frag,
            fragmentFactory = { EditPhoneFragment.newInstance(id) }
        )
    }

    /**
     * The binding store is cleared after the system handles the back press, on every back
     * navigation, including the one triggered by a logout.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.bindingStore.clear()
    }

    companion object {
        /**
         * With the defaults, start(context) opens the "base" fragment with id 0. Pass "edit_email"
         * or "edit_phone" together with an id to open an editor directly.
         */
        fun start(
            context: Context,
            fragmentName: String = "base",
            id: Int = 0
        ) {
            context.startActivity(
                Intent(context, EditProfileActivity::class.java)
                    .putExtra("fragment_name", fragmentName)
                    .putExtra("fragment_id", id)
            )
        }
    }
}
