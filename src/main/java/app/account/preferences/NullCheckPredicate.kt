/*
 * Reports whether a flag is set: true and false both give true, and null gives false.
 */
package app.account.preferences

internal object NullCheckPredicate : (Boolean?) -> Boolean {
    override fun invoke(nullFlag: Boolean?): Boolean = nullFlag != null
}
