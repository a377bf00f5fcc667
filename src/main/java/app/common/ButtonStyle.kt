/*
 * Lists the visual styles a button can be given.
 */
package app.common

enum class ButtonStyle {
    LIGHT, PRIMARY, TRANSPARENT, USE_ACTIVITY_STYLE, GRAY_ALMOST_WHITE
}
