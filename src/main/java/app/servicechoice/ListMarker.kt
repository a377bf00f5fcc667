/*
 * Defines the sealed ListMarker with its two singleton cases, StartMarker and EndMarker.
 */
package app.servicechoice

internal sealed class ListMarker {
    object StartMarker : ListMarker()
    object EndMarker : ListMarker()
}
