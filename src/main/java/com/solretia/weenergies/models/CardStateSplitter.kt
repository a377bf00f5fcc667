package com.solretia.weenergies.models

/**
 * Splits a stored card state string into its parts at each ':'.
 */
object CardStateSplitter : (String) -> List<String> {
    /**
     * "a:b:" splits to [a, b, ""]; a value with no ':' gives one part.
     */
    override fun invoke(value: String): List<String> {
        return value.split(":")
    }
}
