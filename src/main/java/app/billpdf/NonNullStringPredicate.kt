/*
 * True for every non-null string; SuccessOnlyMapper tests the loaded PDF content with it.
 */
package app.billpdf

object NonNullStringPredicate : (String?) -> Boolean {
    override fun invoke(s: String?): Boolean = s != null
}
