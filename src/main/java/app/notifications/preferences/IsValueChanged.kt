/*
 * True only when the value input is non-null and differs from the user input.
 */
package app.notifications.preferences

object IsValueChanged : (String?, String?) -> Boolean by { userInput, valueInput ->
    (userInput != valueInput) && (valueInput != null)
}
