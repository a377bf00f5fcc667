/*
 * Drives a screen where the user chooses between an SSN/FEIN entry and an activation-code entry.
 * The body text shows the account nickname, and the radio buttons follow the view model's selected
 * input type. Each value comes from a view model Flowable, wrapped in PublisherLiveData, stored
 * under a string key through getOrCreateBinding and observed with observeOrError. A Right on the
 * submit error stream opens a technical support call dialog. Validation failures highlight one
 * field line and show a message, and that error display is cleared again on pause.
 */
package com.solretia.weenergies.screens.selvenex

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.base.ErrorMessageState
import app.base.ViewModelFragment
import app.chart.SupportCallDialogFragment
import app.chart.SupportPhoneNumber
import app.client.core.extensions.fragment.observeOrError
import app.common.resolveMessage
import app.selvenex.model.SelveNexViewModel
import app.selvenex.model.InputType
import app.common.FooterTextBinder
import app.data.live.PublisherLiveData
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.WecInputLayout
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import app.base.ErrorType

class SelveNexFragment : ViewModelFragment() {

    @BindView(R.id.text_1)
    internal lateinit var bodyText1: HtmlTextView

    @BindView(R.id.ssn_value)
    internal lateinit var ssnValue: WecInputLayout

    @BindView(R.id.ssn_line)
    internal lateinit var ssnLine: View

    @BindView(R.id.ssn_radio_button)
    internal lateinit var ssnRadioButton: RadioButton

    @BindView(R.id.activation_code_value)
    internal lateinit var activationValue: WecInputLayout

    @BindView(R.id.activation_code_line)
    internal lateinit var activationLine: View

    @BindView(R.id.activation_code_radio_button)
    internal lateinit var activationRadioButton: RadioButton

    @BindView(R.id.increase_access_error_message)
    internal lateinit var errorMessage: TextView

    override val layoutId = R.layout.fragment_increase_access

    override val viewModel: SelveNexViewModel by kodein.instance()

    override fun releaseViews() {}

    override fun onPause() {
        super.onPause()
        FooterTextBinder.unbind(this)
        // Clearing on pause means a highlighted line or error message is not still showing when
        // the screen is next resumed.
        clearErrorState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Resets both field lines and hides the message, so a later validation error can highlight
     * exactly one field.
     */
    fun clearErrorState() {
        ssnLine.isActivated = false
        activationLine.isActivated = false
        errorMessage.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ssnValue.hideUnderline()
        activationValue.hideUnderline()

        val model = viewModel

        // The string key names this binding inside the view model, and the cast must match the
        // type of the LiveData stored under that key.
        val nickname =
            model.getOrCreateBinding("Increase access account nickname") {
                // Flowable.defer postpones the call to accountNickname until the LiveData
                // subscribes.
                PublisherLiveData(Flowable.defer { model.accountNickname() })
            } as PublisherLiveData<Either<ErrorType, String>>

        observeOrError(nickname) { result ->
            when (result) {
                is Either.Right -> {
                    // The nickname fills the placeholder in the increase_access_text1 string
                    // resource.
                    bodyText1.text = getString(R.string.increase_access_text1, result.b)
                }
                is Either.Left -> showError(result.a)
            }
        }

        val selectedType =
            model.getOrCreateBinding("Increase access type selected") {
                PublisherLiveData(Flowable.defer { model.selectedInputType })
            } as PublisherLiveData<Either<ErrorType, InputType>>

        observeOrError(selectedType) { result ->
            when (result) {
                is Either.Right -> {
                    // Both buttons are set from one value, so SSN_FEIN checks only the SSN button
                    // and ACTIVATION_CODE checks only the activation button.
                    ssnRadioButton.isChecked = result.b == InputType.SSN_FEIN
                    activationRadioButton.isChecked = result.b == InputType.ACTIVATION_CODE
                }
                is Either.Left -> showError(result.a)
            }
        }

        observeOrError(viewModel.events.select { submitErrors }) { result ->
            when (result) {
                is Either.Right -> {
                    // Any Right on this stream shows the dialog with the technical support number,
                    // and a Left goes to showError like the other streams.
                    SupportCallDialogFragment
                        .newInstance(SupportPhoneNumber.TECHNICAL_SUPPORT)
                        .show(parentFragmentManager, null)
                }
                is Either.Left -> showError(result.a)
            }
        }

        // A Right here changes nothing; only an ErrorMessageState Left updates the field display.
        observeOrError(viewModel.events.select { ssnErrors }) { result ->
            when (result) {
                is Either.Right -> {
                }
                is Either.Left -> {
                    val error = result.a
                    when (error) {
                        // Highlight the field named by the first validation message and show its text
                        is ErrorMessageState -> {
                            // Only the first message is used; an empty list leaves the current
                            // error display unchanged.
                            error.messages.firstOrNull()?.let { message ->
                                clearErrorState()
                                // A target of SSN_FEIN activates the SSN line, while
                                // ACTIVATION_CODE or any other target activates the activation
                                // line.
                                when (message.targetField) {
                                    InputType.SSN_FEIN -> ssnLine.isActivated = true
                                    else -> activationLine.isActivated = true
                                }
                                errorMessage.text = resolveMessage(message.message)
                                errorMessage.visibility = View.VISIBLE
                            }
                        }
                        else -> showError(error)
                    }
                }
            }
        }
    }
}
