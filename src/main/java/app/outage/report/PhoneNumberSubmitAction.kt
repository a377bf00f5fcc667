/*
 * Validates the phone number typed on the personal info screen and keeps it in the view model's
 * notes field. The outcome is reported on the phoneNumberValidation subject.
 */
package app.outage.report

import app.base.unitResult
import app.common.ResourceText
import app.util.extensions.isValidPhoneNumber
import com.solretia.weenergies.screens.outages.OutageReportPersonalInfoFragment
import com.wecenergygroup.wps.R
import app.base.UiModelResults

/**
 * Lambda to validate the phone number the user entered.
 */
internal class PhoneNumberSubmitAction(private val fragment: OutageReportPersonalInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.run {
            val phoneNumber = fragment.phoneNumberEditText.text.toString()
            if (phoneNumber.isValidPhoneNumber()) {
                // notes holds the number only while it is valid.
                notes = phoneNumber
                subjects.phoneNumberValidation.onNext(unitResult)
            } else {
                // Clearing notes stops an earlier valid number from lingering after the field
                // turns invalid.
                notes = ""
                // The error carries the inline invalid-number text as its card state.
                subjects.phoneNumberValidation.onNext(UiModelResults.toErrorResult(ResourceText(R.string.inline_error_invalid_number).toCardState()))
            }
        }
    }
}
