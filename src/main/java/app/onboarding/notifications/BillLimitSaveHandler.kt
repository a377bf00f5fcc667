/*
 * Saves the bill limit typed on the bill-limit onboarding screen, then starts the permission flow
 * through promptForPermission.
 */
package app.onboarding.notifications

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingBillLimitFragment

class BillLimitSaveHandler(
    private val fragment: NotificationOnboardingBillLimitFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.apply {

            // Just forcefully extract all digits from the input string
            val input = fragment.inputView.text.toString()

            // Get the bill limit value
            val billLimit = try {
                // Every non-digit is dropped, so "$1,250" gives 1250. Input with no digits, or too
                // many digits for an Int, throws NumberFormatException.
                input
                    .filter { it.isDigit() }
                    .toInt()
            } catch (exception: NumberFormatException) {
                // On unparseable input nothing is reported or saved and no prompt appears.
                return@apply
            }

            analyticsReporter.reportSave()
            userSettings.setBillNotificationLimit(billLimit)
            promptForPermission()
        }
    }

}
