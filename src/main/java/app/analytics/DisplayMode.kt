/*
 * Two display modes, each paired with a capitalized string value.
 */
package app.analytics

enum class DisplayMode(val value: String) {
    CUSTOM("Custom"),
    DEFAULT("Default")
}
