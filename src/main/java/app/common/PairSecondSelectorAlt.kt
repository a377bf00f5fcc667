/*
 * Function object returning the Boolean half of a String-Boolean pair.
 */
package app.common

object PairSecondSelectorAlt : (Pair<String, Boolean>) -> Boolean {
	override fun invoke(it: Pair<String, Boolean>) = it.second
}
