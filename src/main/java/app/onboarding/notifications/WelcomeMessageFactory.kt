/*
 * Builds the welcome message with firstName only when isDefaultFirstName is true. Otherwise it
 * returns ResourceText.EMPTY and ignores firstName.
 */
package app.onboarding.notifications

import app.common.ResourceText
import com.wecenergygroup.wps.R

object WelcomeMessageFactory : (String, Boolean) -> ResourceText {

    override operator fun invoke(firstName: String, isDefaultFirstName: Boolean): ResourceText {
        return if (isDefaultFirstName) {
            ResourceText(R.string.welcome_message, firstName)
        } else {
            ResourceText.EMPTY
        }
    }

}
