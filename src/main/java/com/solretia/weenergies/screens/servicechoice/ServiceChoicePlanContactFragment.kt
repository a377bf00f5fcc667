/*
 * Shows the contact step of plan enrollment, with a phone field, an email field and two radio
 * buttons, all filled from the shared PlanEnrollmentViewModel. In onViewCreated, each of the view
 * model's contact type, phone number and email subjects is mapped and observed. A Right value is
 * written into the view and a Left goes to showError. Navigation events either clear field errors
 * or place them beside the matching input. onPause goes the other way and pushes the typed text
 * back into the same subjects, so both directions meet in phoneNumberSubject and emailSubject.
 */
package com.solretia.weenergies.screens.servicechoice

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import app.base.ErrorMessageState
import app.base.ErrorType
import app.base.ViewModelFragment
import app.common.FooterTextBinder
import app.common.InputWatchers
import app.common.ResourceText
import app.data.live.PublisherLiveData
import app.servicechoice.ContactMethod2
import app.servicechoice.ListMarker
import app.servicechoice.PlanEnrollmentViewModel
import app.servicechoice.StringToLabelMapper
import app.servicechoice.TermsUrlMapper
import app.servicechoice.ValueWrapMapper
import app.analytics.observe
import app.common.resolveText as resolveTextFor
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.view.WecInputLayout
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class ServiceChoicePlanContactFragment : ViewModelFragment() {
    override val layoutId = R.layout.fragment_service_choice_plan_contact

    override val viewModel: PlanEnrollmentViewModel by kodein.instance()

    @BindView(R.id.phoneNumberInput)
    lateinit var phoneNumberInput: WecInputLayout
    @BindView(R.id.emailInput)
    lateinit var emailInput: WecInputLayout

    @BindView(R.id.phoneRadioButton)
    lateinit var phoneRadioButton: RadioButton
    @BindView(R.id.emailRadioButton)
    lateinit var emailRadioButton: RadioButton

    @BindView(R.id.phoneNumberErrorLine)
    lateinit var phoneNumberErrorLine: View
    @BindView(R.id.phoneNumberErrorLabel)
    lateinit var phoneNumberErrorLabel: TextView
    @BindView(R.id.emailErrorLine)
    lateinit var emailErrorLine: View
    @BindView(R.id.emailErrorLabel)
    lateinit var emailErrorLabel: TextView

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hides both error lines and labels. It runs on pause, on a successful navigation event and
     * before a general error is shown, so an earlier field error is not left beside the new state.
     */
    fun clearErrors() {
        phoneNumberErrorLine.visibility = View.GONE
        phoneNumberErrorLabel.visibility = View.GONE
        emailErrorLine.visibility = View.GONE
        emailErrorLabel.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        FooterTextBinder.unbind(this)

        clearErrors()

        // Emitting the current text here means the view model holds what the user typed when the
        // screen leaves the foreground.
        val phoneNumber = phoneNumberInput.inputValue.toString()
        val email = emailInput.inputValue.toString()
        with(viewModel) {
            phoneNumberSubject.onNext(phoneNumber)
            emailSubject.onNext(email)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pans the window instead of resizing it when the keyboard opens, which keeps the focused
        // input visible.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        phoneNumberInput.hideUnderline()
        phoneNumberInput.setFilteringTextWatcher(InputWatchers.phoneNumber)

        emailInput.hideUnderline()

        with(viewModel) {
            // Flowable.defer builds the mapped stream anew at each subscription, not when this
            // lambda runs.
            val contactMethodPublisher = getOrCreateBinding("Selected contact method") {
                PublisherLiveData(Flowable.defer { contactTypeSubject.map(ValueWrapMapper) })
            } as PublisherLiveData<Either<ErrorType, ContactMethod2>>
            observe(contactMethodPublisher) { result ->
                when (result) {
                    is Either.Right -> {
                        val contactMethod1 = result.b
                        // Both buttons are set from the one value, so at most one is checked, and
                        // a ContactMethod2 that is neither leaves both unchecked.
                        phoneRadioButton.isChecked = contactMethod1 == ContactMethod2.PHONE_NUMBER
                        emailRadioButton.isChecked = contactMethod1 == ContactMethod2.EMAIL
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            val phonePublisher = getOrCreateBinding("Phone number text") {
                PublisherLiveData(Flowable.defer { phoneNumberSubject.map(TermsUrlMapper) })
            } as PublisherLiveData<Either<ErrorType, ResourceText>>
            observe(phonePublisher) { result ->
                when (result) {
                    is Either.Right -> {
                        // resolveTextFor is app.common.resolveText imported under another name.
                        phoneNumberInput.inputValue = resolveTextFor(result.b)
                    }
                    is Either.Left -> showError(result.a)
                }
            }

            val emailPublisher = getOrCreateBinding("Email text") {
                PublisherLiveData(Flowable.defer { emailSubject.map(StringToLabelMapper.instance) })
            } as PublisherLiveData<Either<ErrorType, ResourceText>>
            observe(emailPublisher) { result ->
                when (result) {
                    is Either.Right -> emailInput.inputValue = resolveTextFor(result.b)
                    is Either.Left -> showError(result.a)
                }
            }

            // A Right result means the step passed, so field errors are hidden. A Left carries
            // either per-field messages or a general error.
            observe(eventSinks.select { navigationEvents }) { result ->
                when (result) {
                    is Either.Right -> clearErrors()
                    is Either.Left -> {
                        val error = result.a
                        if (error is ErrorMessageState) {
                            // Field validation errors are shown next to the matching input
                            error.messages.forEach { errorMessage ->
                                when (errorMessage.targetField) {
                                    is ListMarker.StartMarker -> {
                                        phoneNumberErrorLine.visibility = View.VISIBLE
                                        phoneNumberErrorLabel.visibility = View.VISIBLE
                                        phoneNumberErrorLabel.text = resolveTextFor(errorMessage.message)
                                    }
                                    is ListMarker.EndMarker -> {
                                        emailErrorLine.visibility = View.VISIBLE
                                        emailErrorLabel.visibility = View.VISIBLE
                                        emailErrorLabel.text = resolveTextFor(errorMessage.message)
                                    }
                                }
                            }
                        } else {
                            // Clearing first means a general error replaces any field errors
                            // rather than appearing alongside them.
                            clearErrors()
                            showError(error)
                        }
                    }
                }
            }
        }

    }
}
