/*
 * Calls d on the incoming value with AccountKeyNamesMapper and returns what d gives back, typed as
 * a result holding name strings.
 */
package app.dashboard

import io.reactivex.functions.Function
import p.b.d

internal object AccountTabNamesMapper :
    Function<p.b.a<*, List<AccountSelectorTabItem>>, p.b.a<*, List<String>>> {
    override fun apply(tab: p.b.a<*, List<AccountSelectorTabItem>>): p.b.a<*, List<String>> =
        tab.d(AccountKeyNamesMapper)
}
