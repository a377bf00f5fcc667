/*
 * Runs a screen for entering one new contact method, whose title, hint, optional notice, keyboard
 * input type and contact kind all come from the subclass constructor. The view model's two event
 * streams drive the screen. A close event opens a confirmation dialog and sends the user's answer
 * back to the view model. A result event either refreshes the shared contact-methods list and
 * leaves the screen, or shows the error inline or through showError. Back navigation pushes one of
 * these two events, chosen by whether the input is empty. The view model is bound per fragment
 * through Kodein and built with this screen's contact kind.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ErrorMessageState
import app.base.UiModelResults
import app.base.ViewModelFragment
import app.chart.ConfirmDialogFragment
import app.common.InputWatchers
import app.common.ResourceText
import app.common.obtain
import app.common.unbind
import app.common.CardStateLookup
import app.profile.contactmethod.ContactMethodViewModel
import app.profile.contactmethod.ContactMethodsViewModel
import app.ui.model.ContactMethod
import app.common.createViewModelFactory
import app.utils.extensions.debounceClicks
import app.utils.extensions.observeOrError
import io.reactivex.rxkotlin.plusAssign
import app.common.resolveString
import app.common.resolveText
import butterknife.BindView
import com.solretia.weenergies.view.WecInputLayout
import com.wecenergygroup.wps.R
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import arrow.core.Either
import p.b.i

abstract class AddContactMethodFragment(
        private val titleResId: Int,
        private val labelHintResId: Int,
        private val noticeResId: Int?,
        private val inputType: Int,
        private val contactType: ContactMethod) : ViewModelFragment() {

    override val layoutId = R.layout.fragment_edit_profile_add_contact_method

    override val viewModel: ContactMethodViewModel by instance()
    private val editProfileViewModel: ContactMethodsViewModel by instance()

    @BindView(R.id.notice_text)
    lateinit var noticeText: TextView
    @BindView(R.id.add_contact_method_card)
    lateinit var addContactMethodCard: WecInputLayout
    @BindView(R.id.invalid_contact_info_inline_error)
    lateinit var invalidContactInfoError: TextView
    @BindView(R.id.error_line)
    lateinit var invalidContactInfoErrorLine: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.setTitle(titleResId)
        // A null noticeResId leaves the notice empty rather than hiding the view.
        noticeText.text = noticeResId?.let { getString(it) } ?: ""
        addContactMethodCard.hideUnderline()
        contactType.let {
            // Only PHONE gets the 12-character cap and phoneFilter, and other kinds get neither
            // here. Both are set before setInputType, so that call comes last.
            if (it == ContactMethod.PHONE) {
                addContactMethodCard.setInputMaxLength(12)
                addContactMethodCard.setFilteringTextWatcher(InputWatchers.phoneFilter)
            }
        }
        addContactMethodCard.setLabelViewHint(labelHintResId)
        addContactMethodCard.setInputType(inputType)
        addContactMethodCard.debounceClicks()

        viewModel.events.apply {

            observeOrError(select { closeEvents }) {
                when (it) {
                    is Either.Right -> {
                        val context = requireContext()
                        val dialog = ConfirmDialogFragment()
                        dialog.arguments = Bundle().apply {
                            putString("title", context.resolveString(ResourceText(R.string.account_preferences_save_confirm_title)))
                            putString("message", context.resolveString(ResourceText(R.string.account_preferences_save_confirm_body)))
                            putString("positive", context.resolveString(ResourceText(R.string.account_preferences_save_confirm_positive)))
                            putString("negative", context.resolveString(ResourceText(R.string.account_preferences_save_confirm_negative)))
                        }
                        // The answer subscription is kept in disposables, and each answer goes to
                        // handleConfirmExit, which decides whether to leave.
                        disposables += dialog.answer.subscribe { answer -> viewModel.handleConfirmExit(answer) }
                        dialog.show(parentFragmentManager, null)
                    }
                    is Either.Left -> {
                        showError(it.i)
                    }
                }
            }

            observeOrError(select { resultEvents }) {
                when (it) {
                    is Either.Right -> {
                        // On success the contact-methods list view model is refreshed before the
                        // back press pops this screen.
                        editProfileViewModel.refresher.refresh()
                        requireActivity().onBackPressed()
                    }
                    is Either.Left -> {
                        val error = it.i
                        // ErrorMessageState errors are mapped by CardStateLookup to text shown
                        // under the card with its error line and announced for accessibility. Any
                        // other error hides that inline area and falls back to showError, so a
                        // stale inline message does not stay visible.
                        if (error is ErrorMessageState) {
                            val errorMessage = CardStateLookup.messageOf(error)
                            val errorMessageResolvedText = requireContext().resolveText(errorMessage)
                            invalidContactInfoError.text = errorMessageResolvedText
                            invalidContactInfoError.visibility = View.VISIBLE
                            invalidContactInfoErrorLine.visibility = View.VISIBLE
                            invalidContactInfoError.announceForAccessibility(errorMessageResolvedText)
                        } else {
                            invalidContactInfoError.visibility = View.GONE
                            invalidContactInfoErrorLine.visibility = View.GONE
                            showError(error)
                        }
                    }
                }
            }
        }
    }

    override fun Kodein.Builder.configureKodein() {
        // The factory passes this screen's contactType plus two instances injected by Kodein.
        val factory: DKodeinAware.() -> ContactMethodViewModel = {
            ContactMethodViewModel(contactType, instance(), instance())
        }
        val owner: Fragment = this@AddContactMethodFragment
        // The view model is created through the owner's ViewModelProvider so it survives configuration changes
        bind<ContactMethodViewModel>() with provider {
            // When createViewModelFactory returns null, the fragment's default factory is used
            // instead.
            val viewModelFactory = createViewModelFactory(factory) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, viewModelFactory).obtain(ContactMethodViewModel::class)
        }
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    // Asks for confirmation before leaving when something was entered
    override fun navigateBack() {
        postAction {
            // Empty input goes straight to resultEvents and takes the success path above,
            // refreshing the list and pressing back with no dialog. Non-empty input goes to
            // closeEvents, which opens the confirmation dialog.
            val contactInfo = addContactMethodCard.inputValue.toString()
            if (contactInfo.isNotEmpty()) {
                viewModel.events.closeEvents.onNext(UiModelResults.unitResult)
            } else {
                viewModel.events.resultEvents.onNext(UiModelResults.unitResult)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        unbind(this)
    }
}
