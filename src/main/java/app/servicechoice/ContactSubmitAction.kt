/*
 * Handles a submit on the contact form. It hides the keyboard, pushes the typed phone and email
 * into the view model's subjects, and validates only the field that matches the chosen contact
 * method. On a validation error it emits field messages to the error sink and stops. Otherwise it
 * combines the current plan, the selected account's status and its customer into an enrollment
 * body, sends it, maps the result and hands it to EnrollmentSuccessHandler. After the request
 * starts, the plan name is reported to analytics.
 */
package app.servicechoice

import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanContactFragment
import com.wecenergygroup.wps.R
import app.account.getCustomer
import app.base.ErrorMessageState
import app.base.UiModelResults
import app.common.ContactMethodValidator
import app.common.ResourceText
import app.common.hideKeyboard
import app.analytics.addDisposable
import app.util.ext.applySchedulers
import app.util.ext.isValidEmail
import app.util.ext.isValidPhone
import app.analytics.mapN
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.jvm.internal.Ref
import java.util.Locale
import arrow.core.Either
import p.b.value
import p.b.i

class ContactSubmitAction(private val fragment: ServiceChoicePlanContactFragment) : () -> Unit {
        override operator fun invoke() {
            fragment.hideKeyboard()
            fragment.refreshViewModel.run {
                val phoneNumberInput = fragment.phoneNumberInput.inputValue.toString()
                val emailInput = fragment.emailInput.inputValue.toString()
                phoneNumberSubject.onNext(phoneNumberInput)
                emailAddressProcessor.onNext(emailInput)
                // The formatted phone is kept in a shared reference because EnrollmentBodyFactory
                // later blanks whichever contact value was not chosen.
                val phoneNumberValue = Ref.ObjectRef<String>().apply {
                    element = phoneNumberSubject.value?.run {
                        ContactMethodValidator.formatPhone(this)
                    } ?: ""
                }
                val emailValue = Ref.ObjectRef<String>()
                emailValue.element = emailAddressProcessor.value ?: ""
                // Validation runs on stripped copies: whitespace is removed from the email and
                // only digits are kept from the phone, so "(414) 555-0100" becomes "4145550100".
                // The request body still uses the unstripped values.
                val uiEmail = emailValue.element.filterNot { it.isWhitespace() }
                val uiPhone = phoneNumberValue.element.filter { it.isDigit() }
                val errorMessages = mutableListOf<ErrorMessageState.FieldMessage>()
                // A contact type that is neither phone nor email, or is null, skips validation.
                when(contactTypeSubject.value) {
                    ContactMethod.PHONE_NUMBER -> {
                        if (!isValidPhone(uiPhone)) {
                            errorMessages.add(ErrorMessageState.FieldMessage(ContactField.Phone, ResourceText(R.string.service_choice_contact_invalid_phone_number_message)))
                        }
                    }
                    ContactMethod.EMAIL -> {
                        if (!isValidEmail(uiEmail)) {
                            errorMessages.add(ErrorMessageState.FieldMessage(ContactField.Email, ResourceText(R.string.service_choice_contact_invalid_email_message)))
                        }
                    }
                    else -> Unit
                }
                if (errorMessages.isNotEmpty()) {
                    eventSinks.errorSink.onNext(UiModelResults.submitResult(ErrorMessageState(errorMessages.toList())))
                    return
                }
                // If no account is selected, an empty string is passed as the id.
                val accountStatus = accountsDataStore.getServiceChoiceAccountStatus(selectedAccountIdProcessor.value ?: "").toFlowable()
                val customer = accountsDataStore.getCustomer(selectedAccountIdProcessor.value ?: "")
                // Builds the enrollment request once from the current plan, account and customer.
                val scRequestBody = Flowable.combineLatest(
                        planSubject,
                        accountStatus,
                        customer.toFlowable(),
                        p.b.a.mapN(EnrollmentBodyFactory(this, emailValue, phoneNumberValue))
                )
                // The chain sends the body through EnrollmentRequester, converts the reply with
                // EnrollmentResultMapper, and only then reaches EnrollmentSuccessHandler. The
                // Disposable is held in disposables.
                disposables.addDisposable(
                        scRequestBody.firstOrError()
                                .flatMap(EnrollmentRequester(this))
                                .map(EnrollmentResultMapper)
                                .applySchedulers(schedulers)
                                .subscribeBy(onSuccess = EnrollmentSuccessHandler(this))
                )
                // The tracked value is the name from the Right branch, lowercased with spaces
                // turned into underscores, so "Basic Plan" becomes "basic_plan". A Left or missing
                // plan gives an empty string.
                val equals = planSubject.value?.run {
                    when(this) {
                        is Either.Right -> i.name
                        is Either.Left -> ""
                    }
                } ?: ""
                analytics.trackPlanContactSubmitted(equals.replace(" ", "_").toLowerCase(Locale.getDefault()))
            }
        }
    }
