/*
 * Matches when the account key equals the triple's first element; the other two parts are ignored.
 */
package app.di

import y.c.a.s_2

internal object AccountKeyCacheKeyMatcher : (String, Triple<String, s_2, s_2>) -> Boolean {
    override fun invoke(accountKey: String, cacheKey: Triple<String, s_2, s_2>): Boolean =
        accountKey == cacheKey.first
}
