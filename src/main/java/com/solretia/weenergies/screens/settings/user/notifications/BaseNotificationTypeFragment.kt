/*
 * Binds a notification settings screen to a contacts view model, with push, SMS, voice and email
 * channel cards. Setup happens in onViewCreated: each card gets its adapter, divider and toggle
 * listener, and then view model streams are observed. Data streams drive card visibility, checked
 * state and contact lists. Command streams open the profile editor, an action bottom sheet or a
 * confirmation dialog. Every stream's Left branch is passed to showError, and user choices from
 * the dialogs are sent back into the view model through the subscribers built here.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import arrow.core.Either
import butterknife.BindView
import com.wecenergygroup.wps.R
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.view.ActionListBottomSheetDialogFragment
import com.solretia.weenergies.view.SquareCardToggle
import app.notifications.preferences.BaseContactsViewModel
import app.notifications.preferences.ContactActionConsumer
import app.notifications.preferences.EmailToggled
import app.notifications.preferences.PairWithContacts
import app.notifications.preferences.PushToggleChecked
import app.notifications.preferences.SmsToggled
import app.notifications.preferences.TruePredicate
import app.notifications.preferences.VoiceToggled
import app.onboarding.notifications.BaseNotificationFragment
import app.common.DividerDecoration
import app.chart.ConfirmDialogFragment
import app.analytics.observeResult
import app.common.resolveText
import app.ui.model.EmailChannel
import app.ui.model.PhoneChannel
import app.ui.model.UiContactList
import app.ui.model.UiEditEmailContactResult
import app.ui.model.UiEditPhoneContactResult
import io.reactivex.rxkotlin.plusAssign

/**
 * Subclasses supply the view models, while the layout must contain the four cards bound below.
 */
