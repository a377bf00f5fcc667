package app.profile.contactmethod

import app.account.domain.ContactMethodsDataStore
import app.account.domain.DataError
import app.account.domain.ProfileDataStore
import app.analytics.withLoading
import app.base.BaseViewModel
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.common.toResourceText
import app.ui.model.AccountListItem
import app.ui.model.BiometricsListItem
import app.ui.model.ContactListItem
import app.ui.model.ContentItem
import app.ui.model.EditProfileState
import app.ui.model.EmailListItem
import app.ui.model.LinkListItem
import app.ui.model.NameListItem
import app.ui.model.PhoneListItem
import app.ui.model.SectionListItem
import app.ui.model.SpacerListItem
import arrow.core.Either
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.screens.settings.user.profile.AddContactMethodFragment
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function

/** The load that [source] builds, made when something subscribes and again on each refresh of the view model. */
fun <T> BaseViewModel<*>.flowableFrom(source: () -> Single<T>): Flowable<T> = bindingStore.load(source)

/** The load counts toward the screen's spinner while it runs. */
fun <T> Single<T>.observeLoading(spinner: LoadingSpinnerViewModel): Single<T> = withLoading(spinner)

/** The profile's first and last name, as the edit-profile screen reads them. */
fun ProfileDataStore.getName() = firstName
fun ProfileDataStore.getDetails() = lastName

/** The data store's contact method calls under the names the profile screens use. */
fun ContactMethodsDataStore.update(contact: ContactMethod, newContactInfo: String) = updateContactMethod(contact, newContactInfo)
fun ContactMethodsDataStore.addContact(contactText: String, contactType: String, isDefault: Boolean) =
    addContactMethod(contactText, contactType, isDefault)

/** Each customer of the profile as its row: the name and its number of accounts. */
fun List<Customer>.toList(): List<AccountListItem> =
    map { AccountListItem(it.customerName.orEmpty(), it.contracts.orEmpty().size, it.customerId.orEmpty()) }

/** The edit screen's subscriptions that end with the screen. */
val com.solretia.weenergies.screens.settings.user.profile.EditContactMethodFragment.destroyViewDisposables get() = disposables

/** The add screen's view model as its actions read it. */
val AddContactMethodFragment.contactMethodViewModel: ContactMethodViewModel get() = viewModel

/** The contact methods as the profile's rows: phones and emails, in the order saved. */
class ContactMethodListMapper<L> : Function<List<ContactMethod>, Either<L, List<ContactListItem>>> {
    override fun apply(methods: List<ContactMethod>): Either<L, List<ContactListItem>> = Either.Right(methods.mapNotNull<ContactMethod, ContactListItem> {
        val text = it.contactInfo.orEmpty().toResourceText()
        when {
            it.isPhone -> PhoneListItem(it.id, text)
            it.isEmail -> EmailListItem(it.id, text, false)
            else -> null
        }
    })
}

/**
 * The edit-profile list: the name, the customers (with the link that adds another account, through
 * onboarding), the emails and phones (with an "add" link while fewer than three), biometric sign-in where the phone has it, and the change of password.
 */
class BuildEditProfileItems(private val viewModel: ContactMethodsViewModel) : (EditProfileState) -> List<ContentItem> {
    override fun invoke(state: EditProfileState): List<ContentItem> {
        val items = mutableListOf<ContentItem>()
        items += SectionListItem(R.string.edit_profile_personal_info)
        items += NameListItem(state.firstName, state.lastName)
        items += SectionListItem(R.string.edit_profile_accounts)
        items += state.accounts
        items += LinkListItem(R.string.edit_profile_add_account, ResetProfileAction)
        items += SectionListItem(R.string.edit_profile_email_title)
        items += state.emails
        if (state.canAddEmail) items += LinkListItem(R.string.edit_profile_add_email) { it.onAddEmail() }
        items += SectionListItem(R.string.edit_profile_phone_title)
        items += state.phones
        if (state.canAddPhone) items += LinkListItem(R.string.edit_profile_add_phone) { it.onAddPhone() }
        if (viewModel.biometricsAvailable) {
            items += SpacerListItem(SpacerListItem.SpacerSize.DEFAULT)
            items += BiometricsListItem(R.string.edit_profile_biometrics,
                if (viewModel.biometricEnabled) R.string.edit_profile_biometrics_on else R.string.edit_profile_biometrics_off,
                R.drawable.ic_fingerprint)
        }
        items += SpacerListItem(SpacerListItem.SpacerSize.FOOTER)
        items += LinkListItem(R.string.edit_profile_change_password) { it.onBack() }
        return items
    }
}

/** A contract's row is known by its account number. */
object ContractItemMapper : (ContractListItem) -> String {
    override fun invoke(item: ContractListItem) = item.accountNumber
}

/** The rows of the section titles and the spacers, under the names the list's adapter uses. */
typealias TitleViewHolder = SectionViewHolder
typealias ButtonViewHolder = SpacerViewHolder

/** A customer and its accounts, as the customer's screen shows them. */
typealias ContractGroupState = UiEditAccount
typealias UiModel = UiEditAccount
