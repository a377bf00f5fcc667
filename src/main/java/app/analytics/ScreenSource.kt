/*
 * Three screen origins, passed as location to showMessageForSource, with lowercase values.
 */
package app.analytics

enum class ScreenSource(val value: String) {
    ONBOARDING("onboarding"),
    SETTINGS("settings"),
    OVERVIEW("overview")
}
