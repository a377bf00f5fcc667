/*
 * Passes only true values, for filtering a Boolean stream.
 */
package app.notifications.preferences

import io.reactivex.functions.Predicate

object TruePredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
