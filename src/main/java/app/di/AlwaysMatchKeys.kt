/*
 * Treats every pair of keys as matching, whatever their content.
 */
package app.di

internal object AlwaysMatchKeys : (String, String) -> Boolean {
    override fun invoke(key1: String, key2: String): Boolean = true
}
