/*
 * Returns the first element of a StringResource pair, the title in the confirmation pairs built
 * here.
 */
package app.lorleto.billing

import app.common.StringResource

internal object FirstResourceSelector : (Pair<StringResource, StringResource>) -> StringResource {
    public override fun invoke(pair: Pair<StringResource, StringResource>): StringResource {
        val (first, _) = pair
        return first
    }
}