abstract class BaseNotificationTypeFragment :
    BaseNotificationFragment<BaseContactsViewModel>() {

    /**
     * The SMS card and the voice card each get their own adapter instance, even though the SMS one
     * is named for phone contacts.
     */
    private lateinit var phoneContactsAdapter: UiContactsAdapter
    private lateinit var voiceContactsAdapter: UiContactsAdapter
    private lateinit var emailContactsAdapter: UiContactsAdapter

    @BindView(R.id.email_card)
    lateinit var emailNotificationToggle: SquareCardToggle

    @BindView(R.id.push_notifications_card)
    lateinit var pushNotificationToggle: SquareCardToggle

    @BindView(R.id.text_message_card)
    lateinit var smsNotificationToggle: SquareCardToggle

    @BindView(R.id.voice_card)
    lateinit var voiceNotificationToggle: SquareCardToggle

    /**
     * Every adapter callback, toggle listener and observed stream in this class goes through this
     * view model.
     */
    abstract override val viewModel: BaseContactsViewModel
    abstract val refreshViewModel: app.base.BaseViewModel<*>
    abstract val notificationViewModel: BaseContactsViewModel

    /**
     * Applies one channel's state to its card: the contact rows, the checked state and whether the
     * on/off switch is shown.
     */
    private fun bindToggle(
        toggle: SquareCardToggle,
        contactList: UiContactList
    ) {
        toggle.toggleListItems = contactList.contacts
        toggle.setChecked(contactList.isChecked)
        toggle.setToggleVisibility(contactList.isToggleVisible)
    }

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    override fun onResume() {
        super.onResume()
        disposables.clear()
    }

    /**
     * All three list adapters share the same selection-change and option-click handlers. Only the
     * add-contact action differs per channel.
     */
    internal fun setupAdapter(adapter: UiContactsAdapter, addAction: () -> Unit) {
        adapter.checkedChangeAction = viewModel::onContactInfoSelectionChange
        adapter.optionClickAction = viewModel::onContactInfoActionOptionsClicked
        adapter.addContactAction = addAction
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters are created fresh on each onViewCreated call, so they never outlive the view
        // they are attached to.
        phoneContactsAdapter = UiContactsAdapter().also {
            setupAdapter(it, viewModel::onPhoneNumberAdd)
        }
        smsNotificationToggle.adapter = phoneContactsAdapter

        voiceContactsAdapter = UiContactsAdapter().also {
            setupAdapter(it, viewModel::onVoiceNumberAdd)
        }
        voiceNotificationToggle.adapter = voiceContactsAdapter

        emailContactsAdapter = UiContactsAdapter().also {
            setupAdapter(it, viewModel::onEmailAddressAdd)
        }
        emailNotificationToggle.adapter = emailContactsAdapter

        // The same divider settings are applied to all three list cards. The push card has no list
        // and gets none.
        smsNotificationToggle.setItemDecoration(DividerDecoration(0f, 0, 48))
        emailNotificationToggle.setItemDecoration(DividerDecoration(0f, 0, 48))
        voiceNotificationToggle.setItemDecoration(DividerDecoration(0f, 0, 48))

        // Each listener wraps the view model, so flipping a card's switch is reported to it for
        // that channel.
        pushNotificationToggle.setToggleListener(PushToggleChecked(viewModel))
        smsNotificationToggle.setToggleListener(SmsToggled(viewModel))
        voiceNotificationToggle.setToggleListener(VoiceToggled(viewModel))
        emailNotificationToggle.setToggleListener(EmailToggled(viewModel))

        // Inside this block the stream names resolve on the view model, so the fragment must be
        // named explicitly where its own members are meant.
        with(viewModel) {
            observeResult(isVisibleFlow()) { result ->
                when (result) {
                    is Either.Right -> {
                        // A false value hides the fragment's entire root view, not just one card.
                        // The view is null-checked because it may already be gone.
                        this@BaseNotificationTypeFragment.view?.visibility = if (result.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            observeResult(isVoiceToggleVisibleFlow()) { result ->
                when (result) {
                    is Either.Right -> {
                        // Only the voice card has a separate visibility stream. The other cards'
                        // visibility comes from their contact lists through bindToggle.
                        voiceNotificationToggle.visibility = if (result.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            observeResult(pushContactsFlow) { result ->
                when (result) {
                    is Either.Right -> {
                        // The push card only reflects the enabled flag. It has no contact list to
                        // bind.
                        pushNotificationToggle.setChecked(result.b.isEnabled)
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            observeResult(smsContactsFlow) { result ->
                when (result) {
                    is Either.Right -> bindToggle(smsNotificationToggle, result.b)
                    is Either.Left -> showError(result.a)
                }
            }

            observeResult(voiceContactsFlow) { result ->
                when (result) {
                    is Either.Right -> bindToggle(voiceNotificationToggle, result.b)
                    is Either.Left -> showError(result.a)
                }
            }

            observeResult(emailContacts) { result ->
                when (result) {
                    is Either.Right -> bindToggle(emailNotificationToggle, result.b)
                    is Either.Left -> showError(result.a)
                }
            }
        }

        val commands = viewModel.commands

        // Maps the requested channel to an EditProfileActivity mode string. The when is a
        // statement, so a channel other than these two starts nothing.
        observeResult(commands.select { addContact }) { result ->
            when (result) {
                is Either.Right -> {
                    when (result.b) {
                        PhoneChannel -> EditProfileActivity.start(requireContext(), "add_phone")
                        EmailChannel -> EditProfileActivity.start(requireContext(), "add_email")
                    }
                }
                is Either.Left -> showError(result.a)
            }
        }

        observeResult(commands.select { editContact }) { result ->
            when (result) {
                is Either.Right -> {
                    when (val info = result.b) {
                        is UiEditPhoneContactResult -> {
                            // The contact id is converted with toInt before it is passed along
                            // with the edit mode.
                            EditProfileActivity.start(requireContext(), "edit_phone", info.contactId.toInt())
                        }
                        is UiEditEmailContactResult -> {
                            EditProfileActivity.start(requireContext(), "edit_email", info.contactId.toInt())
                        }
                    }
                }
                is Either.Left -> showError(result.a)
            }
        }

        observeResult(commands.select { showContactActions }) { result ->
            when (result) {
                is Either.Right -> {
                    val value = result.b
                    // The bottom sheet lists each action's listAction in the order given.
                    val fragment = ActionListBottomSheetDialogFragment(value.actions.map { it.listAction })
                    // Each selected action is paired with this fragment and the request, then
                    // pushed into the request's own result subscriber, which is how the view model
                    // receives the choice.
                    fragment.onActionSelected.map(PairWithContacts(this, value)).subscribe(value.result)
                    fragment.show(childFragmentManager, "ActionDialog")
                }
                is Either.Left -> showError(result.a)
            }
        }

        // A successful completion needs no UI here. Only failures surface, through showError.
        observeResult(commands.select { contactActionCompleted }) { result ->
            when (result) {
                is Either.Right -> Unit
                is Either.Left -> showError(result.a)
            }
        }

        observeResult(commands.select { showConfirmation }) { result ->
            when (result) {
                is Either.Right -> {
                    // The dialog reads its texts from the four bundle keys. Each key is resolved
                    // to a string against the current context before the dialog is shown.
                    val itemData = result.b
                    val context = requireContext()
                    val dialog = ConfirmDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("title", context.resolveText(itemData.title))
                    bundle.putString("message", context.resolveText(itemData.message))
                    bundle.putString("positive", context.resolveText(itemData.positiveText))
                    bundle.putString("negative", context.resolveText(itemData.negativeText))
                    dialog.arguments = bundle
                    // Answers pass through TruePredicate before ContactActionConsumer gets them
                    // with the item data. The subscription is kept in disposables.
                    disposables += dialog.answer.filter(TruePredicate)
                        .subscribe(ContactActionConsumer(this, itemData))
                    // Unlike the action sheet, which uses the child manager, this dialog is shown
                    // on the parent fragment manager with no tag.
                    dialog.show(parentFragmentManager, null)
                }
                is Either.Left -> showError(result.a)
            }
        }

        // This stream comes from notificationCommands rather than commands. Its value is forwarded
        // as the verified flag when the push contact is refreshed.
        observeResult(viewModel.notificationCommands.select { pushEnabled }) { result ->
            when (result) {
                is Either.Right -> {
                    val isVerified = result.b
                    viewModel.refreshPushContact(isVerified)
                }
                is Either.Left -> showError(result.a)
            }
        }
    }
}
