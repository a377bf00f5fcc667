/*
 * Returns the second element of a StringResource pair, the message in the confirmation pairs built
 * here.
 */
package app.lorleto.billing

import app.common.StringResource

internal object SecondResourceSelector : (Pair<StringResource, StringResource>) -> StringResource {
    public override fun invoke(pair: Pair<StringResource, StringResource>): StringResource {
        val (_, second) = pair
        return second
    }
}
