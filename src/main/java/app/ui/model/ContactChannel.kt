/*
 * Sealed set of contact channel kinds, each built with a number.
 */
package app.ui.model

/**
 * value is only a constructor parameter and is not kept as a property.
 */
sealed class ContactChannel(
    value: Int
)
