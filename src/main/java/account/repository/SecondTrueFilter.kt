/*
 * Keeps pairs whose second is true; a non-Boolean second throws ClassCastException.
 */
package account.repository

object SecondTrueFilter : (Pair<*, *>) -> Boolean {
  override fun invoke(pair: Pair<*, *>): Boolean = pair.second as Boolean
}
