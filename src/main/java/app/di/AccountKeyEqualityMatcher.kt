/*
 * Matches an account key to a cache key by exact, case-sensitive string equality.
 */
package app.di

internal object AccountKeyEqualityMatcher : (String, String) -> Boolean {
    override fun invoke(accountKey: String, cacheKey: String): Boolean = accountKey == cacheKey
}
