package com.solretia.weenergies.screens.settings.user.profile

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.api.AuthService
import app.base.ErrorType
import app.base.Refresher
import app.profile.contactmethod.ContactMethodsViewModel
import app.profile.contactmethod.CustomerAccountViewModel
import app.settings.Settings
import com.solretia.weenergies.base.BaseFragment
import com.solretia.weenergies.view.SquareCardView
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/** The profile screens' view models under the names the screens ask for. */
typealias EditProfileViewModel = ContactMethodsViewModel
typealias EditContactMethodViewModel = app.profile.contactmethod.EditContactMethodViewModel
typealias CustomerContractsViewModel = CustomerAccountViewModel

/** The edit-profile events under the names the activity and the biometrics screen read them by. */
val ContactMethodsViewModel.ViewEvents.accountNameSubject get() = backSubject
val ContactMethodsViewModel.ViewEvents.biometricsSubject get() = deleteSubject
val ContactMethodsViewModel.ViewEvents.onboardingSubject get() = cancelSubject
val ContactMethodsViewModel.ViewEvents.logoutSubject get() = dialogSubject
val ContactMethodsViewModel.ViewEvents.emailSelected get() = emailSubject
val ContactMethodsViewModel.ViewEvents.phoneSelected get() = phoneSubject
val ContactMethodsViewModel.ViewEvents.addEmailSubject get() = retrySubject
val ContactMethodsViewModel.ViewEvents.addPhoneSubject get() = saveSubject
val ContactMethodsViewModel.ViewEvents.doneSubject get() = resultSubject

/** The profile's rows, and its state, as the screens read them. */
val ContactMethodsViewModel.items get() = contactStateConsumer
val ContactMethodsViewModel.statePublisher get() = contactState

/** Loads the profile again (a contact method was changed). */
val ContactMethodsViewModel.refreshTrigger: Refresher get() = refresher
fun Refresher.trigger() = refresh()

fun Settings.currentLoginMethod() = loginMethodPreference

fun SquareCardView.setCardMessage(message: CharSequence?) {
    cardMessage = message
}

fun SquareCardView.setCardTitle(title: String) {
    cardTitle = title
}

fun BaseFragment.registerErrorMessage(error: ErrorType) = showError(error)

fun BaseFragment.postAction(action: () -> Unit) = post(action)

/** Runs the action for a row of a screen that is still open. */
fun RecyclerView.ViewHolder.runInActivity(action: Activity.() -> Unit) {
    val activity = itemView.context as? Activity ?: return
    if (!activity.isFinishing) activity.action()
}

/**
 * The edit-profile view model of the activity: one for the activity and the screens it shows,
 * kept in the activity's view model store.
 */
class ProfileViewModelFactory<A>(private val activity: A, private val authService: AuthService)
        where A : ViewModelStoreOwner, A : KodeinAware {
    fun create(): ContactMethodsViewModel {
        val kodein = activity.direct
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                ContactMethodsViewModel(kodein.instance(), authService, kodein.instance(), kodein.instance(),
                    kodein.instance(), kodein.instance()) as T
        }
        return ViewModelProvider(activity, factory).get(ContactMethodsViewModel::class.java)
    }
}

/** The answer to "leave without saving?": leaving closes the add screen; staying keeps it open. */
fun app.profile.contactmethod.ContactMethodViewModel.handleConfirmExit(leave: Boolean) {
    if (leave) events.resultEvents.onNext(app.base.unitResult)
}
