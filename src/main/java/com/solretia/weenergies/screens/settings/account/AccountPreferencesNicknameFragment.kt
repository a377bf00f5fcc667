/*
 * Lets the user edit an account nickname, shown in a text field with the keyboard opened on
 * creation. A save request from the coordinator view model, or going back, passes the current text
 * to validateNickname. The view model answers on two streams. A Right on errorSubject opens a
 * confirm dialog whose answer goes to NicknameToggleConsumer. A Right on successSubject tells the
 * coordinator to reselect accounts, while a Left shows the error inline or through showError.
 */
package com.solretia.weenergies.screens.settings.account

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import arrow.core.Either

import butterknife.BindView

import com.wecenergygroup.wps.R

import app.common.toResourceText
import app.base.ErrorMessageState
import app.base.UiModelResults
import app.base.ViewModelFragment
import app.chart.ConfirmDialogFragment
import com.solretia.weenergies.ui.extensions.addInputFilter
import app.analytics.observeResult
import io.reactivex.rxkotlin.plusAssign
import app.common.resolveText
import com.solretia.weenergies.ui.extensions.setResourceText
import com.solretia.weenergies.ui.extensions.showKeyboard
import app.common.ResourceText
import com.solretia.weenergies.utils.ServicePlanItem
import com.solretia.weenergies.utils.bind

import org.kodein.di.generic.instance
import o.j.l

/**
 * This fragment allows the user to add a nickname to their account
 */
class AccountPreferencesNicknameFragment : ViewModelFragment() {

    override val layoutId: Int = R.layout.fragment_account_preferences_nickname

    override val viewModel: AccountPreferencesNicknameViewModel by instance()

    private val coordinatorViewModel: AccountPreferencesViewModel by instance()

    @BindView(R.id.accountNicknameErrorLine) lateinit var accountNicknameErrorLine: View
    @BindView(R.id.accountNicknameError) lateinit var accountNicknameError: TextView
    @BindView(R.id.accountNicknameFooter) lateinit var accountNicknameFooter: TextView
    @BindView(R.id.nicknameInputView) lateinit var nicknameInputView: EditText

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which comes after onViewCreated has already attached the observers
        // below.
        viewModel.bindingStore.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The keyboard opens on the nickname field as soon as the view exists, before any observer
        // delivers the stored nickname.
        context.showKeyboard(nicknameInputView)
        ViewCompat.setAccessibilityDelegate(nicknameInputView, object : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(
            view: View,
            info: AccessibilityNodeInfoCompat?
        ) {
            // Called before the default setup, and skipped when info is null.
            info?.l(accountNicknameFooter)
            super.onInitializeAccessibilityNodeInfo(view, info)
        }
        })

        nicknameInputView.addInputFilter(ServicePlanItem.inputFilter)

        viewModel.run {
            // The stored nickname arrives under the "Nickname" key from accountDisplayState. A
            // Right replaces the field text, and a Left goes to showError.
            observeResult(publisherLiveData("Nickname") { accountDisplayState }) {
                when (it) {
                    is Either.Right -> nicknameInputView.setResourceText(it.b)
                    is Either.Left -> showError(it.a)
                }
            }

            // A Right on errorSubject opens the save-confirmation dialog, not an error message.
            // Only a Left reaches showError.
            observeResult(viewState.select { errorSubject }) {

                    when(it) {

                        is Either.Right -> {
                            val context = requireContext()
                            val title = ResourceText(R.string.account_preferences_save_confirm_title)
                            val message = ResourceText(R.string.account_preferences_save_confirm_body)
                            val positive = ResourceText(R.string.account_preferences_save_confirm_positive)
                            val negative = ResourceText(R.string.account_preferences_save_confirm_negative)

                            val dialog = ConfirmDialogFragment()
                            // Strings are resolved now from the fragment context and passed to the
                            // dialog as arguments under the keys "title", "message", "positive"
                            // and "negative".
                            val dialogArgs = Bundle()
                            dialogArgs.putString("title", context.resolveText(title))
                            dialogArgs.putString("message", context.resolveText(message))
                            dialogArgs.putString("positive", context.resolveText(positive))
                            dialogArgs.putString("negative", context.resolveText(negative))
                            dialog.arguments = dialogArgs
                            // The answer subscription is added to disposables, so it is disposed
                            // with them. Each answer goes to a NicknameToggleConsumer that holds
                            // this fragment.
                            disposables += dialog.answer.subscribe(
                                NicknameToggleConsumer(this@AccountPreferencesNicknameFragment)
                            )

                            // Shown with a null tag in the child fragment manager, so it is tied
                            // to this fragment.
                            dialog.show(childFragmentManager, null)
                        }

                        is Either.Left -> showError(it.a)
                    }
                }

            observeResult(viewState.select { successSubject }) {
                    when(it) {

                        is Either.Right -> {
                            // On success the coordinator gets a unit result on
                            // selectAccountRequests.
                            coordinatorViewModel.subjects.selectAccountRequests.onNext(UiModelResults.unitResult)
                        }

                        is Either.Left -> {
                            val error = it.a
                            // Called before any of the error views below are touched.
                            this@AccountPreferencesNicknameFragment.bind()
                            // An ErrorMessageState shows its message inline under the field. Any
                            // other error hides the inline views and goes to showError.
                            if(error is ErrorMessageState) {
                                accountNicknameErrorLine.visibility = View.VISIBLE
                                accountNicknameError.visibility = View.VISIBLE
                                accountNicknameError.text = this@AccountPreferencesNicknameFragment.resolveText(error.messageFor())
                            } else {
                                accountNicknameErrorLine.visibility = View.GONE
                                accountNicknameError.visibility = View.GONE
                                showError(error)
                            }
                        }
                    }
                }

            with(coordinatorViewModel) {
                // Each Right on the coordinator's saveRequests validates whatever text is in the
                // field at that moment.
                observeResult(subjects.select { saveRequests }) {
                    when (it) {
                        is Either.Right -> viewModel.validateNickname(nicknameInputView.text.toString())
                        is Either.Left -> showError(it.a)
                    }
                }
            }
        }
    }

    override fun navigateBack() {
        // Going back does not leave the screen directly. It runs the same validation as a save,
        // and the outcome arrives on the observed streams.
        viewModel.validateNickname(nicknameInputView.text.toString())
    }

    /**
     * Nothing is released here.
     */
    override fun releaseViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
