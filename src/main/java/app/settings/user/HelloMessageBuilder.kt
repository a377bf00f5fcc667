/*
 * Builds the settings greeting as nested resource text: the two names fill name_format, and that
 * text is the argument of settings_hello_suffix.
 */
package app.settings.user

import app.common.ResourceText
import com.wecenergygroup.wps.R

internal object HelloMessageBuilder : (String, String) -> ResourceText {
    override operator fun invoke(
        firstName: String,
        secondName: String
    ): ResourceText =
        ResourceText(
            R.string.settings_hello_suffix,
            ResourceText(
                R.string.name_format,
                firstName,
                secondName
            )
        )
}
