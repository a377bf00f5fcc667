/*
 * Sealed base for card states, each able to serialize itself to a string.
 */
package com.solretia.weenergies.models

sealed class CardState {
    abstract fun serialize(): String
}
