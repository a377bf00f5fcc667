/*
 * Splits on every colon, e.g. "a:b" gives ["a", "b"]; a string with no colon gives one element.
 */
package account.repository

object ColonSplitter : (String) -> List<String> {
  override fun invoke(it: String): List<String> = it.split(":")
}
